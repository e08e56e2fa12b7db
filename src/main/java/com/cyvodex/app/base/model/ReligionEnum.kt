/*
 * Converts religion codes to and from display names through two parallel lists that share indexes.
 * OTHER is in neither list.
 */
package com.cyvodex.app.base.model

object ReligionEnum {

    const val ALL = 0

    const val BUDDHISM = 1

    const val TAOISM = 2

    const val ISLAM = 4

    const val CATHOLICISM = 8

    const val CHRISTIAN = 16

    const val OTHER = 32

    val religionCodes = arrayListOf(ALL, BUDDHISM, TAOISM,
            ISLAM, CATHOLICISM, CHRISTIAN)

    val religionNames = arrayListOf("全部", "佛教", "道教",
            "伊斯兰教", "天主教", "基督教")

    /**
     * An unlisted or null code gives index -1, and getOrNull turns that into null.
     */
    fun codeToName(code: Int?): String? {
        val i = religionCodes.indexOf(code)
        return religionNames.getOrNull(i)
    }

    /**
     * A null name gives ALL, and any name not in the list gives OTHER (32).
     */
    fun nameToCode(name: String?): Int {
        name ?: return ALL
        val i = religionNames.indexOf(name)
        return if (i == -1)
            OTHER
        else
            religionCodes[i]
    }

}
