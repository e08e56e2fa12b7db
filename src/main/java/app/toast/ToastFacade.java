package app.toast;

import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;

public final class ToastFacade {

    /**
     * Bound to the main looper, so posted toast work runs on the UI thread whichever thread calls
     * the show methods.
     */
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static final Handler getMainHandler() {
        return mainHandler;
    }

    /**
     * Null messages are ignored. Durations are in milliseconds: 2000 for short, 3500 for long,
     * centred unless shown at the bottom.
     */
    public static final void showShort(CharSequence message) {
        if (message != null) {
            ToastHelper.INSTANCE.showToast(message, 2000, Gravity.CENTER);
        }
    }

    public static final void showLong(CharSequence message) {
        if (message != null) {
            ToastHelper.INSTANCE.showToast(message, 3500, Gravity.CENTER);
        }
    }

    public static final void showLongAtBottom(CharSequence message) {
        if (message != null) {
            ToastHelper.INSTANCE.showToast(message, 3500, Gravity.BOTTOM);
        }
    }
}
