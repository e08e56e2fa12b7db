/*
 * Marker annotation for type uses, kept only in source and dropped at compile time.
 */
package com.cyvodex.app.base.model.param

@Retention(AnnotationRetention.SOURCE)
@Target(AnnotationTarget.TYPE)
annotation class InspectionBatchType
