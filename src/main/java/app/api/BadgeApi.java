package app.api;

import com.cyvodex.app.base.model.Result;

import j.h.b.o_2;

/**
 * 徽章接口
 */
public interface BadgeApi {

    /**
     * 徽章列表
     */
    @q.b0.e("Badges/List")
    k.a.f<Result<o_2>> listBadges();
}
