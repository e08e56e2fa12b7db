package com.cyvodex.minzongwei.model.entity

/**
 * 场所检查类型
 */
object PlaceRiskTypeEnum {
    /**
     * Each value is a distinct power of two, so OR-ed bits never collide.
     */
    const val CONSTRUCTION_SAFETY = 1    //施工安全
    const val FIRE_SAFETY = 2    //消防安全
    const val FOOD_SAFETY = 4   //食品安全
}
