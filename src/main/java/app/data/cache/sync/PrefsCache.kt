/*
 * Backs BaseCache with shared preferences, storing the whole list as one JSON string under a key
 * built from keyPrefix.
 */
package app.data.cache.sync

import app.common.callback.update.BaseCache
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SPUtils
import com.google.gson.Gson
import com.google.gson.JsonParser

/**
 * 缓存帮助类
 */
open abstract class PrefsCache<T>(entityClass: Class<T>, name:String) : BaseCache<T>(entityClass, name) {

    private val prefs = SPUtils.getInstance()

    private val key = keyPrefix + "_key"
    override fun clear() {
        prefs.remove(key)

        LogUtils.d("是否包含 $key ${prefs.contains(key)}")
    }

    protected abstract val keyPrefix:String

    override fun getAll(): List<T> {
            val stringJson = prefs.getString(key)

            return parseList(JsonParser().parse(stringJson))
        }

    override fun invokeCallback(list: List<T>) {
        // Writes only when the list differs element by element from the stored one, so an
        // unchanged server reply causes no write.
        if(list != all){

            prefs.put(key,Gson().toJson(list))

            LogUtils.d("更新本地${tag}数据..")
        }
    }
}
