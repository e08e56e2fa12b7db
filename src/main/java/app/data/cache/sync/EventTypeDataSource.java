/*
 * Configures PrefsCache for event types. The constructor passes the element class and a name to
 * the superclass, getKeyPrefix supplies the key prefix, and fetchResult loads the list.
 */
package app.data.cache.sync;

import com.cyvodex.app.base.model.Result;
import com.cyvodex.app.base.model.entity.EventType;
import com.cyvodex.app.base.network.ApiFactory;

import app.api.EventTypeApi;
import com.google.gson.JsonObject;

/**
 * 事况类别同步数据源
 */
public final class EventTypeDataSource extends PrefsCache<EventType> {

    /**
     * EventType.class and "EventTypes" are handed to PrefsCache.
     */
    public EventTypeDataSource() {
        super(EventType.class, "EventTypes");
    }

    /**
     * Key prefix under which the event type list is kept.
     */
    @Override
    public String getKeyPrefix() {
        return "event_type_list";
    }

    @Override
    public io.reactivex.Observable<Result<JsonObject>> fetchResult() {
        // Requests the first page of at most 50 types with status 1; a 51st type would not be
        // fetched.
        return ApiFactory.INSTANCE.create(EventTypeApi.class).listEventTypes(1, 50, 1);
    }
}
