package j.i.a.b.config

import com.blankj.utilcode.util.SPUtils
import okhttp3.HttpUrl.Companion.toHttpUrl

/**
 * The API host setting: the base URL that ApiFactory builds its Retrofit on.
 */
object ApiClient {

    val instance: ApiClient get() = this

    /**
     * The host the app talks to, kept in SharedPreferences so DebugActivity (or a test) can point
     * the app at another server; choosing a host switches the base URL at once.
     */
    val hostConfig = HostConfig

    object HostConfig {
        fun getHost(): String = SPUtils.getInstance().getString("Host.BaseUrl", "https://app-api.example/api/v1/")

        fun setHost(host: String) {
            SPUtils.getInstance().put("Host.BaseUrl", host)
            instance.setBaseUrl(host)
        }

        /**
         * The OSS endpoint that OssUploader puts the pictures to (Aliyun's unless set to another
         * server, e.g. the replacement on this machine).
         */
        fun getOssEndpoint(): String = SPUtils.getInstance().getString("Host.OssEndpoint", "https://oss-cn-hangzhou.aliyuncs.com")

        fun setOssEndpoint(endpoint: String) {
            SPUtils.getInstance().put("Host.OssEndpoint", endpoint)
        }
    }

    @Volatile
    var baseUrl: String = hostConfig.getHost()
        private set

    fun setBaseUrl(url: String) {
        baseUrl = url
    }

    /**
     * Scheme, host and port of the base URL, e.g. "https://app-api.example/".
     */
    val basePaPref: String
        get() = baseUrl.toHttpUrl().resolve("/").toString()
}
