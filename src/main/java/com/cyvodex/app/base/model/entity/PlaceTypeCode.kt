/*
 * Source-retained IntDef that allows only the place type codes 8, 16 and 32, on type positions
 * only.
 */
package com.cyvodex.app.base.model.entity

import androidx.annotation.IntDef

@IntDef(value = [
    PlaceTypeCodeEnum.RELIGIOUS,
    PlaceTypeCodeEnum.FOLK_BELIEFS,
    PlaceTypeCodeEnum.MUSLIM,
])
@Target(AnnotationTarget.TYPE)
@Retention(AnnotationRetention.SOURCE)
annotation class PlaceTypeCode
