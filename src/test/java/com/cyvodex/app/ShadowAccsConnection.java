package com.cyvodex.app;

import android.content.ComponentName;
import android.os.IBinder;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Umeng's push channel (com.taobao.accs) binds a service of its own, which nothing serves under Robolectric:
 * Robolectric connects every bind with a null name and binder, which the channel reads, and its unbinding calls back
 * into it again. As a device without the push process would, the channel's connection here does nothing.
 * Registered for every test in robolectric.properties.
 */
@Implements(className = "com.taobao.accs.a.b", isInAndroidSdk = false)
public class ShadowAccsConnection {
    @Implementation
    protected void onServiceConnected(ComponentName name, IBinder service) {
    }

    @Implementation
    protected void onServiceDisconnected(ComponentName name) {
    }
}
