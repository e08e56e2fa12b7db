package app.api;

import com.cyvodex.app.base.model.Result;

import java.util.Map;

import j.h.b.o_2;
import q.b0.q_2;
import q.b0.r;

/**
 * 事件接口
 */
public interface EventApi {

    /**
     * The city, area and town stats take the same three query parameters. Status is an int and
     * must always be given.
     */
    @q.b0.e("Events.ext/StatsOfCitys")
    k.a.f<Result<o_2>> statsOfCitys(@q_2("Organization_ID") String organizationId,
                                                 @q_2("Status") int status,
                                                 @q_2("EventType_ID") String eventTypeId);

    @q.b0.e("Events.ext/StatsOfAreas")
    k.a.f<Result<o_2>> statsOfAreas(@q_2("Organization_ID") String organizationId,
                                                   @q_2("Status") int status,
                                                   @q_2("EventType_ID") String eventTypeId);

    /**
     * Filters other than paging go in the map; PageIndex and PageSize are always separate
     * arguments.
     */
    @q.b0.e("Events/List")
    k.a.f<Result<o_2>> listEvents(@q_2("PageIndex") int pageIndex,
                                              @q_2("PageSize") int pageSize,
                                              @r Map<String, String> authors);

    @q.b0.e("Events.ext/StatsOfTowns")
    k.a.f<Result<o_2>> statsOfTowns(@q_2("Organization_ID") String organizationId,
                                                   @q_2("Status") int status,
                                                   @q_2("EventType_ID") String eventTypeId);
}
