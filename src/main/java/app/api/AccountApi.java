/*
 * Declares the account endpoints as Retrofit methods. Each returns an RxJava Observable that sends
 * its request only when subscribed and emits the reply as a Result wrapping an untyped JsonObject,
 * which callers must unpack themselves.
 */
package app.api;

import com.cyvodex.app.base.model.Result;
import com.cyvodex.app.base.model.entity.Account;
import com.cyvodex.app.base.model.entity.DeviceToken;

import com.google.gson.JsonObject;
import retrofit2.http.Query;

/**
 * 账号接口
 */
public interface AccountApi {

    /**
     * 登录
     */
    @retrofit2.http.POST("Accounts.ext/SignByMobile")
    io.reactivex.Observable<Result<JsonObject>> signByMobile(@retrofit2.http.Body Account account);

    /**
     * 刷新设备Token
     */
    @retrofit2.http.POST("Accounts.ext/RefreshDeviceTokens")
    io.reactivex.Observable<Result<JsonObject>> refreshDeviceTokens(@retrofit2.http.Body DeviceToken token);

    /**
     * Sign-out is a GET with no parameters, so nothing in this call names the account.
     */
    @retrofit2.http.GET("Accounts.ext/SignOut")
    io.reactivex.Observable<Result<JsonObject>> signOut();

    /**
     * 获取账号列表
     */
    @retrofit2.http.GET("Accounts/List")
    io.reactivex.Observable<Result<JsonObject>> listAccounts(@Query("PageIndex") int pageIndex,
                                            @Query("PageSize") int pageSize,
                                            @Query("TypeCode") int type,
                                            @Query("Status") int status);

    /**
     * Posts the whole Account as the JSON body, the same shape signByMobile sends.
     */
    @retrofit2.http.POST("Accounts.ext/SendValidCode")
    io.reactivex.Observable<Result<JsonObject>> sendValidCode(@retrofit2.http.Body Account account);

    /**
     * A GET with no parameters; the reply is raw JSON.
     */
    @retrofit2.http.GET("Accounts.ext/GetMySchool")
    io.reactivex.Observable<Result<JsonObject>> getMySchool();
}
