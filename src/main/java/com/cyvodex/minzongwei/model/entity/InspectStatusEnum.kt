package com.cyvodex.minzongwei.model.entity

/**
 * desc: 巡检状态（按位取值）
 *
 */
object InspectStatusEnum {
    /** 全部 */
    const val ALL = 0

    /** 检查合格  */
    const val CHECK_QUALIFIED = 1

    /**
     * Each value is one bit, so statuses combine, e.g. 8 | 16 = 24.
     */
    const val BANNED = 2

    /** 检查不合格  */
    const val CHECK_UN_QUALIFIED = 4

    /** 待巡检  */
    const val WAITING_INSPECT = 8

    /** 待复检  */
    const val WAITING_RECHECK = 16

    /** 复检合格  */
    const val RECHECK_QUALIFIED = 32

    /** 复检不合格  */
    const val RECHECK_UN_QUALIFIED = 64
}
