/*
 * Integer status codes; every nonzero value is a distinct power of two, so no two codes share a
 * bit.
 */
package com.cyvodex.app.base.model.entity

/**
 * 整改状态枚举常量
 */
object InspectStatusEnum {
    // 全部（查询时）
    const val ALL = 0

    // 封禁（标记时）
    const val BANNED = 2      // 需先整改后复检、无需验收，
    /**
     * 8 is also IndicatorLevel3's fallback markingStatus.
     */
    const val WAITING_INSPECT = 8 //待整改
    const val WAITING_RECHECK = 16 //待复检

    // 验收通过(查询时)
    const val CHECK_QUALIFIED = 1

    // 验收不通过(查询时)
    const val CHECK_UN_QUALIFIED = 4
    /**
     * Recheck counterparts of codes 1 and 4.
     */
    const val RECHECK_QUALIFIED = 32
    const val RECHECK_UN_QUALIFIED = 64

    const val REORGANIZE_COMPLETE_TO_RECHECK = 4096           //整改完毕，待复检耳
    const val CHECK_COMPLETE_TO_REORGANIZE = 8192            //检查完毕，待整改耳
}
