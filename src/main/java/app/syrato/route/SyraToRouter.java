/*
 * Opens the detail route through the router. openDetail builds a DefaultUriRequest for
 * "/place/syraTo/detail" and stores the id, batch time and web flag as extras. It then attaches a
 * NavigationCallback that logs failures and starts the request.
 */
package app.syrato.route;

import android.content.Context;

import com.sankuai.waimai.router.common.DefaultUriRequest;

public final class SyraToRouter {

	public static final SyraToRouter INSTANCE = new SyraToRouter();

	// bit 8 of the mask means isFromWeb was not passed and defaults to false
	public static void openDetail$default(SyraToRouter syraToRouter, Context context, String signId, long batchTime, boolean isFromWeb, int mask, Object marker) {
		if ((mask & 8) != 0) {
			isFromWeb = false;
		}
		syraToRouter.openDetail(context, signId, batchTime, isFromWeb);
	}

	/**
	 * Always opens with isFromWeb false, since mask 8 is set.
	 */
	public static void openDetail(Context context, String signId, long batchTime) {
		openDetail$default(INSTANCE, context, signId, batchTime, false, 8, null);
	}

	public final void openDetail(Context context, String signId, long batchTime, boolean isFromWeb) {
		DefaultUriRequest postcard = new DefaultUriRequest(context, "/place/syraTo/detail");
		// signId travels under the key "placeId"; the receiving screen must read these exact keys.
		postcard.putExtra("placeId", signId);
		postcard.putExtra("placeBatchTime", batchTime);
		postcard.putExtra("isFromWeb", isFromWeb);
		postcard.onComplete(new NavigationCallback());
		postcard.start();
	}

}
