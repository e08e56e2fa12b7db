package app.inspection.route;

import org.jetbrains.annotations.NotNull;

import j.b.a.b.p_2;
import j.k.a.a.f.d;
import j.k.a.a.f.i_2;

/**
 * a does nothing. b passes "跳转失败" ("navigation failed") to p_2.H.
 */
public final class MonthlyRouteCallback implements d {

    @Override
    public void a(@NotNull i_2 postcard) {

    }

    @Override
    public void b(@NotNull i_2 postcard, int code) {
        p_2.H("跳转失败");
    }

}
