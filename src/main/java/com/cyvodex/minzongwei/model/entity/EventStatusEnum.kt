/*
 * Pairs the five status labels with bit-flag codes by index, where All is the OR of the four
 * single statuses.
 */
package com.cyvodex.minzongwei.model.entity

object EventStatusEnum {

    val names = kotlin.collections.arrayListOf("全部", "待处置", "已处置", "协同反馈", "回退")

    /**
     * All evaluates to 1 or 4 or 8 or 16, which is 29.
     */
    val codes = kotlin.collections.arrayListOf(All, WAITING_PROCESS, PROCESSED, FEEDBACK, FALLBACK)

    /**
     * 全部
     */
    const val All = WAITING_PROCESS or PROCESSED or FEEDBACK or FALLBACK

    /**
     * 待处置
     */
    const val WAITING_PROCESS = 1

    const val BANNED = 2

    /**
     * 已处置
     */
    const val PROCESSED = 4

    /**
     * 协同反馈
     */
    const val FEEDBACK = 8

    /**
     * 回退
     */
    const val FALLBACK = 16
}
