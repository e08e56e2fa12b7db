package com.cyvodex.app.base.model.entity

object PlaceReligionEnum {
    /**
     * Each value is a distinct bit, so several can share one Int, e.g. BUDDHISM or TAOISM = 3.
     */
    const val BUDDHISM = 1 shl 0 // 佛教（寺庙）
    const val TAOISM = 1 shl 1 // 道教（道观）
    const val MUSLIM = 1 shl 2 // 伊斯兰教（清真寺）
    const val CATHOLICISM = 1 shl 3 // 天主教（教堂）
    const val CHRISTIAN = 1 shl 4 // 基督教（教堂）
    const val OTHER = 1 shl 5 // 其他
}
