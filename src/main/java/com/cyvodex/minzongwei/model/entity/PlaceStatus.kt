/*
 * Source-only type-use marker for Int values holding PlaceStatusEnum constants.
 */
package com.cyvodex.minzongwei.model.entity

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget

@Target(
    AnnotationTarget.TYPE
)
@Retention(AnnotationRetention.SOURCE)
annotation class PlaceStatus
