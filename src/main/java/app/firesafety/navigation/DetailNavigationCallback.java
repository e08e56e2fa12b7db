package app.firesafety.navigation;

import j.b.a.b.p_2;
import j.k.a.a.f.d;
import j.k.a.a.f.i_2;

/**
 * 详情跳转结果回调
 */
public final class DetailNavigationCallback implements d {
    @Override // j.k.a.a.f.d
    public void a(i_2 postcard) {
    }

    /**
     * code is ignored; every call passes the same fixed text to p_2.H.
     */
    @Override // j.k.a.a.f.d
    public void b(i_2 postcard, int code) {
        p_2.H("跳转失败");
    }
}
