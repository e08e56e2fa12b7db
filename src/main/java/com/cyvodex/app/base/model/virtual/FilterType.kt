/*
 * Source-retained marker annotation for type uses, discarded after compilation.
 */
package com.cyvodex.app.base.model.virtual

@Retention(AnnotationRetention.SOURCE)
@Target(AnnotationTarget.TYPE)
annotation class FilterType
