/*
 * Annotation usable on type uses, kept only in source and dropped at compile time.
 */
package com.cyvodex.minzongwei.model.param

@kotlin.annotation.Retention(AnnotationRetention.SOURCE)
@kotlin.annotation.Target(AnnotationTarget.TYPE)
annotation class EventListType
