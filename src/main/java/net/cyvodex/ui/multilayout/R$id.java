/*
 * View ids for an item's content area and its close image.
 */
package net.cyvodex.ui.multilayout;

public final class R$id {
    public static final int content = 2131296446;
    public static final int iv_close = 2131296564;
}
