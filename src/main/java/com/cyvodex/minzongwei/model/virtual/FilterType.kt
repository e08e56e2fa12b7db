/*
 * Marker annotation for type uses, kept in source only, not in class files.
 */
package com.cyvodex.minzongwei.model.virtual

@Retention(AnnotationRetention.SOURCE)
@Target(AnnotationTarget.TYPE)
annotation class FilterType
