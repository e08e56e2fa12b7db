/*
 * Retrofit declarations for inspection items: check, update, paged list, a read addressed by three
 * ids, and reorganize and recheck actions on an existing item. Where a body is taken it is a
 * CyteRexItem sent as JSON, and every call yields a Result<JsonObject>.
 */
package app.api;

import com.cyvodex.app.base.model.Result;
import com.cyvodex.app.base.model.entity.CyteRexItem;

import java.util.Map;

import com.google.gson.JsonObject;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * 场所检查项接口
 */
public interface CyteRexItemApi {

    @retrofit2.http.POST("CyteRexItems/Check")
    io.reactivex.Observable<Result<JsonObject>> checkItem(@retrofit2.http.Body CyteRexItem room);

    @retrofit2.http.PUT("CyteRexItems/Update")
    io.reactivex.Observable<Result<JsonObject>> updateItem(@retrofit2.http.Body CyteRexItem room);

    /**
     * The paging pair is fixed, and the map adds any further filter keys.
     */
    @retrofit2.http.GET("CyteRexItems/List")
    io.reactivex.Observable<Result<JsonObject>> listItems(@Query("PageIndex") int pageIndex,
                                         @Query("PageSize") int pageSize, @QueryMap Map<String, String> authos);

    /**
     * The three ids fill the path segments in the order given; none may be null, because Retrofit
     * rejects null path values.
     */
    @retrofit2.http.GET("CyteRexItems/{Place_ID}/{ProjectInspectionBatch_ID}/{IndicatorLevel2_ID}/Read")
    io.reactivex.Observable<Result<JsonObject>> readItem(@Path("Place_ID") String placeId, @Path("ProjectInspectionBatch_ID") String projectInspectionBatchId, @Path("IndicatorLevel2_ID") String indicatorLevel2Id);

    /**
     * The item id goes in the path, while the body carries the new item data.
     */
    @retrofit2.http.POST("CyteRexItems/{CyteRexItem_ID}/Reorganize")
    io.reactivex.Observable<Result<JsonObject>> reorganizeItem(@Path("CyteRexItem_ID") String cyteRexItemId,
                                                    @retrofit2.http.Body CyteRexItem room);

    /**
     * Same shape as reorganizeItem: the id goes in the path and the data in the body.
     */
    @retrofit2.http.POST("CyteRexItems/{CyteRexItem_ID}/Recheck")
    io.reactivex.Observable<Result<JsonObject>> recheckItem(@Path("CyteRexItem_ID") String cyteRexItemId,
                                                   @retrofit2.http.Body CyteRexItem room);

}
