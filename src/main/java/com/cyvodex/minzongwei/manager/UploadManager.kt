package com.cyvodex.minzongwei.manager

import app.common.ImageUploader
import app.common.UploadListener
import com.cyvodex.app.base.model.virtual.UploadImage

/**
 * Uploads the photos of a form (main's ImageUploader): photos added to a PhotoAdapter that has
 * this as its upload manager start uploading at once, one after another.
 * uploadState(): 0 nothing added, 1 uploading, 2 all uploaded, 3 an upload failed.
 */
class UploadManager : UploadListener {

    private val uploader = ImageUploader()

    override fun onImagesUploaded(images: List<UploadImage>) = uploader.onImagesUploaded(images)

    /**
     * The photo at index was removed: its upload is cancelled.
     */
    override fun onProgress(index: Int) = uploader.onProgress(index)

    fun imageList(): List<UploadImage> = uploader.images

    fun uploadImages(): List<UploadImage> = imageList()

    fun uploadState(): Int = uploader.state

    /**
     * Called once the queue is through: true when every photo is uploaded.
     */
    fun setUploadListener(listener: (Boolean) -> Unit) {
        uploader.completionCallback = listener
    }

    fun setOnUploadFinished(listener: (Boolean) -> Unit) = setUploadListener(listener)

    /**
     * Uploads what isn't uploaded yet (again after a failure).
     */
    fun startUpload() = uploader.uploadNext()
}
