package net.cyvodex.ui.shapeview;

/**
 * Same value as app_name in the loadingview and multilayout R$string classes.
 */
public final class R$string {
    public static final int app_name = 2131755037;
}
