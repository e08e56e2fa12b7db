// Stand-in for the WMRouter API that the app calls: a route table of paths to Activities and a service registry.
package com.sankuai.waimai.router;

import android.app.Activity;
import android.content.Context;

import com.sankuai.waimai.router.common.DefaultUriRequest;

import java.util.HashMap;
import java.util.Map;

public final class Router {
    private static final Map<String, Class<? extends Activity>> ROUTES = new HashMap<>();
    private static final Map<String, Object> SERVICES = new HashMap<>();

    private Router() {
    }

    /** Maps a route path such as "/login" to the Activity it opens. */
    public static synchronized void register(String path, Class<? extends Activity> activity) {
        ROUTES.put(path, activity);
    }

    /** The Activity registered for a path, or null. */
    public static synchronized Class<? extends Activity> getActivity(String path) {
        return ROUTES.get(path);
    }

    /** Registers an implementation class; getService creates it once, with its no-argument constructor. */
    public static <T> void registerService(Class<T> api, String key, Class<? extends T> impl) {
        putService(api, key, impl);
    }

    public static <T> void registerService(Class<T> api, String key, T impl) {
        putService(api, key, impl);
    }

    private static void putService(Class<?> api, String key, Object impl) {
        synchronized (SERVICES) {
            SERVICES.put(api.getName() + "#" + key, impl);
        }
    }

    /** The implementation registered for api and key, or null. */
    public static <T> T getService(Class<T> api, String key) {
        String id = api.getName() + "#" + key;
        synchronized (SERVICES) {
            Object service = SERVICES.get(id);
            if (service instanceof Class) {
                try {
                    service = ((Class<?>) service).newInstance();
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException("Cannot create service " + id, e);
                }
                SERVICES.put(id, service);
            }
            return api.cast(service);
        }
    }

    public static void startUri(Context context, String uri) {
        new DefaultUriRequest(context, uri).start();
    }
}
