/*
 * An annotation for Int types that lint checks against the six PlaceReligionEnum constants; it is
 * kept only in source.
 */
package com.cyvodex.minzongwei.model.entity

import android.support.annotation.IntDef

/**
 *  对应 PlaceReligionEnum
 */
@IntDef(PlaceReligionEnum.BUDDHISM,
        PlaceReligionEnum.TAOISM,
        PlaceReligionEnum.MUSLIM,
        PlaceReligionEnum.CATHOLICISM,
        PlaceReligionEnum.CHRISTIAN,
        PlaceReligionEnum.OTHER
)
@Retention(AnnotationRetention.SOURCE)
@Target(AnnotationTarget.TYPE)
annotation class PlaceReligion
