package app.api;

import com.cyvodex.app.base.model.Result;
import com.cyvodex.app.base.model.entity.Dict;

import java.util.List;

import com.google.gson.JsonObject;
import retrofit2.http.Query;

/**
 * 字典接口
 */
public interface DictApi {

    /**
     * 字典列表
     */
    @retrofit2.http.GET("Dicts/List")
    io.reactivex.Observable<Result<JsonObject>> listDicts(
                                         @Query("PageIndex") int pageIndex,
                                         @Query("PageSize") int pageSize,
                                         @Query("Type") String type,
                                         @Query("Ver") Integer ver
    );

    /**
     * 刷新字典
     */
    @retrofit2.http.POST("Dicts.ext/Refresh")
    io.reactivex.Observable<Result<JsonObject>> refreshDicts(@retrofit2.http.Body List<Dict> dictArrayList);
}
