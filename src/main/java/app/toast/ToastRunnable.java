package app.toast;

import j.e.a.c.e;

/**
 * Runs on the main thread through ToastFacade's handler; message, duration and gravity are fixed
 * at construction.
 */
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
        // The current toast is dismissed first, so a new message replaces it rather than queuing
        // behind it.
        ToastHelper.dismissCurrent(ToastHelper.INSTANCE);
        e toast = j.e.a.a.e();

        // Nothing is shown when no toast instance is returned.
        if (toast != null) {
            toast.b(message);
            toast.d(duration);
            ToastHelper.applyStyle(ToastHelper.INSTANCE, toast);
            toast.a(gravity, 0, 0);
            if (toast != null) {
                toast.show();
            }
        }
    }
}
