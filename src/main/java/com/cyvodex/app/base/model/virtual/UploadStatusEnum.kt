/*
 * Upload states: DEFAULT until upload(), then UPLOADING, then SUCCESS or FAILED.
 */
package com.cyvodex.app.base.model.virtual

object UploadStatusEnum {
  const val DEFAULT = 0
  const val UPLOADING = 1
  const val SUCCESS = 2
  const val FAILED = 3
}
