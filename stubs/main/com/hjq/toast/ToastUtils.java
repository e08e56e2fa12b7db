// Stand-in for the toast library's ToastUtils (hjq style) that the app calls, over android.widget.Toast.
package com.hjq.toast;

import android.app.Application;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.hjq.toast.config.IToast;

public final class ToastUtils {
    private static Application sApplication;
    private static SystemToast sToast;

    private ToastUtils() {
    }

    /** Must run once at start-up; until then getToast returns null. */
    public static void init(Application application) {
        sApplication = application;
    }

    /** The toast to configure and show, made on first use after a cancel; call on the main thread. */
    public static IToast getToast() {
        if (sToast == null && sApplication != null) {
            Toast toast = Toast.makeText(sApplication, "", Toast.LENGTH_SHORT);
            if (toast.getView() == null) {
                // text toasts have no view from targetSdk 30 on; the app styles the message view
                TextView message = new TextView(sApplication);
                message.setId(android.R.id.message);
                toast.setView(message);
            }
            sToast = new SystemToast(toast);
        }
        return sToast;
    }

    public static void cancel() {
        if (sToast != null) {
            sToast.cancel();
            sToast = null;
        }
    }

    private static final class SystemToast implements IToast {
        private final Toast mToast;

        SystemToast(Toast toast) {
            mToast = toast;
        }

        @Override
        public void show() {
            mToast.show();
        }

        void cancel() {
            mToast.cancel();
        }

        @Override
        public void setText(CharSequence text) {
            mToast.setText(text);
        }

        @Override
        public void setDuration(int duration) {
            mToast.setDuration(duration);
        }

        @Override
        public void setGravity(int gravity, int xOffset, int yOffset) {
            mToast.setGravity(gravity, xOffset, yOffset);
        }

        @Override
        public View getView() {
            return mToast.getView();
        }
    }
}
