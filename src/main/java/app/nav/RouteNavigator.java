package app.nav;

import android.content.Context;

import j.k.a.a.d.b;

/**
 * 路由导航入口
 */
public final class RouteNavigator {

    public static final RouteNavigator INSTANCE = new RouteNavigator();

    // 默认参数版本：mask 第 4 位置位时 useWebTitle 取 false
    public static void openWeb$default(RouteNavigator navigator, Context context, String url, String title, boolean useWebTitle, int mask, Object marker) {
        // With mask 8, useWebTitle is false whatever was passed; with mask 0 it passes through
        // unchanged.
        navigator.openWeb(context, url, title, (mask & 8) != 0 ? false : useWebTitle);
    }

    public void openLogin(Context context) {
        j.k.a.a.a.e(context, "/login");
    }

    public void openAbout(Context context) {
        j.k.a.a.a.e(context, "/about");
    }

    public void openWeb(Context context, String url, String title, boolean useWebTitle) {
        // These key strings must match what the /web target reads.
        b postcard = new b(context, "/web");
        postcard.B("url", url);
        postcard.B("title", title);
        postcard.C("useWebTitle", useWebTitle);
        postcard.v(new NavigationCallback());
        postcard.r();
    }
}
