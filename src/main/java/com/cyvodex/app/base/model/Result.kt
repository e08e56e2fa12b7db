/*
 * Wraps a server response: a status code, a message, a payload and side fields. The ByKey methods
 * pull a named entry out of a JsonObject payload with Gson and rebuild the Result around it,
 * copying code, message, err, debug, type and key unchanged. When the code is not ResultEnum.OK or
 * the payload is not a JsonObject, they return the same fields with null data and extras.
 */
package com.cyvodex.app.base.model

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.blankj.utilcode.util.LogUtils

data class Result<T>(
    var code : Int? = null,
    var message : String? = null,
    var data: T? = null,
    var err : String? = null,
    var debug: Debug? = null,
    var extras : Extras? = null,
    var type : Int? = null,
    var key : String? = null
) {
    /**
     * Extras comes from the argument, not from this Result, and defaults to null, so the original
     * extras are dropped unless passed in.
     */
    fun <R> toObjectResult(obj: R?, extras: Extras? = null): Result<R> {
        return Result<R>(this.code, this.message, obj, this.err, this.debug, extras, this.type, this.key)
    }

    /**
     * Reads the entry under [key] and the "Extras" entry from a JSON object payload.
     */
    inline fun <reified R> toObjectResultByKey(key: String): Result<R> {
        return if (code == ResultEnum.OK && data is JsonObject) {
            // data is a var property, so the is-check cannot smart-cast it and an explicit cast is
            // needed.
            val jsonObject = data as JsonObject
            val jsonTree = jsonObject.get(key)
            // A missing key gives null data; a parse failure here is not caught and propagates to
            // the caller.
            val obj: R? = jsonTree?.run {
                Gson().fromJson(this, R::class.java)
            }
            var extras: Extras? = null
            val tree = jsonObject.get("Extras")
            tree?.apply {
                // The Extras entry is serialized back to a string and parsed again. A failure is
                // logged and leaves extras null while the main result is still returned.
                val s = Gson().toJson(this)
                s?.apply {
                    try {
                        extras = Gson().fromJson(this, Extras::class.java)
                    } catch (e: Exception) {
                        LogUtils.e("json to object error\n$this")
                    }
                }
            }
            toObjectResult(obj, extras)
        } else {
            toObjectResult(null, null)
        }
    }

    /**
     * Same copy as toObjectResult, but with a list payload.
     */
    fun <R> toListResult(list: List<R>?, extras: Extras? = null): Result<List<R>> {
        return Result<List<R>>(this.code, this.message, list, this.err, this.debug, extras, this.type, this.key)
    }

    /**
     * Reads the array under [key] and the "Extras" entry from a JSON object payload.
     */
    inline fun <reified R> toListResultByKey(key: String): Result<List<R>> {
        return if (code == ResultEnum.OK && data is JsonObject) {
            val jsonObject = data as JsonObject
            // A missing key gives a null list rather than an empty one.
            val jsonTree = jsonObject.get(key)
            val list: List<R>? = jsonTree?.run {
                val gson = Gson()
                // The array class is built from reified R (Array<R>::class.java would give
                // Object[] here); a JSON null here yields a null list.
                @Suppress("UNCHECKED_CAST")
                val d = gson.fromJson(this, java.lang.reflect.Array.newInstance(R::class.java, 0).javaClass) as Array<R>?
                d?.toList()
            }
            var extras: Extras? = null
            val tree = jsonObject.get("Extras")
            tree?.apply {
                val s = Gson().toJson(this)
                s?.apply {
                    try {
                        extras = Gson().fromJson(this, Extras::class.java)
                    } catch (e: Exception) {
                        LogUtils.e("json to object error\n$this")
                    }
                }
            }
            toListResult(list, extras)
        } else {
            toListResult(null, null)
        }
    }
}
