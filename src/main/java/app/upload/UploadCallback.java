package app.upload;

/**
 * 文件上传回调
 */
public interface UploadCallback {

    /**
     * 上传进度回调
     */
    void onProcess(int progress);

    /**
     * 上传失败时回调
     */
    void onFailed(String key, String region);

    /**
     * 上传成功时回调
     */
    void onSuccess(String key);
}
