package com.cyvodex.app.base.model.entity

/**
 * 场所状态
 */
object PlaceStatusEnum {
    /**
     * Each status is a distinct power of two, from 1 to 8.
     */
    const val QUALIFIED = 1  // 合格
    const val BANNED = 2     // 禁止
    const val UN_QUALIFIED = 4   // 不合格
    const val WAIT_CHECK = 8     // 待检查
}
