// Stand-in for the WMRouter API that the app calls: a route table of paths to Activities and a service registry.
package com.sankuai.waimai.router;

import android.app.Activity;
import android.content.Context;

import com.sankuai.waimai.router.common.DefaultUriRequest;

import java.util.HashMap;
import java.util.Map;

public final class Router {
    private static final Map<String, Object> ROUTES = new HashMap<>();
    private static final Map<String, Object> SERVICES = new HashMap<>();

    private Router() {
    }

    /** Maps a route path such as "/login" to the Activity it opens. */
    public static synchronized void register(String path, Class<? extends Activity> activity) {
        ROUTES.put(path, activity);
    }

    /** Maps a route path to an Activity given by class name, found when the route is first started. */
    public static synchronized void register(String path, String activityClassName) {
        ROUTES.put(path, activityClassName);
    }

    /** The Activity registered for a path, or null (also when a class registered by name isn't there). */
    @SuppressWarnings("unchecked")
    public static synchronized Class<? extends Activity> getActivity(String path) {
        Object target = ROUTES.get(path);
        if (target instanceof String) {
            try {
                target = Class.forName((String) target).asSubclass(Activity.class);
            } catch (ClassNotFoundException | ClassCastException e) {
                return null;
            }
            ROUTES.put(path, target);
        }
        return (Class<? extends Activity>) target;
    }

    /** Registers an implementation class; getService creates it once, with its no-argument constructor. */
    public static <T> void registerService(Class<T> api, String key, Class<? extends T> impl) {
        putService(api, key, impl);
    }

    public static <T> void registerService(Class<T> api, String key, T impl) {
        putService(api, key, impl);
    }

    /** Registers an implementation by class name, created once when first asked for. */
    public static <T> void registerService(Class<T> api, String key, String implClassName) {
        putService(api, key, implClassName);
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
            if (service instanceof String) {
                try {
                    service = Class.forName((String) service);
                } catch (ClassNotFoundException e) {
                    return null;
                }
            }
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
