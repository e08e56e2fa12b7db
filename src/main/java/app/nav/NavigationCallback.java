package app.nav;

import j.b.a.b.p_2;
import j.k.a.a.f.d;
import j.k.a.a.f.i_2;

public final class NavigationCallback implements d {
    @Override
    public void a(i_2 postcard) {

    }

    @Override
    public void b(i_2 postcard, int lostReason) {
        // This only shows a fixed failure message; lostReason is ignored.
        p_2.H("跳转失败");
    }
}
