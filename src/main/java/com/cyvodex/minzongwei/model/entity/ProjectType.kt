/*
 * Marker annotation for project type values; it is kept in source only and dropped on compilation.
 */
package com.cyvodex.minzongwei.model.entity

@Target(AnnotationTarget.TYPE, AnnotationTarget.CLASS, AnnotationTarget.FUNCTION, AnnotationTarget.VALUE_PARAMETER, AnnotationTarget.EXPRESSION)
@Retention(AnnotationRetention.SOURCE)
annotation class ProjectType
