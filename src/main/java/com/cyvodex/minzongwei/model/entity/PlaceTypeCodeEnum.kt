package com.cyvodex.minzongwei.model.entity

/**
 * 场所类型
 */
object PlaceTypeCodeEnum {
    /**
     * Each value is a distinct bit. For example, RELIGIOUS or MUSLIM gives 40.
     */
    const val RELIGIOUS = 8//宗教
    const val FOLK_BELIEFS = 16//民间信仰
    const val MUSLIM = 32//穆斯林
}
