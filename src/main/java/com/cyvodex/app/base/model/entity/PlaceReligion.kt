/*
 * Declares a source-only annotation on type uses, dropped at compile.
 */
package com.cyvodex.app.base.model.entity

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget

@Target(AnnotationTarget.TYPE)
@Retention(AnnotationRetention.SOURCE)
annotation class PlaceReligion
