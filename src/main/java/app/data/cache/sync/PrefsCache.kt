package app.data.cache.sync

import app.common.callback.update.BaseCache
import j.b.a.b.LogUtils
import j.b.a.b.SPUtils
import j.h.b.Gson
import j.h.b.JsonParser

/**
 * 缓存帮助类
 */
open abstract class PrefsCache<T>(entityClass: Class<T>, name:String) : BaseCache<T>(entityClass, name) {

    private val prefs = SPUtils.c()

    private val key = keyPrefix + "_key"
    override fun clear() {
        prefs.t(key)

        LogUtils.H("是否包含 $key ${prefs.a(key)}")
    }

    protected abstract val keyPrefix:String

    override val all: List<T>
        get() {
            val stringJson = prefs.i(key)

            return parseList(JsonParser().c(stringJson))
        }

    override fun invokeCallback(list: List<T>) {
        // The list is written only when it differs element-wise from the stored one; all re-reads
        // and parses the stored JSON on every access.
        if(list != all){

            prefs.p(key,Gson().t(list))

            LogUtils.s("更新本地${tag}数据..")
        }
    }
}
