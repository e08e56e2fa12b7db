/*
 * String id for the app name, with the same value as the app_name constants in the other two
 * modules.
 */
package net.cyvodex.ui.loadingview;

public final class R$string {
    public static final int app_name = 2131755037;
}
