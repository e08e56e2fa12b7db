/*
 * Retrofit declarations for events. They cover statistics at city, area and town level with the
 * same three filters, a paged list with free-form filters, and read, status-update and create
 * calls. Every call returns Result<JsonObject>, and Event objects go out as JSON bodies.
 */
package app.api;

import com.cyvodex.app.base.model.Result;
import com.cyvodex.app.base.model.entity.Event;

import java.util.Map;

import com.google.gson.JsonObject;
import retrofit2.http.Body;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * 事件接口
 */
public interface EventApi {

    /**
     * Organization_ID and EventType_ID are Strings, so passing null drops them from the query.
     * Status is a primitive int and is always sent.
     */
    @retrofit2.http.GET("Events.ext/StatsOfCitys")
    io.reactivex.Observable<Result<JsonObject>> statsOfCitys(@Query("Organization_ID") String organizationId,
                                                 @Query("Status") int status,
                                                 @Query("EventType_ID") String eventTypeId);

    /**
     * Same filters and null handling as statsOfCitys, grouped by area instead.
     */
    @retrofit2.http.GET("Events.ext/StatsOfAreas")
    io.reactivex.Observable<Result<JsonObject>> statsOfAreas(@Query("Organization_ID") String organizationId,
                                                   @Query("Status") int status,
                                                   @Query("EventType_ID") String eventTypeId);

    /**
     * Only the paging pair is fixed; the map adds whatever filter keys the caller builds.
     */
    @retrofit2.http.GET("Events/List")
    io.reactivex.Observable<Result<JsonObject>> listEvents(@Query("PageIndex") int pageIndex,
                                              @Query("PageSize") int pageSize,
                                              @QueryMap Map<String, String> authors);

    /**
     * Same three filters as statsOfCitys and statsOfAreas.
     */
    @retrofit2.http.GET("Events.ext/StatsOfTowns")
    io.reactivex.Observable<Result<JsonObject>> statsOfTowns(@Query("Organization_ID") String organizationId,
                                                   @Query("Status") int status,
                                                   @Query("EventType_ID") String eventTypeId);

    /** One event under "Event". */
    @retrofit2.http.GET("Events/{Event_ID}/Read")
    io.reactivex.Observable<Result<JsonObject>> getEvent(@Path("Event_ID") String eventId);

    /** Sets the status of an event with the opinion (ProcessContent) of the body. */
    @retrofit2.http.PUT("Events/{Event_ID}/UpdateStatus")
    io.reactivex.Observable<Result<JsonObject>> updateEventStatus(@Path("Event_ID") String eventId,
                                                        @Query("Status") int status,
                                                        @Body Event event);

    /** Reports a new event (type, place or address, time, text, files); the answer holds it under "Event". */
    @retrofit2.http.POST("Events/Create")
    io.reactivex.Observable<Result<JsonObject>> reportEvent(@Body Event event);
}
