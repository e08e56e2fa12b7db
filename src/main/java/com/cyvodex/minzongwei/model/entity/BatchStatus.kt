/*
 * Marker annotation for types, kept only in source and discarded at compile time, with no
 * parameters.
 */
package com.cyvodex.minzongwei.model.entity

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget
import kotlin.annotation.Retention
import kotlin.annotation.Target

@Target(AnnotationTarget.TYPE)
@Retention(AnnotationRetention.SOURCE)
annotation class BatchStatus
