/*
 * Opens inspection screens through the router library. Each open method builds a DefaultUriRequest
 * for a fixed path, puts its arguments as extras, attaches a completion listener that only logs
 * failures, and then starts the request. The $default methods follow Kotlin's default-argument
 * convention: each set bit in mask replaces one argument with its default. The static overloads
 * call them through the shared INSTANCE with a fixed mask.
 */
package app.inspection.route;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cyvodex.app.base.model.entity.CyteRexGroupItem;
import com.cyvodex.app.base.model.entity.extend.CyteRexBatchsRaw;
import com.cyvodex.app.base.model.virtual.Filter;

import com.sankuai.waimai.router.common.DefaultUriRequest;

import java.util.Date;

/**
 * 场所巡查路由
 */
public final class CyteRexRouter {

    public static final CyteRexRouter INSTANCE = new CyteRexRouter();

    /**
     * 进入巡查详情
     */
    public final void openDetail(@Nullable Context context, @NonNull String placeId, @Nullable Long date, boolean showWithProblem, @Nullable String indicatorID, boolean isFromWeb) {
        DefaultUriRequest bVar = new DefaultUriRequest(context, "/place/inspection/detail");
        bVar.putExtra("placeID", placeId);
        // A null date is left out instead of stored, so the target finds no "DATE" extra;
        // indicatorID is handled the same way.
        if (date != null) {
            bVar.putExtra("DATE", (long) date);
        }
        bVar.putExtra("showWithProblem", showWithProblem);
        if (indicatorID != null) {
            bVar.putExtra("IndicatorLevel2_ID", indicatorID);
        }
        bVar.putExtra("isFromWeb", isFromWeb);
        // The listener is attached before start so that a failed navigation is logged.
        bVar.onComplete(new DetailRouteCallback());
        bVar.start();
    }

    /**
     * @see CyteRexRouter#openDetail
     */
    public static void openDetail$default(CyteRexRouter router, Context context, String placeId, Long date, boolean showWithProblem, String indicatorID, boolean isFromWeb, int mask, Object marker) {
        // Bit 4 replaces date with null, 8 replaces showWithProblem with false, 0x10 replaces
        // indicatorID with null and 0x20 replaces isFromWeb with false; context and placeId have
        // no default. For example mask 0x18 keeps date and isFromWeb but clears the other two.
        router.openDetail(context, placeId, (mask & 4) != 0 ? null : date, (mask & 8) != 0 ? false : showWithProblem,
                (mask & 0x10) != 0 ? null : indicatorID, (mask & 0x20) != 0 ? false : isFromWeb);
    }

    /**
     * The form Kotlin callers use without isFromWeb (false).
     */
    public static void openDetail(@Nullable Context context, @NonNull String placeId, @Nullable Long date, boolean showWithProblem, @Nullable String indicatorID) {
        // Mask 0x20 sends isFromWeb as false whatever is passed.
        openDetail$default(INSTANCE, context, placeId, date, showWithProblem, indicatorID, false, 0x20, null);
    }

    /**
     * @see CyteRexRouter#openDetail
     */
    public final void openDetailFromBatch(@Nullable Context context, @NonNull CyteRexBatchsRaw batchsRaw, boolean isFromWeb) {
        Date start = batchsRaw.getDate1();
        Number date1 = start == null ? null : (Number) start.getTime();
        Date end = batchsRaw.getDate2();
        Number date2 = end == null ? null : (Number) end.getTime();
        // For example a start of 1,000 ms gives 86,401,000 ms; a missing start leaves date null
        // even when an end date exists.
        Long date = date1 == null ? null : date1.longValue() + 1 * 24 * 60 * 60 * 1000;    //默认取起始日期的后一天
        // For example ends of 0 and 172,800,000 ms give 86,400,000 ms, which replaces the one-day
        // value.
        if (date1 != null && date2 != null)   //有时段则查时段中间值
            date = (date1.longValue() + date2.longValue()) / 2;
        String placeId = batchsRaw.getPlace_ID();
        // Mask 24 is 8 plus 0x10, so showWithProblem is false and no indicator is sent; a null
        // place id is sent as an empty string because openDetail needs a non-null one.
        openDetail$default(this, context, placeId == null ? "" : placeId, date, false, null, isFromWeb, 24, null);
    }

