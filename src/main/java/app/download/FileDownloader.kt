/*
 * Downloads a URL into a file asynchronously with OkHttp and reports progress, success and errors
 * to an optional listener on the main thread. start() enqueues the call on a new client whose
 * interceptor wraps the body in ProgressResponseBody. The callback streams that body into a temp
 * file and then renames it onto the target. Set the listener before start().
 */
package app.download

import android.os.Handler
import android.os.Looper
import java.io.File
import java.io.FileNotFoundException
import java.io.IOException
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Interceptor
import okhttp3.MediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody
import okio.Buffer
import okio.BufferedSource
import okio.ForwardingSource
import okio.Source
import okio.buffer
import okio.sink

class FileDownloader(private val url: String, val f: File) {

    /**
     * The temp file sits next to the target, so the target name is only used once the body has
     * been fully written.
     */
    private val tempFile = File(f.parentFile, "${f.name}.temp")

    /**
     * A leftover temp file is removed when the downloader is constructed.
     */
    init {
        if (tempFile.exists()) {
            tempFile.delete()
        }
    }

    private var listener: DownloadListener? = null
    /**
     * OkHttp runs enqueue callbacks on its own threads, so every listener call is posted through
     * this handler.
     */
    private val mainHandler = Handler(Looper.getMainLooper())

    interface DownloadListener {
        fun onProgress(progress: Int)
        fun onSuccess()
        fun onError()
    }

    /**
     * Returns this so that setListener(...).start() can be chained.
     */
    fun setListener(listener: DownloadListener): FileDownloader {
        this.listener = listener
        return this
    }

    fun start() {
        val request = Request.Builder()
            .url(url)
            .build()

        // 创建OkHttpClient，并设置拦截器
        val client = OkHttpClient.Builder()
            .addInterceptor(object : Interceptor {
                @Throws(java.io.IOException::class)
                override fun intercept(chain: Interceptor.Chain): Response {
                    // The body is wrapped here, so the byte counting happens during writeAll in
                    // onResponse.
                    val originalResponse = chain.proceed(chain.request())
                    return originalResponse.newBuilder()
                        .body(originalResponse.body?.let {
                            ProgressResponseBody(it)
                        })
                        .build()
                }
            })
            .build()

        client.newCall(request).enqueue(object : Callback {
            @Throws(FileNotFoundException::class)
            override fun onResponse(call: Call, response: Response) {
                response.use {
                    // Any status outside 200..299 reports an error and returns before the temp
                    // file is created.
                    if (!response.isSuccessful) {
                        mainHandler.post {
                            listener?.onError()
                        }
                        return
                    }
                    tempFile.sink().buffer().use { sink ->
                        // writeAll reads until the source is exhausted; the rename and onSuccess
                        // follow once the sink is closed.
                        response.body?.source()?.let { sink.writeAll(it) }
                    }
                    tempFile.renameTo(f)
                    mainHandler.post {
                        listener?.onSuccess()
                    }
                }
            }

            override fun onFailure(call: Call, e: IOException) {
                mainHandler.post {
                    listener?.onError()
                }
            }
        })
    }

    /**
     * It is an inner class, so it can reach the outer mainHandler and listener.
     */
    inner class ProgressResponseBody(private val responseBody: ResponseBody) : ResponseBody() {

        private var bufferedSource: BufferedSource? = null

        override fun contentType(): MediaType? = responseBody.contentType()

        override fun contentLength(): Long = responseBody.contentLength()

        override fun source(): BufferedSource {
            // The wrapped source is cached, so repeated source() calls share one stream and one
            // byte counter.
            if (bufferedSource == null) {
                bufferedSource = source(responseBody.source()).buffer()
            }
            return bufferedSource !!
        }

        private fun source(source: Source): Source {
            return object: ForwardingSource(source) {
                private var bytesRead = 0L
                /**
                 * This starts when the wrapper is created, so the first progress post comes no
                 * sooner than about 500 ms after reading begins.
                 */
                private var lastUpdate = System.currentTimeMillis()

                override fun read(sink: Buffer, byteCount: Long): Long {
                    return try {
                        val read = super.read(sink, byteCount)
                        val finished = read == - 1L
                        // The end-of-stream result of -1 adds nothing to the count.
                        bytesRead += if (finished) 0 else read
                        // 限制回调频率
                        val currentTimeMillis = System.currentTimeMillis()
                        // Progress is posted only after more than 500 ms since the last post, so a
                        // download that finishes quicker reports no progress at all.
                        if (currentTimeMillis - lastUpdate > 500) {
                            mainHandler.post {
                                // bytesRead is read when the posted block runs, not when it was
                                // posted. An unknown length (-1) or zero length skips the report.
                                // Example: 500000 of 2000000 bytes gives 25.
                                val length = responseBody.contentLength()
                                if (length > 0) {
                                    listener?.onProgress((bytesRead * 100 / length).toInt())
                                }
                            }
                            lastUpdate = currentTimeMillis
                        }

                        read
                    } catch (e: Exception) {
                        // A failed read reports an error on the main thread instead of throwing.
                        mainHandler.post {
                            listener?.onError()
                        }
                        0
                    }

                }
            }
        }
    }
}
