#!/bin/bash
# aapt.sh ROOT_DIR AAR_UNPACK_ROOT TARGET_DIR
# Debian's aapt v1: src/main/res + every AAR's res -> R.java for the app, for each project package whose R the code
# imports and for each library package (--extra-packages), and TARGET/resources.ap_ for Robolectric.
set -euo pipefail
BASE=$(cd "$1" && pwd); AARS=$2; T=$3
FRAMEWORK=${FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
RES=(-S "$BASE/src/main/res")
PKGS=(com.cyvodex.app.base com.cyvodex.framework com.cyvodex.module.common com.cyvodex.module.firesafety
  com.cyvodex.module.inspection com.cyvodex.module.main.v1 com.cyvodex.module.map com.cyvodex.module.notice
  com.cyvodex.module.syrato com.cyvodex.module.buildingsafety net.cyvodex.module.census net.cyvodex.ui.loadingdialog
  net.cyvodex.ui.imagebrowse net.cyvodex.ui.loadingview net.cyvodex.ui.multilayout net.cyvodex.ui.shapeview com.cyvodex.minzongwei
  com.cyvodex.pinganzongjiao)
for d in "$AARS"/*/; do
  [ -d "${d}res" ] && RES+=(-S "${d}res")
  if [ -s "${d}R.txt" ]; then
    PKGS+=("$(grep -o 'package="[^"]*"' "${d}AndroidManifest.xml" | head -1 | cut -d'"' -f2)")
  fi
done
EXTRA=$(IFS=:; echo "${PKGS[*]}")
R_OUT=$T/generated-sources/r
rm -rf "$R_OUT"; mkdir -p "$R_OUT"
mkdir -p "$BASE/src/main/assets"
CMD=(aapt package -f -m --auto-add-overlay --no-version-vectors
  --min-sdk-version 21 --target-sdk-version 29
  -M "$BASE/src/main/AndroidManifest.xml"
  -I "$FRAMEWORK"
  "${RES[@]}"
  -A "$BASE/src/main/assets"
  -J "$R_OUT"
  --extra-packages "$EXTRA"
  -F "$T/resources.ap_")
printf '%q ' "${CMD[@]}" > "$T/aapt-command.txt"; echo >> "$T/aapt-command.txt"
"${CMD[@]}"
