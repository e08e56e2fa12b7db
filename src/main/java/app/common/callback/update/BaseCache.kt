/*
 * Keeps an in-memory list of one entity type, filled either from local storage through the
 * inherited all property or from a server reply whose data object holds the array under name. load
 * returns the memory copy or falls back to refresh, which picks local or server data according to
 * isNeedUpdate. fetchFromServer parses the reply with parseList, stores it in items, then calls
 * invokeCallback, the caller's callback and saveUpdateTime in that order. A single flag allows
 * only one server request at a time.
 */
package app.common.callback.update

import app.binding.ioToMain
import app.binding.subscribeWithHandlers
import com.blankj.utilcode.util.NetworkUtils
import com.cyvodex.app.base.model.Result
import com.blankj.utilcode.util.LogUtils
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import io.reactivex.Observable

abstract class BaseCache<T>(private val entityClass: Class<T>, private val name: String) : DailyUpdateChecker(), DataSource<T> {
    override fun getUpdateMode(): Int {
        return 1
    }

    val tag: String = ("[" + entityClass.simpleName) + "]"
    /**
     * An empty list counts as not loaded, so load calls refresh again even when the server really
     * returned no items.
     */
    var items: List<T> = emptyList()
    protected abstract fun fetchResult(): Observable<Result<JsonObject>>

    override fun getLogTag(): String = tag
    /**
     * False while a server request is running; fetchFromServer checks and clears it, and the
     * completion handler sets it back to true.
     */
    private var serviceFinished = true

    fun load(cb: (List<T>) -> Unit) {
        if (items.isEmpty()) {
            // 如果内存中没有数据，再从缓存中加载数据
            refresh { all -> cb(all) }
            return
        }
        cb(items)
    }

    /**
     * 判断本地数据是否可用，不可用时从服务端获取
     */
    open fun refresh(cb: (List<T>) -> Unit) {
        val allLocal = all

        // 1、判断本地是否需要更新数据
        val useLocal = !isNeedUpdate && allLocal.isNotEmpty()
        LogUtils.d(
            "加载${tag}数据..\r\n本地存在${tag}数据：${allLocal.isNotEmpty()}" +
                    "是否需要更新本地数据：$isNeedUpdate"
        )
        when {
            useLocal -> {
                items = allLocal
                cb(items)
            }
            !useLocal -> fetchFromServer(cb) // 不使用本地缓存数据，从服务端获取
        }
    }

    /**
     * 从服务端获取数据
     */
    fun fetchFromServer(cb: (List<T>) -> Unit) {
        val logTxt = "【${name}】"
        // With no network, or with a request already running, the method returns without ever
        // calling cb.
        if (!NetworkUtils.isConnected()) {
            LogUtils.d("网络未连接，停止获取服务端${logTxt}数据")
            return
        }
        LogUtils.d("获取服务端${logTxt}数据..,isBeforeServiceRunFinish = $serviceFinished")
        // 上一次请求未结束时不再发起请求
        if (!serviceFinished) {
            return
        }
        serviceFinished = false
        val observable = fetchResult()
            .map {
                var result: List<T>? = null

                // When data is missing or has no entry under name, result stays null and is passed
                // to toListResult as is.
                it.data?.get(name)?.let { arrayList ->
                    result = parseList(arrayList)
                }
                it.toListResult(result)
            }
        observable.ioToMain()
            .subscribeWithHandlers({ msg, e ->
                LogUtils.e("获取服务端${logTxt}数据：error\r\n$msg\r\n${e?.printStackTrace()}")
            }, {
                serviceFinished = true // 请求结束后允许再次请求
            }, onNext = {
                it.data?.run {
                    items = this
                    // 通知缓存数据已是最新
                    invokeCallback(items)

                    // 执行回调
                    cb(items)
                    // 刷新本地缓存数据更新时间
                    saveUpdateTime()
                }
            })
    }

    open fun parseList(arrayList: JsonElement): MutableList<T> {
        val result = mutableListOf<T>()
        // Anything that is not a JSON array yields an empty list, and elements that Gson turns
        // into null are skipped.
        if (arrayList.isJsonArray) {
            arrayList.asJsonArray.forEach { element: JsonElement ->
                val it: T? = Gson().fromJson(element, entityClass)
                if (it != null) {
                    result.add(it)
                }
            }
        }
        return result
    }

    /**
     * 清除缓存内容
     */
    open fun clearCache() {
        LogUtils.i("清除应用中${tag}缓存数据..")
        clear()
        items = emptyList()
    }
}
