/*
 * Marks Int types meant to hold UploadStatusEnum codes; it is kept only in source.
 */
package com.cyvodex.app.base.model.virtual

@Retention(AnnotationRetention.SOURCE)
@Target(AnnotationTarget.TYPE)
annotation class UploadStatus
