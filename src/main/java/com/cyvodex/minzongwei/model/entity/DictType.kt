/*
 * Marker annotation for type uses, kept only in source and discarded on compilation.
 */
package com.cyvodex.minzongwei.model.entity

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget

@Target(AnnotationTarget.TYPE)
@Retention(AnnotationRetention.SOURCE)
annotation class DictType
