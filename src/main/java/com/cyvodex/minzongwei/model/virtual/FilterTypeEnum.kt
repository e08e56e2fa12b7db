/*
 * Defines the filterType flags. Each base constant is one distinct bit (1, 2, 4, 8, 16, 32, 64),
 * and the others are bitwise-or unions of them, so a filter's set of criteria fits in a single
 * Int.
 */
package com.cyvodex.minzongwei.model.virtual

/**
 * Test a flag with and: TIME_LOCATION is 8 or 16 = 24, and 24 and TIME is nonzero.
 * SEARCH_STATUS_TIME_TYPE_LOCATION is 32+2+1+8 = 43, which does not include the TIME bit.
 */
object FilterTypeEnum {
    /**
     * 事件类型
     */
    const val TYPE = 1

    /**
     * 信访事件状态
     */
    const val STATUS = 1 shl 1
    /**
     * 宗教
     */
    const val FACTION = 1 shl 2
    /**
     * 组织位置
     */
    const val LOCATION = 1 shl 3
    /**
     * 信访时间
     */
    const val TIME = 1 shl 4


    /**
     * 组织位置、创建时间
     */
    const val TIME_LOCATION = LOCATION or TIME

    /**
     * 信访事件状态、创建时间
     */
    const val STATUS_TIME_LOCATION = STATUS or TIME_LOCATION

    /**
     * 组织位置、宗教
     */
    const val FACTION_LOCATION = FACTION or LOCATION

    /**
     * 宗教、组织位置、创建时间
     */
    const val FACTION_TIME_LOCATION = FACTION or TIME_LOCATION

    /**
     * 搜索事件
     */
    const val SEARCH = 1 shl 5

    /**
     * 宗教、组织位置、创建时间、搜索事件
     */
    const val SEARCH_FACTION_TIME_LOCATION = SEARCH or FACTION_TIME_LOCATION

    /**
     * 搜索事件、信访事件状态、事件类型、组织位置
     */
    const val SEARCH_STATUS_TIME_TYPE_LOCATION = SEARCH or STATUS or TYPE or LOCATION

    /**
     * 未处理状态
     */
    const val STATUS_NOT_DEAL = 1 shl 6

    /**
     * 未处理状态、搜索事件、事件类型、组织位置
     */
    const val SEARCH_STATUS_NOT_DEAL_TIME_TYPE_LOCATION = STATUS_NOT_DEAL or SEARCH or TYPE or LOCATION

}
