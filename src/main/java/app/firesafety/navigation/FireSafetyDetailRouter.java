/*
 * Opens the fire safety inspection detail page by building a router request for its path. The
 * place id, date, level-2 indicator id, status, batch and origin flag go along as extras. The
 * short static overloads pass through openDetail$default, which replaces parameters whose mask
 * bits are set with defaults. The full openDetail then starts the request, and
 * DetailNavigationCallback logs any failure.
 */
package app.firesafety.navigation;

import android.content.Context;

import com.cyvodex.app.base.model.entity.extend.CyteRexBatchsRaw;

import com.sankuai.waimai.router.common.DefaultUriRequest;

/**
 * 消防安全检查详情页跳转
 */
public final class FireSafetyDetailRouter {
    public static final FireSafetyDetailRouter INSTANCE = new FireSafetyDetailRouter();

    /**
     * Bit 4 clears date, 8 clears level2Id, 16 sets status to 8, 32 clears batch and 64 sets
     * isFromWeb to false. For example, mask 120 (8+16+32+64) keeps only context, placeId and date,
     * and the 0 passed for status becomes 8.
     */
    public static /* synthetic */ void openDetail$default(FireSafetyDetailRouter router, Context context, String placeId, Long date, String level2Id, int status, CyteRexBatchsRaw batch, boolean isFromWeb, int mask, Object marker) {
        if ((mask & 4) != 0) {
            date = null;
        }
        if ((mask & 8) != 0) {
            level2Id = null;
        }
        if ((mask & 16) != 0) {
            status = 8;
        }
        if ((mask & 32) != 0) {
            batch = null;
        }
        if ((mask & 64) != 0) {
            isFromWeb = false;
        }
        router.openDetail(context, placeId, date, level2Id, status, batch, isFromWeb);
    }

    public static void openDetail(Context context, String placeId, Long date) {
        openDetail$default(INSTANCE, context, placeId, date, null, 0, null, false, 120, null);
    }

    public static void openDetail(Context context, String placeId, Long date, String level2Id) {
        // Mask 112 (16+32+64) keeps level2Id as well, and status still becomes 8.
        openDetail$default(INSTANCE, context, placeId, date, level2Id, 0, null, false, 112, null);
    }

    public final void openDetail(Context context, String placeId, Long date, String level2Id, int status, CyteRexBatchsRaw batch, boolean isFromWeb) {
        DefaultUriRequest builder = new DefaultUriRequest(context, "/place/inspection/firesafety/detail");
        builder.putExtra("placeID", placeId);
        builder.putExtra("status", status);
        builder.putExtra("isFromWeb", isFromWeb);
        builder.putExtra("indicatorlevel2_id", level2Id);
        builder.putExtra("DATE", date);
        builder.putExtra("CyteRexBatchsRaw", batch);
        builder.onComplete(new DetailNavigationCallback());
        builder.start();
    }
}
