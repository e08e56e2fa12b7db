/*
 * A source-only type annotation with no members and no runtime retention.
 */
package com.cyvodex.app.base.model

@Retention(AnnotationRetention.SOURCE)
@Target(AnnotationTarget.TYPE)
annotation class ReligionType
