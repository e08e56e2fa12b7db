package com.cyvodex.app;

import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.os.Handler;
import android.os.Looper;
import android.os.Messenger;

/**
 * Robolectric starts this in place of HotFixApplication (its "Test" prefix): the same app, except that a bound
 * service connects with a name and a binder, as on a device. Robolectric's default connects with null for both,
 * and Umeng's push channel, bound while PAZJApp sets push up, reads both.
 */
public class TestHotFixApplication extends HotFixApplication {
    @Override
    public void onCreate() {
        shadowOf(this).setComponentNameAndServiceForBindService(new ComponentName(this, "BoundService"),
                new Messenger(new Handler(Looper.getMainLooper())).getBinder());
        super.onCreate();
    }
}
