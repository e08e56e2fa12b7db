/*
 * String id for the app name, with the same value as app_name in the other two modules.
 */
package net.cyvodex.ui.multilayout;

public final class R$string {
    public static final int app_name = 2131755037;
}
