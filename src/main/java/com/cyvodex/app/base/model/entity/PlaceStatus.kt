/*
 * Source-retained IntDef that limits annotated Int types to the four status constants; it applies
 * only to type usages.
 */
package com.cyvodex.app.base.model.entity

import androidx.annotation.IntDef

@IntDef(value = [
    PlaceStatusEnum.QUALIFIED,
    PlaceStatusEnum.BANNED,
    PlaceStatusEnum.UN_QUALIFIED,
    PlaceStatusEnum.WAIT_CHECK,
])
@Target(AnnotationTarget.TYPE)
@Retention(AnnotationRetention.SOURCE)
annotation class PlaceStatus
