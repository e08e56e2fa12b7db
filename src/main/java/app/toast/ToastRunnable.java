/*
 * Main-thread task that shows one toast by reusing ToastUtils' toast object after dismissing the
 * current one.
 */
package app.toast;

import com.hjq.toast.ToastUtils;
import com.hjq.toast.config.IToast;

public final class ToastRunnable implements Runnable {
    public final CharSequence message;
    public final int duration;
    public final int gravity;

    public ToastRunnable(CharSequence message, int duration, int gravity) {
        this.message = message;
        this.duration = duration;
        this.gravity = gravity;
    }

    @Override
    public final void run() {
        ToastHelper.dismissCurrent(ToastHelper.INSTANCE);
        IToast toast = ToastUtils.getToast();

        // If ToastUtils has no toast, nothing is shown.
        if (toast != null) {
            toast.setText(message);
            toast.setDuration(duration);
            // The text is centred inside the toast before its position is set from gravity with
            // zero offsets.
            ToastHelper.applyStyle(ToastHelper.INSTANCE, toast);
            toast.setGravity(gravity, 0, 0);
            if (toast != null) {
                toast.show();
            }
        }
    }
}
