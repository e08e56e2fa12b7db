/*
 * Place type codes as distinct powers of two: 8, 16 and 32.
 */
package com.cyvodex.app.base.model.entity

object PlaceTypeCodeEnum {
    /**
     * 宗教场所8；
     */
    const val RELIGIOUS = 8

    /**
     * 民间信仰场所16；
     */
    const val FOLK_BELIEFS = 16

    /**
     * 伊斯兰教场所32；
     */
    const val MUSLIM = 32
}
