/*
 * Provides one shared click listener, created in the static initializer and exposed as INSTANCE;
 * its onClick body is empty.
 */
package app.download;

public final class UpdateClickListener implements android.view.View.OnClickListener {
    /**
     * The single instance callers share.
     */
    public static final UpdateClickListener INSTANCE;

    static {
        UpdateClickListener updateClickListener;
        updateClickListener = new UpdateClickListener();
        INSTANCE = updateClickListener;
    }

    @Override
    public final void onClick(final android.view.View view) {
    }
}
