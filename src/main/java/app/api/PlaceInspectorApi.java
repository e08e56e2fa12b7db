/*
 * Declares one paged GET for place inspectors.
 */
package app.api;

import com.cyvodex.app.base.model.Result;

import com.google.gson.JsonObject;
import retrofit2.http.Query;

/**
 * 场所检查员接口
 */
public interface PlaceInspectorApi {

    /**
     * A null String filter is dropped from the query, so null for both lists inspectors by status
     * alone, which is how PlaceInspectorDataSource calls this when nobody is signed in.
     */
    @retrofit2.http.GET("PlaceInspectors/List")
    io.reactivex.Observable<Result<JsonObject>> listInspectors(@Query("PageIndex") int pageIndex,
                                              @Query("PageSize") int pageSize,
                                              @Query("Status") int status,
                                              @Query("Inspector_ID") String Inspector_ID,
                                              @Query("Place_ID") String Place_ID);

}
