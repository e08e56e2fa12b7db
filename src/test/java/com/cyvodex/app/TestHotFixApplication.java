package com.cyvodex.app;

import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.os.Handler;
import android.os.Looper;
import android.os.Messenger;

/**
 * Robolectric starts this in place of HotFixApplication (its "Test" prefix): the same app, except that bound services
 * behave as on a device: they connect with a name and a binder (Robolectric's default gives null for both), and
 * unbinding doesn't call onServiceDisconnected (Umeng's push channel, bound while PAZJApp sets push up, unbinds again
 * from there, which loops under Robolectric's default).
 */
public class TestHotFixApplication extends HotFixApplication {
    @Override
    public void onCreate() {
        shadowOf(this).setComponentNameAndServiceForBindService(new ComponentName(this, "BoundService"),
                new Messenger(new Handler(Looper.getMainLooper())).getBinder());
        shadowOf(this).setUnbindServiceCallsOnServiceDisconnected(false);
        super.onCreate();
    }
}
