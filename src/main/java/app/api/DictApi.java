package app.api;

import com.cyvodex.app.base.model.Result;
import com.cyvodex.app.base.model.entity.Dict;

import java.util.List;

import j.h.b.o_2;
import q.b0.q_2;

/**
 * 字典接口
 */
public interface DictApi {

    /**
     * 字典列表
     */
    @q.b0.e("Dicts/List")
    k.a.f<Result<o_2>> listDicts(
                                         @q_2("PageIndex") int pageIndex,
                                         @q_2("PageSize") int pageSize,
                                         @q_2("Type") String type,
                                         @q_2("Ver") Integer ver
    );

    /**
     * 刷新字典
     */
    @q.b0.l_2("Dicts.ext/Refresh")
    k.a.f<Result<o_2>> refreshDicts(@q.b0.a List<Dict> dictArrayList);
}
