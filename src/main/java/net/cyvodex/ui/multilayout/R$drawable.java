/*
 * Drawable ids for a multi-item entry's close icon and the pick-photo icon.
 */
package net.cyvodex.ui.multilayout;

public final class R$drawable {
    public static final int ic_multi_item_close = 2131230925;
    public static final int ic_pick_up_photo = 2131230929;
}
