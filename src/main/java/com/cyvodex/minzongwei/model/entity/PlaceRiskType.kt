/*
 * Source-only marker for PlaceRiskTypeEnum values; unlike the other markers it also fits classes,
 * functions, parameters and expressions.
 */
package com.cyvodex.minzongwei.model.entity

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget

/**
 * 场所检查类型
 */
@Target(
    AnnotationTarget.TYPE,
    AnnotationTarget.CLASS,
    AnnotationTarget.FUNCTION,
    AnnotationTarget.VALUE_PARAMETER,
    AnnotationTarget.EXPRESSION
)
@Retention(AnnotationRetention.SOURCE)
annotation class PlaceRiskType
