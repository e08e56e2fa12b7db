package app.api;

import com.cyvodex.app.base.model.Result;

import com.google.gson.JsonObject;
import retrofit2.http.Query;

/**
 * 通知接收者接口
 */
public interface NotificationReceiverApi {

    /**
     * 通知接收者列表
     */
    @retrofit2.http.GET("NotificationReceivers/List")
    io.reactivex.Observable<Result<JsonObject>> listNotificationReceivers(@Query("PageIndex") int pageIndex,
                                                               @Query("PageSize") int pageSize);
}
