package com.cyvodex.minzongwei.model.entity

/**
 * *
 *
 *
 * Description: 诉求状态类型
 */
object AppealStatusEnum {
    /**
     * 正常
     */
    const val NORMAL = 1

    /**
     * 封号
     */
    const val BANNED = 2

    /**
     * 等待审核
     */
    const val WAITING_CHECK = 4
}
