/*
 * Provides one shared click listener, created in the static initializer and exposed as INSTANCE;
 * clicks routed to it have no effect.
 */
package app.download;

public final class CancelClickListener implements android.view.View.OnClickListener {
    /**
     * The single instance callers share.
     */
    public static final CancelClickListener INSTANCE;

    static {
        CancelClickListener cancelClickListener;
        cancelClickListener = new CancelClickListener();
        INSTANCE = cancelClickListener;
    }

    @Override
    public final void onClick(final android.view.View view) {}
}
