/*
 * Type annotation without members, kept in source only, absent at runtime.
 */
package com.cyvodex.minzongwei.model

@Retention(AnnotationRetention.SOURCE)
@Target(AnnotationTarget.TYPE)
internal annotation class ResultType
