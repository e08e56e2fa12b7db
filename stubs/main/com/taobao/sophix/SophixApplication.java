// Stand-in for the Sophix SophixApplication: creates the Application class named by @SophixEntry on a nested class
// of the subclass, attaches it to this application's base context and hands the lifecycle on to it.
package com.taobao.sophix;

import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Configuration;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

public class SophixApplication extends Application {
    private Application mReal;

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        for (Class<?> type = getClass(); mReal == null && type != SophixApplication.class; type = type.getSuperclass()) {
            for (Class<?> nested : type.getDeclaredClasses()) {
                SophixEntry entry = nested.getAnnotation(SophixEntry.class);
                if (entry != null) {
                    mReal = create(entry.value(), base);
                }
            }
        }
    }

    /** Application.attach(Context) also binds the package; attachBaseContext is the fallback. */
    private static Application create(Class<? extends Application> type, Context base) {
        try {
            Application app = type.newInstance();
            Method attach;
            try {
                attach = Application.class.getDeclaredMethod("attach", Context.class);
            } catch (NoSuchMethodException e) {
                attach = ContextWrapper.class.getDeclaredMethod("attachBaseContext", Context.class);
            }
            attach.setAccessible(true);
            attach.invoke(app, base);
            return app;
        } catch (InvocationTargetException e) {
            throw new IllegalStateException(e.getCause());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        if (mReal != null) {
            registerActivityLifecycleCallbacks(forwarder(mReal));
            mReal.onCreate();
        }
    }

    /** Activities report to this application; each callback goes on to the real one's dispatchActivityXxx. */
    private static ActivityLifecycleCallbacks forwarder(final Application real) {
        return (ActivityLifecycleCallbacks) Proxy.newProxyInstance(ActivityLifecycleCallbacks.class.getClassLoader(),
                new Class<?>[]{ActivityLifecycleCallbacks.class}, (proxy, method, args) -> {
                    if (method.getDeclaringClass() == Object.class) {
                        return method.getName().equals("equals") ? proxy == args[0]
                                : method.getName().equals("hashCode") ? System.identityHashCode(proxy) : "SophixForwarder";
                    }
                    try {
                        Method dispatch = Application.class.getDeclaredMethod(
                                "dispatch" + method.getName().substring(2), method.getParameterTypes());
                        dispatch.setAccessible(true);
                        dispatch.invoke(real, args);
                    } catch (NoSuchMethodException ignored) {
                        // a callback this platform's Application does not dispatch
                    } catch (InvocationTargetException e) {
                        throw e.getCause();
                    }
                    return null;
                });
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (mReal != null) {
            mReal.onConfigurationChanged(newConfig);
        }
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        if (mReal != null) {
            mReal.onLowMemory();
        }
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        if (mReal != null) {
            mReal.onTrimMemory(level);
        }
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        if (mReal != null) {
            mReal.onTerminate();
        }
    }
}
