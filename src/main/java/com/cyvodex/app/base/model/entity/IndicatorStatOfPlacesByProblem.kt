package com.cyvodex.app.base.model.entity

import com.google.gson.annotations.SerializedName

/**
 * 场所按问题分类统计和管理的查询数据返回值
 * @param PlaceName 场所的名称
 */
class IndicatorStatOfPlacesByProblem(
    @SerializedName("Place_ID") var place_ID: String? = null,
    @SerializedName("PlaceName") var placeName: String? = null,
    @SerializedName("Totals") var totals: Int = 0
) : BaseEntity()
