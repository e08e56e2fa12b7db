/*
 * Singleton behind ToastFacade. showToast posts a ToastRunnable to the main handler, and the
 * runnable calls back into cancel and centerMessage through the two static wrappers.
 */
package app.toast;

import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.hjq.toast.ToastUtils;
import com.hjq.toast.config.IToast;

public final class ToastHelper {
    public static final ToastHelper INSTANCE = new ToastHelper();

    public static final void dismissCurrent(ToastHelper helper) {
        helper.cancel();
    }

    public static final void applyStyle(ToastHelper helper, IToast toast) {
        helper.centerMessage(toast);
    }

    public final void cancel() {
        ToastUtils.cancel();
    }

    public final void centerMessage(IToast toast) {
        View view = toast.getView();

        // Looks up the standard message text view; a toast view without one is left unchanged.
        TextView tv = view.findViewById(android.R.id.message);

        if (tv == null) {
            return;
        }

        tv.setGravity(Gravity.CENTER);
    }

    public final void showToast(CharSequence message, int duration, int gravity) {
        try {
            // Failures while posting are printed and never thrown to the caller.
            ToastFacade.getMainHandler().post(new ToastRunnable(message, duration, gravity));
        } catch (Exception t) {
            t.printStackTrace();
        }
    }
}
