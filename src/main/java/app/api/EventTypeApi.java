/*
 * Declares one paged GET for event types, filtered by an int status that is always sent.
 */
package app.api;

import com.cyvodex.app.base.model.Result;

import com.google.gson.JsonObject;
import retrofit2.http.Query;

/**
 * 事况类型接口
 */
public interface EventTypeApi {
    @retrofit2.http.GET("EventTypes/List")
    io.reactivex.Observable<Result<JsonObject>> listEventTypes(@Query("PageIndex") int pageIndex,
                                              @Query("PageSize") int pageSize,
                                              @Query("Status") int status);
}
