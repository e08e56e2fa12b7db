package app.upload;

import android.net.Uri;

import com.alibaba.sdk.android.oss.internal.OSSAsyncTask;
import com.alibaba.sdk.android.oss.model.PutObjectResult;

/**
 * 文件上传者
 */
public interface FileUploader {

    /**
     * 上传文件
     *
     * @param type 所属类型
     */
    OSSAsyncTask<PutObjectResult> upload(Uri uri, int type, UploadCallback callback);
}
