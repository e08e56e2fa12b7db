/*
 * Tracks one image Uri through an OSS upload: status moves from DEFAULT to UPLOADING and then to
 * SUCCESS or FAILED, while processAction publishes progress, with 100 on success and -1 on
 * failure. A Uri whose scheme contains http starts as SUCCESS, with the Uri itself as uploadUrl.
 * upload runs OssUploader on the IO pool and stores the returned task so that uploadCancel can
 * stop it.
 */
package com.cyvodex.app.base.model.virtual

import android.net.Uri
import app.upload.OssUploader
import app.upload.UploadCallback
import com.alibaba.sdk.android.oss.internal.OSSAsyncTask
import com.alibaba.sdk.android.oss.model.PutObjectResult
import com.cyvodex.app.base.model.bind.ClearObservable
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ThreadUtils

class UploadImage(
  var uri: Uri,
  var bucketType: Int,
  var uploadUrl: String? = null
) {

  val processAction = ClearObservable<Int>()
  private var task: OSSAsyncTask<PutObjectResult>? = null

  var status: @UploadStatus Int = UploadStatusEnum.DEFAULT
    get() = field

  init {
    // Remote images are already uploaded
    if (uri.scheme?.contains("http") == true) {
      this.uploadUrl = uri.toString()
      status = UploadStatusEnum.SUCCESS
      processAction.set(100)
    }
  }

  fun isUploaded(): Boolean {
    return status == UploadStatusEnum.SUCCESS
  }

  fun isUploading(): Boolean {
    return status == UploadStatusEnum.UPLOADING
  }

  /**
   * Returns without calling function when the image is already uploaded; status becomes UPLOADING
   * before the IO job starts, so isUploading is true at once.
   */
  fun upload(function: (Boolean, String) -> Unit) {
    if (isUploaded()) {
      return
    }
    status = UploadStatusEnum.UPLOADING
    ThreadUtils.getIoPool().submit {
      task = OssUploader.getInstance().upload(uri, bucketType, object : UploadCallback {

        override fun onFailed(errorCode: String, errorMessage: String) {
          LogUtils.dTag("UploadImage", "上传失败")
          processAction.set(-1)
          status = UploadStatusEnum.FAILED
          function.invoke(false, "$errorCode,$errorMessage")
        }

        override fun onProcess(process: Int) {
          LogUtils.dTag("UploadImage", "上传process=$process")
          processAction.set(process)
        }

        override fun onSuccess(url: String) {
          LogUtils.dTag("UploadImage", "上传成功 url=$url")
          processAction.set(100)
          uploadUrl = url
          status = UploadStatusEnum.SUCCESS
          function.invoke(true, "")
        }
      })
    }
  }

  fun uploadCancel() {
    // task is set only once the IO job has run, so a cancel before that does nothing.
    if (isUploading() && null != task) {
      task?.cancel()
    }
  }
}
