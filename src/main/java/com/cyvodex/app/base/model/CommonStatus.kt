/*
 * A source-only marker annotation for types, with no runtime effect.
 */
package com.cyvodex.app.base.model

@Retention(AnnotationRetention.SOURCE)
@Target(AnnotationTarget.TYPE)
annotation class CommonStatus
