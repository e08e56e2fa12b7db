package com.cyvodex.app.base.model.entity

/**
 * 场所风险隐患类型
 */
object PlaceRiskTypeEnum {
    /**
     * Values are distinct powers of two: 1, 2, 4.
     */
    const val CONSTRUCTION_SAFETY = 1 // 建筑安全
    const val FIRE_SAFETY = 2 // 消防安全
    const val FOOD_SAFETY = 4 // 食品安全
}
