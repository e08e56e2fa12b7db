/*
 * Source-retained IntDef that limits annotated Ints to the risk types 1, 2 and 4; Android lint
 * checks it, and it is gone at runtime.
 */
package com.cyvodex.app.base.model.entity

import androidx.annotation.IntDef

@IntDef(value = [
    PlaceRiskTypeEnum.CONSTRUCTION_SAFETY,
    PlaceRiskTypeEnum.FIRE_SAFETY,
    PlaceRiskTypeEnum.FOOD_SAFETY
])
@Target(AnnotationTarget.TYPE, AnnotationTarget.CLASS, AnnotationTarget.FUNCTION, AnnotationTarget.VALUE_PARAMETER, AnnotationTarget.EXPRESSION)
@Retention(AnnotationRetention.SOURCE)
annotation class PlaceRiskType
