/*
 * Source-only type-use marker, as on PlaceRisk.TypeCode, for Int values holding PlaceTypeCodeEnum
 * constants.
 */
package com.cyvodex.minzongwei.model.entity

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget

/**
 * 注解类场所类型
 */
@Target(
    AnnotationTarget.TYPE
)
@Retention(AnnotationRetention.SOURCE)
annotation class PlaceTypeCode
