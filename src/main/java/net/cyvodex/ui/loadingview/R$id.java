/*
 * View ids for the loading view's buttons, progress bar, message text and error container, each
 * used to find that child in an inflated layout.
 */
package net.cyvodex.ui.loadingview;

public final class R$id {
    public static final int button_login = 2131296395;
    public static final int button_refresh = 2131296397;
    public static final int button_retry = 2131296398;
    public static final int layout_error = 2131296605;
    public static final int progress_bar_loading = 2131296741;
    public static final int text_message = 2131296938;
}
