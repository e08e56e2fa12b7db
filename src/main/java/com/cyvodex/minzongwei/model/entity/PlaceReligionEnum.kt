/*
 * Defines six religion codes as distinct powers of two, from 1 to 32, so each code uses its own
 * bit. For example, TAOISM is 1 shifted left once, which is 2.
 */
package com.cyvodex.minzongwei.model.entity

object PlaceReligionEnum {
    const val BUDDHISM = 1//1(佛教），2(道教），4(伊斯兰教），8(天主教），16(基督教），32（其他）
    const val TAOISM = 1.shl(1)//1(佛教），2(道教），4(伊斯兰教），8(天主教），16(基督教），32（其他）
    const val MUSLIM = 1.shl(2)//1(佛教），2(道教），4(伊斯兰教），8(天主教），16(基督教），32（其他）
    const val CATHOLICISM = 1.shl(3)//1(佛教），2(道教），4(伊斯兰教），8(天主教），16(基督教），32（其他）
    const val CHRISTIAN = 1.shl(4)//1(佛教），2(道教），4(伊斯兰教），8(天主教），16(基督教），32（其他）
    const val OTHER = 1.shl(5)//1(佛教），2(道教），4(伊斯兰教），8(天主教），16(基督教），32（其他）
}
