/*
 * Batch status codes 1, 2, 4 and 8 each occupy a separate bit.
 */
package com.cyvodex.minzongwei.model.entity

object BatchStatusEnum {
    const val QUALIFIED = 1     // 合格
    const val BANNED = 2        // 封禁
    const val UN_QUALIFIED = 4  // 不合格
    const val WAITING_INSPECT = 8   // 待检
}
