/*
 * Configures PrefsCache for place inspectors. The constructor passes the element class and a name
 * to the superclass, getKeyPrefix supplies the key prefix, and fetchResult lists inspectors for
 * the signed-in account. The account is read each time a request is built, so it reflects the
 * sign-in state at that moment.
 */
package app.data.cache.sync;

import com.cyvodex.app.base.manager.user.UserManager;
import com.cyvodex.app.base.model.Result;
import com.cyvodex.app.base.model.entity.Account;
import com.cyvodex.app.base.model.entity.PlaceInspector;
import com.cyvodex.app.base.network.ApiFactory;

import app.api.PlaceInspectorApi;
import com.google.gson.JsonObject;

/**
 * 场所检查员同步数据源
 */
public final class PlaceInspectorDataSource extends PrefsCache<PlaceInspector> {

    /**
     * PlaceInspector.class and "PlaceInspectors" are handed to PrefsCache.
     */
    public PlaceInspectorDataSource() {
        super(PlaceInspector.class, "PlaceInspectors");
    }

    @Override
    public String getKeyPrefix() {
        return "place_inspector_list";
    }

    /**
     * Builds one request for page 1, with up to 50 inspectors and status 1.
     */
    @Override
    public io.reactivex.Observable<Result<JsonObject>> fetchResult() {
        PlaceInspectorApi api = ApiFactory.INSTANCE.create(PlaceInspectorApi.class);
        // The account may be null, so the next call checks it. Place_ID is always passed as null,
        // which Retrofit leaves out of the query.
        Account account = UserManager.Companion.getInstance().getAccount2();
        // 未登录时不按检查员过滤
        return api.listInspectors(1, 50, 1, account != null ? account.getAccount_ID() : null, null);
    }
}
