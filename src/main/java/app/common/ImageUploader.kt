/*
 * Uploads queued images one at a time and reports the outcome. Images added through
 * onImagesUploaded are scanned for the first one with status 0 or 3; it is uploaded, and a success
 * chains into the next scan. A failure invokes the completion callback with false and shows a
 * retry dialog. startUpload wires a caller's LiveData and continuation into completionCallback,
 * and cancelAll stops further chaining.
 */
package app.common

import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.MutableLiveData
import app.binding.ioToMain
import app.binding.subscribeWithHandlers
import app.toast.ToastFacade
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.NetworkUtils
import io.reactivex.Observable
import com.cyvodex.app.base.model.virtual.UploadImage

class ImageUploader : UploadListener {
    // 1 uploading, 2 finished, 3 failed
    var state: Int = 0
    /**
     * Set by startUpload; invoked with true once no image is pending, or with false when an upload
     * fails.
     */
    var completionCallback: ((Boolean) -> Unit)? = null
    /**
     * Keeps a second upload from starting while one is in flight.
     */
    private var uploading: Boolean = false
    private var cancelled: Boolean = false
    private var hasFailed: Boolean = false
    private var warnedSlowNetwork: Boolean = false
    val images: MutableList<UploadImage> = mutableListOf()

    override fun onImagesUploaded(images: List<UploadImage>) {
        this.images.addAll(images)
        this.uploadNext()
    }

    /**
     * Removes and cancels the image at index; if it was mid-upload, hasFailed makes its upload's
     * failure report be skipped so chaining continues.
     */
    override fun onProgress(index: Int) {
        val image = this.images[index]
        this.images.removeAt(index)
        image.uploadCancel()
        if (image.isUploading()) {
            this.hasFailed = true
        }
    }

    private fun showUploadError(message: String?) {
        if (this.cancelled) {
            return
        }

        this.state = 3

        val activity = ActivityUtils.getTopActivity()
        activity.runOnUiThread {
            val dialog = AlertDialog.Builder(activity)
            dialog.setMessage(if (NetworkUtils.isConnected())
                "图片上传失败,请重试\n${message}"
            else
                "图片上传失败，当前无网络，请连接网络后重试")
            dialog.setPositiveButton("重新上传") { n, _ ->
                this.uploadNext()
                n.dismiss()
            }
            dialog.setNegativeButton("稍后上传", DismissClickListener.INSTANCE)
            dialog.create().show()
        }
    }

    fun uploadNext() {
        // An empty list returns here, so the completion callback is not called for it.
        if (this.cancelled || images.isEmpty() || this.uploading) {
            return
        }

        var index: Int = -1
        for (currentIndex in this.images.indices) {
            val image = this.images[currentIndex]
            // Example: statuses [2, 3, 0] select index 1, the first with status 0 or 3.
            if (image.status == 0 || image.status == 3) {
                index = currentIndex
                break
            }
        }

        if (index == -1) {
            this.uploading = false
            // Success is reported only when the last recorded state is not the failed state.
            if (this.state != 3) {
                this.state = 2
                this.completionCallback?.invoke(true)
            }
            return
        }

        val image = this.images[index]
        if (NetworkUtils.getNetworkType() == NetworkUtils.NetworkType.NETWORK_2G && !this.warnedSlowNetwork) {
            this.warnedSlowNetwork = true
            ToastFacade.showLongAtBottom("当前网络状态较差，请耐心等待图片上传")
        }

        this.state = 1
        this.uploading = true
        image.upload { succeeded, message ->
            this.uploading = false
            // hasFailed lets the chain move on past a removed image's failure report; it is reset
            // on use.
            if (succeeded || this.hasFailed) {
                this.hasFailed = false
                this.uploadNext()
            } else {
                this.completionCallback?.invoke(false)
                this.showUploadError(message)
            }
        }
    }

    fun startUpload(laUploadState: MutableLiveData<Int>, callback: () -> Unit) {
        laUploadState.value = 1
        // Only while an upload is running or has failed does completion wait; for states 0 and 2
        // the callback runs at once.
        if (this.state == 1 || this.state == 3) {
            this.completionCallback = { succeeded ->
                if (succeeded) {
                    callback()
                } else {
                    // The failed state is posted through an Observable so the LiveData change goes
                    // through ioToMain before being set.
                    Observable.just(1).ioToMain().subscribeWithHandlers {
                        laUploadState.value = 3
                    }
                }
            }
            this.uploadNext()
        } else {
            callback()
        }
    }

    fun cancelAll() {
        // cancelled is never cleared, so this uploader cannot upload again and its error dialogs
        // are suppressed.
        this.cancelled = true
        this.images.forEach { item -> item.uploadCancel() }
    }
}
