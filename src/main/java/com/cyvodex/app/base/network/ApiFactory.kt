/*
 * Hands out Retrofit service proxies from one cached Retrofit, which is recreated whenever
 * ApiClient.baseUrl no longer matches the cached base URL. Every Retrofit it builds shares the
 * lazily built OkHttp client, which has 30-second timeouts and the ClientAgentInterceptor. Each
 * Retrofit uses Gson for bodies and RxJava2 for call adapters. All the public create and get
 * functions, and the instance, api and v2 properties, lead back to this one object and
 * createService.
 */
package com.cyvodex.app.base.network

import app.network.interceptor.ClientAgentInterceptor
import j.i.a.b.config.ApiClient
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

/**
 * Builds the app/api Retrofit services on the base URL of ApiClient (rebuilt when the host
 * changes), over one OkHttp client that carries the ClientAgent and ApiKey headers.
 */
object ApiFactory {

    /**
     * These properties return the object itself, so callers written as
     * ApiFactory.instance.create(...) reach the same functions.
     */
    val instance: ApiFactory get() = this
    val api: ApiFactory get() = this
    val v2: ApiFactory get() = this

    val client: OkHttpClient by lazy {
        OkHttpClient.Builder()
            .connectTimeout(30, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(30, TimeUnit.SECONDS)
            .addInterceptor(ClientAgentInterceptor())
            .build()
    }

    private var retrofit: Retrofit? = null

    /**
     * Synchronized, so two threads cannot each build a Retrofit and race on the cached field. A
     * service created before a base URL change stays bound to the old Retrofit and its URL; only
     * later calls see the new one.
     */
    @Synchronized
    private fun retrofit(): Retrofit {
        val baseUrl = ApiClient.baseUrl
        return retrofit?.takeIf { it.baseUrl().toString() == baseUrl } ?: Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(client)
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
            .also { retrofit = it }
    }

    @JvmStatic
    fun <T> createService(service: Class<T>): T = retrofit().create(service)

    inline fun <reified T> createService(): T = createService(T::class.java)

    @JvmStatic
    fun <T> create(service: Class<T>): T = createService(service)

    fun <T> obtain(service: Class<T>): T = createService(service)

    fun <T> api(service: Class<T>): T = createService(service)

    fun <T> getApi(service: Class<T>): T = createService(service)

    fun <T> getClient(service: Class<T>): T = createService(service)

    fun <T> getService(service: Class<T>): T = createService(service)

    fun <T> getHttpRestApi(service: Class<T>): T = createService(service)
}
