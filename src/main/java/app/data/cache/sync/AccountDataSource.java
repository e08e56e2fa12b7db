/*
 * Configures PrefsCache for accounts. The constructor passes the element class and a name to the
 * superclass, getKeyPrefix supplies the key prefix, and fetchResult builds the request that loads
 * the list.
 */
package app.data.cache.sync;

import com.cyvodex.app.base.model.Result;
import com.cyvodex.app.base.model.entity.Account;
import com.cyvodex.app.base.network.ApiFactory;

import app.api.AccountApi;
import com.google.gson.JsonObject;

/**
 * 账号同步数据源
 */
public final class AccountDataSource extends PrefsCache<Account> {

    /**
     * Account.class and "Accounts" are handed to PrefsCache.
     */
    public AccountDataSource() {
        super(Account.class, "Accounts");
    }

    /**
     * Key prefix that keeps this list apart from the other caches.
     */
    @Override
    public String getKeyPrefix() {
        return "religious_colleagues_account_list";
    }

    @Override
    public io.reactivex.Observable<Result<JsonObject>> fetchResult() {
        // Requests page 1 with up to 9999 accounts, with TypeCode 1 and Status 1; any entries
        // beyond that are not fetched.
        return ApiFactory.INSTANCE.create(AccountApi.class).listAccounts(1, 9999, 1, 1);
    }
}
