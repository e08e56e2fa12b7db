/*
 * Uploads a picture from a content Uri to an OSS bucket, stamping its capture time onto it first.
 * The singleton's upload reads the EXIF capture time, hands it to compressImage, where Luban's
 * compress hook calls drawTimestamp and drawText on the bitmap, and then uploadFile sends the
 * compressed file through the lazily built ossClient. That client gets temporary credentials from
 * a server endpoint through the federation provider, and the finished key becomes a URL via
 * objectUrl. Every failure, thrown or reported by the SDK, reaches the caller as onFailed on the
 * UploadCallback rather than as an exception.
 */
package app.upload

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.Typeface
import android.media.ExifInterface
import android.net.Uri
import android.os.Build
import android.util.Log
import androidx.annotation.ColorInt
import app.startup.AppInitializer
import app.binding.formatDate
import app.binding.getColor
import j.i.a.b.config.ApiClient
import com.alibaba.sdk.android.oss.ClientConfiguration
import com.alibaba.sdk.android.oss.ClientException
import com.alibaba.sdk.android.oss.OSSClient
import com.alibaba.sdk.android.oss.ServiceException
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback
import com.alibaba.sdk.android.oss.common.OSSLog
import com.alibaba.sdk.android.oss.common.utils.OSSUtils
import com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider
import com.alibaba.sdk.android.oss.common.auth.OSSFederationCredentialProvider
import com.alibaba.sdk.android.oss.common.auth.OSSFederationToken
import com.alibaba.sdk.android.oss.internal.OSSAsyncTask
import com.alibaba.sdk.android.oss.model.ObjectMetadata
import com.alibaba.sdk.android.oss.model.PutObjectRequest
import com.alibaba.sdk.android.oss.model.PutObjectResult
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.UriUtils
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.cyvodex.app.base.R
import com.cyvodex.app.base.manager.user.UserManager
import com.cyvodex.app.base.model.entity.OssClientPolicy
import com.cyvodex.app.base.network.ApiFactory
import okhttp3.Request
import top.zibin.luban.CompressListener
import top.zibin.luban.Luban
import java.io.File
import java.io.InputStream
import java.net.URI
import java.text.SimpleDateFormat
import java.util.Date
import java.util.UUID

/**
 * 阿里云OSS上传类
 */
class OssUploader private constructor() : FileUploader {

    val tag = "OSSManager"