    public static void openDetailFromBatch$default(CyteRexRouter router, Context context, CyteRexBatchsRaw batchsRaw, boolean isFromWeb, int mask, Object marker) {
        // Bit 4 replaces isFromWeb with false, which is the mask the static overload passes.
        router.openDetailFromBatch(context, batchsRaw, (mask & 4) != 0 ? false : isFromWeb);
    }

    /**
     * The form Kotlin callers use without isFromWeb (false).
     */
    public static void openDetailFromBatch(@Nullable Context context, @NonNull CyteRexBatchsRaw batchsRaw) {
        openDetailFromBatch$default(INSTANCE, context, batchsRaw, false, 4, null);
    }


    /**
     * 进入巡查记录列表
     */
    public final void openHistory(@Nullable Context context, @Nullable String placeId, boolean isFromWeb) {
        DefaultUriRequest bVar = new DefaultUriRequest(context, "/place/inspection/history");
        // Unlike openDetail, a null place id is put as is.
        bVar.putExtra("placeID", placeId);
        bVar.putExtra("isFromWeb", isFromWeb);
        bVar.onComplete(new HistoryRouteCallback());
        bVar.start();
    }


    /**
     * @see CyteRexRouter#openHistory
     */
    public static void openHistory$default(CyteRexRouter router, Context context, String placeId, boolean isFromWeb, int mask, Object marker) {
        // Bit 2 replaces placeId with null and bit 4 replaces isFromWeb with false.
        router.openHistory(context, (mask & 2) != 0 ? null : placeId, (mask & 4) != 0 ? false : isFromWeb);
    }

    /**
     * 进入月度巡查场所列表
     */
    public final void openMonthlyList(@Nullable Context context, @Nullable Filter filter, int isFormProcess, boolean showFilter) {
        DefaultUriRequest bVar = new DefaultUriRequest(context, "/inspection/place/monthly/list");
        bVar.putExtra("filter", filter);
        bVar.putExtra("isFormProcess", isFormProcess);
        bVar.putExtra("show_filter", showFilter);
        bVar.onComplete(new MonthlyRouteCallback());
        bVar.start();
    }


    /**
     * @see CyteRexRouter#openMonthlyList
     */
    public static void openMonthlyList$default(CyteRexRouter router, Context context, Filter filter, int isFormProcess, boolean showFilter, int mask, Object marker) {
        // Bit 2 sends a null filter, bit 4 sends an isFormProcess of 1, and bit 8 sends showFilter
        // as false.
        router.openMonthlyList(context, (mask & 2) != 0 ? null : filter, (mask & 4) != 0 ? 1 : isFormProcess,
                (mask & 8) != 0 ? false : showFilter);
    }

    /**
     * The form Kotlin callers use without showFilter (false).
     */
    public static void openMonthlyList(@Nullable Context context, @Nullable Filter filter, int isFormProcess) {
        // Mask 8 always sends showFilter as false.
        openMonthlyList$default(INSTANCE, context, filter, isFormProcess, false, 8, null);
    }

    public final void openOperation(@Nullable Context context, @Nullable CyteRexGroupItem item, @NonNull String placeId) {
        DefaultUriRequest bVar = new DefaultUriRequest(context, "/place/inspection/operation");
        bVar.putExtra("CyteRexGroupItem", item);
        // This route uses the key "place_id", while the detail and history routes use "placeID".
        bVar.putExtra("place_id", placeId);
        bVar.onComplete(new OperationRouteCallback());
        bVar.start();
    }


    /**
     * Static, unlike the other open methods, so it is called without INSTANCE; processFlag is sent
     * under the key "problem_type".
     */
    public static void openSearch(@Nullable Context context, int processFlag, @Nullable Filter filter) {
        DefaultUriRequest bVar = new DefaultUriRequest(context, "/inspection/place/search");
        bVar.putExtra("filter", filter);
        bVar.putExtra("problem_type", processFlag);
        bVar.onComplete(new SearchRouteCallback());
        bVar.start();
    }

}
