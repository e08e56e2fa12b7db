package com.cyvodex.app.base.model.entity

/**
 * 公示公告
 * 常规检查
 * 专项督查
 */
object ProjectTypeEnum {
    /**
     * These are plain Int constants, so the compiler accepts any Int, not only 1, 2 or 4.
     */
    const val GENERAL_CHECK = 1//常规检查
    const val SPOT_CHECK = 2//专项督查
    const val SUPERVISE_CHECK = 4//公示公告
}
