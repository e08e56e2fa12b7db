package com.cyvodex.app.base.model.entity

/**
 * 场所按问题分类统计和管理的查询数据返回值
 * @param PlaceName 场所的名称
 */
class IndicatorStatOfPlacesByProblem(
    var Place_ID: String? = null,
    var PlaceName: String? = null,
    var Totals: Int = 0
) : BaseEntity()
