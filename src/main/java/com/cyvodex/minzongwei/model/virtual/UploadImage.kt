/*
 * Tracks one image's upload. The constructor marks remote URIs as already done. Either upload
 * method turns a local URI into a file path and hands it to OssUploadManager, and its callback
 * then moves status and pushes progress to processAction. isUploaded and isUploading are read from
 * status, so status is the state that everything else checks.
 */
package com.cyvodex.minzongwei.model.virtual

import android.net.Uri

import com.alibaba.sdk.android.oss.internal.OSSAsyncTask
import com.alibaba.sdk.android.oss.model.PutObjectResult
import com.blankj.utilcode.util.h
import com.blankj.utilcode.util.p
import com.cyvodex.minzongwei.extension.uriToPath
import com.cyvodex.minzongwei.manager.oss.OssUploadManager
import com.cyvodex.minzongwei.manager.oss.UploadCallback
import com.cyvodex.minzongwei.model.bind.ClearObservable

import java.io.File

class UploadImage(var uri: Uri, var bucketType:Int,var updateUrl:String?=null){
    var isUploaded:Boolean=false
        get() {
            return status==UploadStatusEnum.SUCCESS
        }
    var isUploading:Boolean=false
        get() {
            return status==UploadStatusEnum.UPLOADING
        }
    var status: @UploadStatus Int=0
        set(value) {
            field=value
        }
    /**
     * Gets progress values from the callback, 100 on success and -1 on failure.
     */
    val processAction= ClearObservable<Int>()
    private var task:OSSAsyncTask<PutObjectResult>?=null
    init {
        // Any scheme containing "http", so https too, counts as already uploaded, and the URI
        // string itself becomes updateUrl.
        if(uri.scheme?.contains("http")==true){
            status= UploadStatusEnum.SUCCESS;
            updateUrl=uri.toString()
        }
    }
    fun upload(){
        // Returns without doing anything if the image is already uploaded or the URI gives no file
        // path; status then stays as it was.
        if(isUploaded)return
        val path= uriToPath(uri)
        if(path!=null) {
            status= UploadStatusEnum.UPLOADING;
            task= OssUploadManager.instance.get().upload(File(path), bucketType, object : UploadCallback {
                override fun onProcess(current: Int) {
                    processAction.set(current)
                }

                override fun onSuccess(url: String) {
                    processAction.set(100)
                    updateUrl = url
                    status= UploadStatusEnum.SUCCESS;
                }

                override fun onFailed(errorCode: String, errorMessage: String) {
                    processAction.set(-1)
                    status= UploadStatusEnum.FAILED;
                }

            })
            // Waits here for the task to finish before returning.
            task?.waitUntilFinished();
        }
    }
    fun upload(action:(Boolean,String)->Unit){
        // This early return also skips action, so the caller gets no callback if the image is
        // already uploaded or the path is null.
        if(isUploaded)return
        val path= uriToPath(uri)
        if(path!=null) {
            status= UploadStatusEnum.UPLOADING;
            // Status is already UPLOADING before the submitted Runnable starts the upload and
            // assigns task.
            p.a().submit(Runnable {
                task= OssUploadManager.instance.get().upload(File(path), bucketType, object : UploadCallback {
                    override fun onProcess(current: Int) {
                        h.a("UploadImage", "上传process=" + current)
                        processAction.set(current)
                    }

                    override fun onSuccess(url: String) {
                        h.a("UploadImage", "上传成功 url=" + url)
                        processAction.set(100)
                        updateUrl = url
                        status= UploadStatusEnum.SUCCESS
                        // Success reports an empty message; failure reports errorCode and
                        // errorMessage joined by a comma.
                        action(true,"")
                    }

                    override fun onFailed(errorCode: String, errorMessage: String) {
                        h.a("UploadImage", "上传失败")
                        processAction.set(-1)
                        status= UploadStatusEnum.FAILED;
                        action(false,"${errorCode},${errorMessage}")
                    }

                })
            })
        }
    }
    fun uploadCancel(){
        //取消上传
        if(isUploading) {
            task?.cancel()
        }
    }

}
