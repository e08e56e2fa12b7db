package app.api;

import com.cyvodex.app.base.model.Result;

import j.h.b.o_2;
import q.b0.q_2;

/**
 * 场所检查员接口
 */
public interface PlaceInspectorApi {

    /**
     * Inspector_ID and Place_ID are optional filters. PlaceInspectorDataSource always passes null
     * for Place_ID.
     */
    @q.b0.e("PlaceInspectors/List")
    k.a.f<Result<o_2>> listInspectors(@q_2("PageIndex") int pageIndex,
                                              @q_2("PageSize") int pageSize,
                                              @q_2("Status") int status,
                                              @q_2("Inspector_ID") String Inspector_ID,
                                              @q_2("Place_ID") String Place_ID);

}
