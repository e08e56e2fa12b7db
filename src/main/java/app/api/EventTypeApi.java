package app.api;

import com.cyvodex.app.base.model.Result;

import j.h.b.o_2;
import q.b0.q_2;

/**
 * 事况类型接口
 */
public interface EventTypeApi {
    /**
     * Paged list filtered by Status; EventTypeDataSource calls it with page 1, 50 per page and
     * Status 1.
     */
    @q.b0.e("EventTypes/List")
    k.a.f<Result<o_2>> listEventTypes(@q_2("PageIndex") int pageIndex,
                                              @q_2("PageSize") int pageSize,
                                              @q_2("Status") int status);
}
