/*
 * Type-use annotation with source retention, so it is discarded at compile time and absent at
 * runtime.
 */
package com.cyvodex.app.base.model.entity

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget
import kotlin.annotation.Retention
import kotlin.annotation.Target

@Retention(AnnotationRetention.SOURCE)
@Target(AnnotationTarget.TYPE)
annotation class OrganizationLevel
