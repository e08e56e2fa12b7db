/*
 * An OkHttp interceptor that adds a Connection: close header, a JSON client description and the
 * current ApiKey when one is set to each request that passes through it. It then hands any apikey
 * header from the response to AuthManager, together with the time the request started.
 */
package app.network.interceptor

import app.auth.AuthManager
import com.google.gson.Gson
import com.cyvodex.app.base.model.virtual.ClientAgent
import okhttp3.Interceptor
import okhttp3.Response

class ClientAgentInterceptor : Interceptor {
    /**
     * Serialized once per interceptor instance on the first request, then reused for each later
     * call.
     */
    private val clientAgentLazy = lazy { Gson().toJson(ClientAgent.new_()) }
    private val clientAgent: String?
        get() = clientAgentLazy.value

    override fun intercept(chain: Interceptor.Chain): Response {
        //比较apikey用的系统uepoch毫秒数
        val now = System.currentTimeMillis()
        val requestBuilder = chain.request().newBuilder()
        requestBuilder.addHeader("Connection", "close")
        requestBuilder.addHeader("ClientAgents", clientAgent.orEmpty())
        val currentApiKey = AuthManager.instance.currentId
        if (currentApiKey.isNotEmpty()) {
            requestBuilder.addHeader("ApiKey", currentApiKey)
        }
        val response = chain.proceed(requestBuilder.build())
        //服务器返回的apikey头
        response.headers["apikey"]?.let {
            AuthManager.instance.updateApiKey(it, now)
        }
        return response
    }

}
