package com.cyvodex.minzongwei.model.entity

/**
 * 场所当前状态
 */
object PlaceStatusEnum {
    /**
     * Each value is a distinct bit. For example, QUALIFIED or WAIT_CHECK gives 9.
     */
    const val QUALIFIED = 1   //合格
    const val BANNED = 2   //取缔
    const val UN_QUALIFIED = 4   //责令改正
    const val WAIT_CHECK = 8   //待确定的
}
