/*
 * Configures PrefsCache for dictionary entries. The constructor passes the element class and a
 * name to the superclass, getKeyPrefix supplies the key prefix, and fetchResult loads one type of
 * entry.
 */
package app.data.cache.sync;

import com.cyvodex.app.base.model.Result;
import com.cyvodex.app.base.model.entity.Dict;
import com.cyvodex.app.base.network.ApiFactory;

import app.api.DictApi;
import com.google.gson.JsonObject;

/**
 * 字典同步数据源
 */
public final class DictDataSource extends PrefsCache<Dict> {

    /**
     * Dict.class and "Dicts" are handed to PrefsCache.
     */
    public DictDataSource() {
        super(Dict.class, "Dicts");
    }

    /**
     * Key prefix under which these entries are kept.
     */
    @Override
    public String getKeyPrefix() {
        return "event_process_opinion_list";
    }

    @Override
    public io.reactivex.Observable<Result<JsonObject>> fetchResult() {
        // Fetches up to 50 entries of type "EventProcessTemplate". Ver is a boxed Integer, so 0 is
        // sent rather than omitted.
        return ApiFactory.INSTANCE.create(DictApi.class).listDicts(1, 50, "EventProcessTemplate", 0);
    }
}
