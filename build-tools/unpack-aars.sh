#!/bin/bash
# unpack-aars.sh AAR_FILES_DIR UNPACK_ROOT CLASSES_DIR
# Each .aar -> UNPACK_ROOT/<name>/ ; its classes.jar and libs/*.jar -> CLASSES_DIR.
set -euo pipefail
SRC=$1; ROOT=$2; CLASSES=$3
mkdir -p "$ROOT" "$CLASSES"
x() { if command -v unzip >/dev/null; then unzip -qo "$1"; else jar xf "$1"; fi; }
for aar in "$SRC"/*.aar; do
  [ -e "$aar" ] || continue
  d="$ROOT/$(basename "$aar" .aar)"
  rm -rf "$d"; mkdir -p "$d"
  (cd "$d" && x "$aar")
  if [ -d "$d/res" ]; then
    # aapt v1 rejects a format on a framework attr re-used in a declare-styleable
    find "$d/res" -path '*/values*/*.xml' -exec sed -i -E 's/<attr format="[^"]*" name="android:/<attr name="android:/g' {} +
    # aapt v1 wants an id created (@+id) before a reference to it further down a layout
    find "$d/res" -path '*/layout*/*.xml' -exec sed -i -E 's/"@id\//"@+id\//g' {} +
  fi
  case "$(basename "$aar")" in
    *.refresh-*)  # support-library builds: their classes are rewritten to AndroidX names first
      mkdir -p "$d/jetified" && (cd "$d/jetified" && x ../classes.jar) && python3 "$(dirname "$0")/jetify.py" "$d/jetified"
      cp -r "$d/jetified/." "$CLASSES/" && rm -f "$CLASSES/META-INF/MANIFEST.MF" ;;
    *)
      for j in "$d"/classes.jar "$d"/libs/*.jar; do
        if [ -e "$j" ]; then (cd "$CLASSES" && x "$j" && rm -f META-INF/MANIFEST.MF); fi
      done ;;
  esac
done
