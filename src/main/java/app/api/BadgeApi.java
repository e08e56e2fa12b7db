package app.api;

import com.cyvodex.app.base.model.Result;

import com.google.gson.JsonObject;

/**
 * 徽章接口
 */
public interface BadgeApi {

    /**
     * 徽章列表
     */
    @retrofit2.http.GET("Badges/List")
    io.reactivex.Observable<Result<JsonObject>> listBadges();
}
