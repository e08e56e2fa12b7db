/*
 * A source-only type annotation with no members, like CommonStatus.
 */
package com.cyvodex.app.base.model

@Retention(AnnotationRetention.SOURCE)
@Target(AnnotationTarget.TYPE)
annotation class ResultType
