package com.cyvodex.minzongwei.model.entity

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget
import kotlin.annotation.Retention
import kotlin.annotation.Target

/**
 * With SOURCE retention, this type-use marker exists only in source and is absent at runtime.
 */
@Retention(AnnotationRetention.SOURCE)
@Target(AnnotationTarget.TYPE)
annotation class InspectStatus
