/*
 * Shared dialog button listener that only dismisses the dialog it was clicked in.
 */
package app.common;

import android.content.DialogInterface;

public final class DismissClickListener implements DialogInterface.OnClickListener {
    /**
     * Single instance built in the static block; the class keeps no state.
     */
    public static final DismissClickListener INSTANCE;

    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    static {
        DismissClickListener listener = new DismissClickListener();
        INSTANCE = listener;
    }
}
