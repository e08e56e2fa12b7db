package com.cyvodex.minzongwei.model.entity

/**
 * *
 *
 *
 * Description: 诉求类型描述
 */
object AppealTypeEnum {
    /**
     * 稽查
     */
    const val INSPECT = 1

    /**
     * 举报
     */
    const val REWARD = 2

    /**
     * 建议
     */
    const val VOTE_DOWN = 4
}
