/*
 * Retrofit declarations for inspection batches: list, read, create, update and delete, plus
 * progress, summary and ranked listings, each returning an Observable of Result<JsonObject>. The
 * filter-heavy queries take a QueryMap, so the caller decides which query keys are sent. The
 * nested helper class calls readBatch for callers that leave projectId out.
 */
package app.api;

import com.cyvodex.app.base.model.Result;
import com.cyvodex.app.base.model.entity.CyteRexBatch;

import java.util.Map;

import com.google.gson.JsonObject;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * 场所检查批次接口
 */
public interface CyteRexBatchApi {

    /**
     * 获取场所检查批次列表
     */
    @retrofit2.http.GET("CyteRexBatchs/List")
    io.reactivex.Observable<Result<JsonObject>> listBatches(@Query("PageIndex") int pageIndex,
                                           @Query("PageSize") int pageSize, @QueryMap Map<String, String> authos);

    /**
     * 获取场所检查批次详情
     */
    @retrofit2.http.GET("CyteRexBatchs/Read")
    io.reactivex.Observable<Result<JsonObject>> readBatch(@Query("Place_ID") String placeId, @Query("Date1") String date, @Query("Project_ID") String projectId);


    /**
     * 创建场所检查批次
     */
    @retrofit2.http.POST("CyteRexBatchs/Create")
    io.reactivex.Observable<Result<JsonObject>> createBatch(@retrofit2.http.Body CyteRexBatch batch);


    /**
     * batchId fills the {CyteRexBatch_ID} path segment, and Retrofit refuses a null path value, so
     * the id must be set before the call.
     */
    @retrofit2.http.PUT("CyteRexBatchs/{CyteRexBatch_ID}/Update")
    io.reactivex.Observable<Result<JsonObject>> updateBatch(@Path("CyteRexBatch_ID") String batchId, @retrofit2.http.Body CyteRexBatch place);

    /**
     * Same path rule as updateBatch; only the id is sent, with no body.
     */
    @retrofit2.http.DELETE("CyteRexBatchs/{CyteRexBatch_ID}/Delete")
    io.reactivex.Observable<Result<JsonObject>> deleteBatch(@Path("CyteRexBatch_ID") String batchId);

    /**
     * Progress queries at city, town and area level all take a free-form map, and every entry
     * becomes a query parameter.
     */
    @retrofit2.http.GET("CyteRexBatchs.ext/ProgressOfCitys")
    io.reactivex.Observable<Result<JsonObject>> progressOfCitys(@QueryMap Map<String, String> params);

    /**
     * Same map-only shape as progressOfCitys.
     */
    @retrofit2.http.GET("CyteRexBatchs.ext/ProgressOfTowns")
    io.reactivex.Observable<Result<JsonObject>> progressOfTowns(@QueryMap Map<String, String> params);

    /**
     * Same map-only shape as progressOfCitys.
     */
    @retrofit2.http.GET("CyteRexBatchs.ext/ProgressOfAreas")
    io.reactivex.Observable<Result<JsonObject>> progressOfAreas(@QueryMap Map<String, String> params);

    /**
     * With no fixed parameters, an empty map sends a bare request.
     */
    @retrofit2.http.GET("CyteRexBatchs.ext/SummaryStats")
    io.reactivex.Observable<Result<JsonObject>> summaryStats(@QueryMap Map<String, String> params);

    /**
     * Takes the same paging pair as listBatches, with the extra filters coming from the map.
     */
    @retrofit2.http.GET("CyteRexBatchs.ext/ListByScores")
    io.reactivex.Observable<Result<JsonObject>> listBatchesByScores(@Query("PageIndex") int pageIndex,
                                                         @Query("PageSize") int pageSize, @QueryMap Map<String, String> authos);

    /**
     * Takes the same paging pair and filter map as listBatchesByScores.
     */
    @retrofit2.http.GET("CyteRexBatchs.ext/ListByPlace")
    io.reactivex.Observable<Result<JsonObject>> listBatchesByPlace(@Query("PageIndex") int pageIndex,
                                                        @Query("PageSize") int pageSize, @QueryMap Map<String, String> authos);

    /**
     * Static helper that calls readBatch while letting the caller leave out projectId.
     */
    final class CyteRexBatchApiDefaults {
        /**
         * mask is a bit set marking omitted arguments, and only the value 4, for the third
         * argument projectId, has a default. Example: readBatch(api, "p", "d", "x", 4, null)
         * becomes api.readBatch("p", "d", null).
         */
        public static io.reactivex.Observable readBatch(CyteRexBatchApi api, String placeId, String date, String projectId, int mask, Object marker) {
            // A non-null marker is refused with UnsupportedOperationException before any request
            // is built.
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: read");
            }
            // Other mask bits are ignored, so placeId and date always pass through as given.
            if ((mask & 4) != 0) {
                projectId = null;
            }
            // When projectId is null, Retrofit leaves the Project_ID query parameter out of the
            // URL.
            return api.readBatch(placeId, date, projectId);
        }
    }
}
