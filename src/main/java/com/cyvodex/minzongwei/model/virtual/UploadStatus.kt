/*
 * Restricts an Int, such as UploadImage.status, to the four UploadStatusEnum constants; the
 * annotation is kept in source only.
 */
package com.cyvodex.minzongwei.model.virtual

import android.support.annotation.IntDef

@IntDef(value = [UploadStatusEnum.DEFAULT, UploadStatusEnum.UPLOADING, UploadStatusEnum.SUCCESS, UploadStatusEnum.FAILED])
@Retention(
    AnnotationRetention.SOURCE
)
@Target(
    AnnotationTarget.TYPE
)
annotation class UploadStatus()
