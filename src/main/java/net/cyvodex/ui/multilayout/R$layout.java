/*
 * Layout id of the editable multi-item cell.
 */
package net.cyvodex.ui.multilayout;

public final class R$layout {
    public static final int item_multi_edit = 2131493065;
}
