package app.firesafety.navigation;

import android.content.Context;

import com.cyvodex.app.base.model.entity.extend.CyteRexBatchsRaw;

import j.k.a.a.d.b;

/**
 * 消防安全检查详情页跳转
 */
public final class FireSafetyDetailRouter {
    /**
     * Shared instance; the class keeps no state, so every caller can use this one.
     */
    public static final FireSafetyDetailRouter INSTANCE = new FireSafetyDetailRouter();

    /**
     * Bits 4 to 64 of mask replace date, level2Id, status, batch and isFromWeb with defaults.
     * context and placeId have no bit. For mask 48, status becomes 8 and batch null. marker is
     * ignored.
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

    public final void openDetail(Context context, String placeId, Long date, String level2Id, int status, CyteRexBatchsRaw batch, boolean isFromWeb) {
        b builder = new b(context, "/place/inspection/firesafety/detail");
        builder.B("placeID", placeId);
        builder.x("status", status);
        builder.C("isFromWeb", isFromWeb);
        builder.B("indicatorlevel2_id", level2Id);
        builder.A("DATE", date);
        builder.z("CyteRexBatchsRaw", batch);
        builder.v(new DetailNavigationCallback());
        builder.r();
    }
}
