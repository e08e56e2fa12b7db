/*
 * Static entry points for toasts. Each show method drops null messages and passes the text, a
 * toast length and a gravity to ToastHelper, which posts the display onto the shared main-looper
 * handler.
 */
package app.toast;

import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.Toast;

public final class ToastFacade {

    /**
     * Bound to the main looper, so posted work runs on the UI thread whichever thread calls the
     * show methods.
     */
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static final Handler getMainHandler() {
        return mainHandler;
    }

    /**
     * Null messages are ignored. Durations are the toast's own short and long lengths, centred
     * unless shown at the bottom.
     */
    public static final void showShort(CharSequence message) {
        if (message != null) {
            ToastHelper.INSTANCE.showToast(message, Toast.LENGTH_SHORT, Gravity.CENTER);
        }
    }

    public static final void showLong(CharSequence message) {
        if (message != null) {
            ToastHelper.INSTANCE.showToast(message, Toast.LENGTH_LONG, Gravity.CENTER);
        }
    }

    public static final void showLongAtBottom(CharSequence message) {
        if (message != null) {
            ToastHelper.INSTANCE.showToast(message, Toast.LENGTH_LONG, Gravity.BOTTOM);
        }
    }
}
