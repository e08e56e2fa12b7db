/*
 * Layout ids for the loading, loading-with-text, empty, error and login views.
 */
package net.cyvodex.ui.loadingview;

public final class R$layout {
    public static final int view_empty = 2131493162;
    public static final int view_error = 2131493163;
    public static final int view_loading = 2131493169;
    public static final int view_loading_text = 2131493170;
    public static final int view_login = 2131493171;
}
