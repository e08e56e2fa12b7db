package app.syrato.route;

import android.content.Context;

public final class SyraToRouter {

	/**
	 * Single shared instance; the class holds no fields, so every caller can use this one.
	 */
	public static final SyraToRouter INSTANCE = new SyraToRouter();

	// bit 8 of the mask means isFromWeb was not passed and defaults to false
	public static void openDetail$default(SyraToRouter syraToRouter, Context context, String signId, long batchTime, boolean isFromWeb, int mask, Object marker) {
		// Only bit 8 is tested. The other mask bits and marker have no effect here.
		if ((mask & 8) != 0) {
			isFromWeb = false;
		}
		syraToRouter.openDetail(context, signId, batchTime, isFromWeb);
	}

	/**
	 * signId is sent under the key "placeId". The route path and all three keys are matched as
	 * strings, so rename them together with whatever reads them.
	 */
	public final void openDetail(Context context, String signId, long batchTime, boolean isFromWeb) {
		j.k.a.a.d.b postcard = new j.k.a.a.d.b(context, "/place/syraTo/detail");
		postcard.B("placeId", signId);
		postcard.y("placeBatchTime", batchTime);
		postcard.C("isFromWeb", isFromWeb);
		postcard.v(new NavigationCallback());
		postcard.r();
	}

}
