package app.syrato.route;

import j.b.a.b.p_2;
import j.k.a.a.f.d;
import j.k.a.a.f.i_2;

/**
 * a ignores its argument. b passes one fixed string to p_2.H, whatever the int is.
 */
public final class NavigationCallback implements d {

	@Override
	public void a(i_2 postcard) {
	}

	@Override
	public void b(i_2 postcard, int exception) {
		p_2.H("跳转失败");
	}

}