    /**
     * The endpoint of the host setting (ApiClient.hostConfig), read when the client is built.
     */
    private val ossEndpoint by lazy { ApiClient.hostConfig.getOssEndpoint() }
    /**
     * Built on first use, which happens inside uploadFile's try block, so a failure while creating
     * it is reported as "codeCrash". ossEndpoint is read once here, so a later change to the host
     * setting does not reach this client.
     */
    private val ossClient by lazy {
        val credentialProvider: OSSCredentialProvider =
            //使用自己的获取STSToken的类
            object : OSSFederationCredentialProvider() {
                // The SDK calls this whenever it needs credentials. The JSON is walked as
                // data.ossClientPolicy.Credentials and mapped to OssClientPolicy; a non-2xx reply,
                // a network error or a thrown parse error all end in the null return below.
                override fun getFederationToken(): OSSFederationToken? {
                    try {
                        val request = Request.Builder()
                            .url("${ApiClient.basePaPref}aliyun.com/oss/getClientPolicy")
                            .get()
                            .build()
                        // A blocking call; the body's string() reads and closes the body on the
                        // success path, while the else branch closes the response itself.
                        val response = ApiFactory.client.newCall(request).execute()
                        if (response.isSuccessful) {
                            //获取临时授权访问的AK、SK、token和过期时间。
                            val credentials = response.body?.run {
                                val data = string().toObject<JsonObject>()?.get("data");
                                val policy = data?.asJsonObject?.get("ossClientPolicy");
                                policy?.asJsonObject?.get("Credentials");
                            };
                            val creds: OssClientPolicy? = credentials.toString().toObject()
                            return OSSFederationToken(creds?.accessKeyId, creds?.accessKeySecret, creds?.securityToken, creds?.expiration)
                        } else {
                            response.close()
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    return null
                }
            }
        val conf = ClientConfiguration()
        conf.connectionTimeout = 15 * 1000 //连接超时时间。
        conf.socketTimeout = 15 * 1000 //Socket超时时间。
        // 重试次数。
        conf.maxErrorRetry = 2
        // 最大并发请求数
        conf.maxConcurrentRequest = 5
        // The Host header the SDK sends when the endpoint is an IP (unused for OSS's own hosts)
        conf.ipWithHeader = URI(ossEndpoint).authority
        //开启日志
        OSSLog.enableLog()
        OSSClient(AppInitializer.instance, ossEndpoint, credentialProvider, conf)
    }

    companion object {
        /**
         * The by lazy default is synchronized, so getInstance returns the same instance from any
         * thread.
         */
        private val instanceHolder by lazy { OssUploader() }

        fun getInstance(): FileUploader {
            return instanceHolder
        }
    }

    /**
     * Returns the SDK task so the caller can cancel it, or null when anything before the upload
     * starts throws, in which case onFailed("codeCrash", ...) has already been called. A null
     * result can also come from uploadFile's own catch.
     */
    override fun upload(uri: Uri, bucketType: Int, callback: UploadCallback?): OSSAsyncTask<PutObjectResult>? {
        var inputStream: InputStream? = null
        var dateTimeOriginal: String?
        try {
            // ExifInterface(InputStream) exists only from API 24, so older devices must resolve
            // the Uri to a file path; Uris under the app's own package get the current time
            // because they have no camera EXIF to read.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                if (uri.toString().contains(AppUtils.getAppPackageName())) {
                    //URI属于本应用时，使用当前时间
                    dateTimeOriginal = Date().formatDate("yyyy-MM-dd HH:mm:ss")
                } else {
                    //获取绝对路径
                    val file = UriUtils.uri2File(uri)
                    val exifInterface = ExifInterface(file.absolutePath)
                    dateTimeOriginal = exifInterface.getAttribute(ExifInterface.TAG_DATETIME)
                }
            } else {
                // This stream is only for reading EXIF and is closed in finally; compressImage
                // opens the Uri again on its own.
                inputStream = AppInitializer.instance.contentResolver.openInputStream(uri)
                dateTimeOriginal = inputStream?.let { ExifInterface(it).getAttribute(ExifInterface.TAG_DATETIME) }
            }
            return compressImage(uri, dateTimeOriginal).let {
                uploadFile(it, bucketType, callback)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            callback?.onFailed("codeCrash", (e.message ?: "代码异常，无错误消息"))
        } finally {
            inputStream?.close()
        }
        return null
    }

    /**
     * Draws text onto a mutable copy, never the input, and returns the copy; a bitmap with zero
     * width or height or a null text comes back unchanged. The y argument is treated as the top of
     * the text, because the baseline is drawn textSize below it.
     */
    private fun drawText(
        bitmap: Bitmap, text: String?, textSize: Float, @ColorInt textColor: Int, x: Float, y: Float, recycleOldBmp: Boolean
    ): Bitmap {
        /**
         * 检查input和text合法性
         */
        if (isInvalidBitmap(bitmap) || text == null) {
            return bitmap
        }
        /**
         * 创建新的bitmap
         */
        val newBitmap = bitmap.copy(bitmap.config, true)
        val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        val canvas = Canvas(newBitmap)

        /**
         * 设置字体
         */
        val typeface = Typeface.create("serif", Typeface.NORMAL)
        paint.typeface = typeface

        /**
         * 设置颜色和字体大小
         */
        paint.color = textColor
        paint.textSize = textSize

        /**
         * 计算文字矩形
         */
        val rect = Rect()
        paint.getTextBounds(text, 0, text.length, rect)

        /**
         * 在canvas上绘制文字
         */
        canvas.drawText(text, x, y + textSize, paint)
        /**
         * 释放旧的bitmap
         */
        if (recycleOldBmp && !bitmap.isRecycled) {
            bitmap.recycle()
        }
        return newBitmap
    }

    private fun isInvalidBitmap(bitmap: Bitmap?): Boolean {
        return bitmap == null || bitmap.width == 0 || bitmap.height == 0
    }

    /**
     * 在图片右下角绘制拍摄时间
     */
    private fun drawTimestamp(bitmap: Bitmap, dateTime: String): Bitmap {
        var time: String
        //文本颜色默认主色
        var textColor = getColor(R.color.colorPrimary)
        val parseFormat = SimpleDateFormat("yyyy:MM:dd HH:mm:ss")
        var isWellParse = true
        try {
            val parse = TimeUtils.string2Date(dateTime, parseFormat)
            time = parse.formatDate("yyyy-MM-dd HH:mm:ss")
            //如果时间和当前时间差大于3天，字体为红色
            if (System.currentTimeMillis() - parse.time > 3 * 24 * 60 * 60 * 1000) {
                textColor = Color.RED
            }
        } catch (e: Exception) {
            e.printStackTrace()
            LogUtils.i(tag, "时间解析出错")
            time = dateTime
            isWellParse = false
        }

        if (time.isBlank() || !isWellParse) {
            return bitmap
        }

        val bW = bitmap.width
        val bH = bitmap.height
        val p = Paint()
        val typeface = Typeface.create("serif", Typeface.NORMAL)

        p.typeface = typeface

        var textSize: Float
        var textWidth: Float

        // The starting size is a thirtieth of the width in integer steps: a 3000 px wide bitmap
        // gives 3000/3 = 1000, then 1000/10 = 100 px.
        textSize = ((bW / 3) / 10).toFloat()

        // Shrinks by 1 px until the text fits in a third of the width; for a 3000 px width the
        // text must measure at most 1000 px.
        while (true) {
            p.textSize = textSize
            textWidth = p.measureText(time)

            if (!(textWidth > (bW / 3))) {
                break
            }

            textSize = p.textSize - 1
        }
        textSize = p.textSize

        // Places the text one textSize in from the right and bottom edges. With bW 3000, bH 4000,
        // textSize 100 and a 900 px text, x is 3000 - 900 - 100 = 2000 and the baseline is 4000 -
        // 200 + 100 = 3900.
        return drawText(bitmap, time, textSize, textColor, bW - textWidth - textSize, bH - textSize - textSize, true)
    }

    /**
     * 图片压缩
     */
    private fun compressImage(uri: Uri, dateTime: String?): File {
        val time = System.currentTimeMillis()
        return Luban.with(AppInitializer.instance).apply {
            setCompressListener(object : CompressListener {
                override fun onCompress(bitmap: Bitmap): Bitmap {
                    /**
                     * 压缩回调中去处理添加时间戳
                     */
                    return if (dateTime != null) drawTimestamp(bitmap, dateTime) else bitmap
                }
            })
        }.get(uri).apply {
            LogUtils.i(tag, "压缩耗时" + (System.currentTimeMillis() - time) + "," + "压缩后图片大小为" + FileUtils.getSize(this))
        }
    }

    /**
     * Only types 1 and 2 are known; any other value throws, which uploadFile turns into
     * onFailed("codeCrash", ...).
     */
    private fun getBucketName(bucketType: Int): String {
        return when (bucketType) {
            1 -> "example-inspections"
            2 -> "example-events"
            else -> throw Exception("bucket type error, please check!")
        }
    }

    private fun uploadFile(
        compressFile: File, bucketType: Int, callback: UploadCallback?
    ): OSSAsyncTask<PutObjectResult>? {
        try {
            //设置文件元信息
            val metadata = ObjectMetadata()
            metadata.contentType = "image/jpeg"

            val path = compressFile.absolutePath
            val bucketName = getBucketName(bucketType)
            // With no logged-in account the id is empty, so the key starts with "/" followed by
            // the UUID.
            val accountId = UserManager.getInstance().account?.account_ID ?: ""
            val objKey = buildObjectKey(bucketType, accountId, compressFile)
            val put = PutObjectRequest(bucketName, objKey, path);
            put.metadata = metadata

            // 进度回调逻辑
            put.progressCallback = object : OSSProgressCallback<PutObjectRequest> {
                override fun onProgress(request: PutObjectRequest, currentSize: Long, totalSize: Long) {
                    // Long arithmetic before the Int cast: 512 of 2048 bytes gives 51200 / 2048 =
                    // 25.
                    callback?.onProcess(((currentSize * 100) / totalSize).toInt())
                    Log.d("PutObject", "currentSize: $currentSize totalSize: $totalSize")
                    if (((currentSize * 100) / totalSize).toInt() == 100) {
                        LogUtils.i(tag, "上传进度100%")
                    }
                }
            }
            //执行异步上传任务
            return ossClient.asyncPutObject(put, object : OSSCompletedCallback<PutObjectRequest, PutObjectResult> {
                override fun onSuccess(request: PutObjectRequest, result: PutObjectResult) {
                    /**
                     * 必须要确保result.getStatusCode() == 200 才是真正上传文件成功了
                     */
                    LogUtils.i(tag, "上传完成")
                    // The SDK can report onSuccess with a non-200 status; only 200 counts, and any
                    // other status goes to onFailed with the numeric code and an empty message.
                    if (result.statusCode == 200) {
                        callback?.onSuccess(objectUrl(bucketName, objKey))
                    } else {
                        callback?.onFailed(result.statusCode.toString(), "");
                    }
                    Log.d("PutObject", "UploadSuccess")
                    Log.d("ETag", result.eTag)
                    Log.d("RequestId", result.requestId)
                }

                override fun onFailure(request: PutObjectRequest?, clientExcepion: ClientException?, serviceException: ServiceException?) {
                    clientExcepion?.printStackTrace()
                    serviceException?.run {
                        Log.e("ErrorCode", errorCode)
                        Log.e("RequestId", requestId)
                        Log.e("HostId", hostId)
                        Log.e("RawMessage", rawMessage)
                    }
                    // The service error code wins over the generic "clientException", and the
                    // message falls back from the raw service message to the client exception
                    // message to a fixed text.
                    callback?.onFailed(
                        serviceException?.errorCode ?: "clientException", serviceException?.rawMessage
                            ?: clientExcepion?.message ?: "SDK内部出现的异常，比如参数错误，网络无法到达，主动取消等等"
                    )
                }
            })
        } catch (e: Exception) {
            //捕获OssClient创建及上传文件过程中的其它异常
            callback?.onFailed("codeCrash", "代码异常")
        }
        return null
    }

    /**
     * The address of the uploaded object: on OSS's own hosts the bucket is a sub-domain; any other
     * endpoint (a CNAME or another server) takes the key at its root, as the SDK puts it there.
     */
    private fun objectUrl(bucketName: String, objKey: String): String {
        val host = URI(ossEndpoint).host
        return if (OSSUtils.isOssOriginHost(host)) "http://$bucketName.$host/$objKey" else "${ossEndpoint.trimEnd('/')}/$objKey"
    }

    /**
     * 构建文件key，格式为用户ID/UUID.文件扩展
     * @param bucketType bucketType
     * @param accountId 用户ID
     * @param compressFile 要上传的文件
     */
    private fun buildObjectKey(bucketType: Int, accountId: String, compressFile: File): String {
        when (bucketType) {
            1, 2 -> {}
            else -> throw Exception("bucket type error, please check!")
        }
        return "$accountId/${UUID.randomUUID()}.${getFileExtension(compressFile.absolutePath)}"
    }

    /**
     * 获取文件扩展名
     */
    private fun getFileExtension(path: String?): String {
        if (path != null && path.isNotEmpty()) {
            val dot = path.lastIndexOf('.')
            if (dot > -1 && dot < path.length - 1) {
                return path.substring(dot + 1)
            }
        }
        return "jpg"
    }
}

/**
 * JSON字符串转对象，解析失败时记录日志并返回null
 */
private inline fun <reified T> String?.toObject(): T? {
    if (this == null) return null
    return try {
        Gson().fromJson(this, T::class.java)
    } catch (e: Exception) {
        LogUtils.i("json to object error\n$this")
        null
    }
}
