package app.api;

import com.cyvodex.app.base.model.Result;
import com.cyvodex.app.base.model.entity.Account;
import com.cyvodex.app.base.model.entity.DeviceToken;

import j.h.b.o_2;
import q.b0.q_2;

/**
 * 账号接口
 */
public interface AccountApi {

    /**
     * 登录
     */
    @q.b0.l_2("Accounts.ext/SignByMobile")
    k.a.f<Result<o_2>> signByMobile(@q.b0.a Account account);

    /**
     * 刷新设备Token
     */
    @q.b0.l_2("Accounts.ext/RefreshDeviceTokens")
    k.a.f<Result<o_2>> refreshDeviceTokens(@q.b0.a DeviceToken token);

    /**
     * Signs out. Unlike signByMobile, this call sends no body and no query parameters.
     */
    @q.b0.e("Accounts.ext/SignOut")
    k.a.f<Result<o_2>> signOut();

    /**
     * 获取账号列表
     */
    @q.b0.e("Accounts/List")
    k.a.f<Result<o_2>> listAccounts(@q_2("PageIndex") int pageIndex,
                                            @q_2("PageSize") int pageSize,
                                            @q_2("TypeCode") int type,
                                            @q_2("Status") int status);

    /**
     * Sends the given Account as the request body to ask for a validation code.
     */
    @q.b0.l_2("Accounts.ext/SendValidCode")
    k.a.f<Result<o_2>> sendValidCode(@q.b0.a Account account);

    /**
     * Reads the caller's school; takes no parameters.
     */
    @q.b0.e("Accounts.ext/GetMySchool")
    k.a.f<Result<o_2>> getMySchool();
}
