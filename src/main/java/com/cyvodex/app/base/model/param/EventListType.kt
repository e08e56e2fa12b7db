/*
 * Marker annotation for type uses. With SOURCE retention it is dropped at compile time.
 */
package com.cyvodex.app.base.model.param

@Retention(AnnotationRetention.SOURCE)
@Target(AnnotationTarget.TYPE)
annotation class EventListType
