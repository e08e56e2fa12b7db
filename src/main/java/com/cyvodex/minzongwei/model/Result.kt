/*
 * Wraps a server reply: status code, message, payload, error text, debug data and extra counts.
 * toListResult and toObjectResult rebuild the wrapper around a new payload, keeping code, message,
 * err and debug. The ByKey helpers need a JsonObject payload: they run a(key) through Gson into R
 * or an array of R, and parse the "Extras" entry the same way.
 */
package com.cyvodex.minzongwei.model

import com.blankj.utilcode.util.h
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.t
import com.cyvodex.minzongwei.extension.jsonText

class Result<T>(
    var code: Int? = null,
    var message: String? = null,
    var data: T? = null,
    var err: String? = null,
    var debug: Debug? = null,
    var extras: Extras? = null //扩展属性
) {
    /**
     * @param key JSON字符串中对应字段的key
     * */
    private inline fun <reified R> toListResultByKey(key: String): Result<List<R>> {
        var array: Array<R>? = null
        // Any code other than ResultEnum.OK, or a payload that is not a JsonObject, gives a result
        // with null data and null extras but the same status fields.
        return if (this.code != ResultEnum.OK || this.data !is JsonObject) {
            this.toListResult(null)
        } else {
            val dataString = (this.data as JsonObject).a(key)
            if (dataString != null) {
                array = Gson().fromJson(
                    dataString,
                    Array<R>::class.java
                ) as Array<R>?
            }
            val extraString = (this.data as JsonObject).a("Extras")?.jsonText()
            var newExtras: Extras? = null
            // A parse failure here is caught as t and the text is handed to h.a, leaving extras
            // null instead of failing the whole result.
            if (extraString != null) {
                try {
                    newExtras = Gson().fromJson(extraString, Extras::class.java)
                } catch (e: t) {
                    h.a("json to object error\n" + extraString)
                }
            }
            this.toListResult(array?.toList(), newExtras)
        }
    }

    /**
     * extras defaults to null, so the receiver's own extras are dropped unless passed again.
     */
    fun <R> toListResult(
        data: List<R>?,
        extras: Extras? = null
    ): Result<List<R>> {
        return Result(this.code, this.message, data, this.err, this.debug, extras)
    }

    /**
     * @param key JSON字符串中对应字段的key
     * */
    private inline fun <reified R> toObjectResultByKey(key: String): Result<R> {
        return if (this.code != ResultEnum.OK || this.data !is JsonObject) {
            this.toObjectResult(null)
        } else {
            val dataString = (this.data as JsonObject).a(key)
            val obj = if (dataString != null) {
                Gson().fromJson(
                    dataString,
                    R::class.java
                ) as R
            } else null
            val extraString = (this.data as JsonObject).a("Extras")?.jsonText()
            var newExtras: Extras? = null
            if (extraString != null) {
                try {
                    newExtras = Gson().fromJson(extraString, Extras::class.java)
                } catch (e: t) {
                    h.a("json to object error\n" + extraString)
                }
            }
            this.toObjectResult(obj, newExtras)
        }
    }

    fun <R> toObjectResult(
        data: R?,
        extras: Extras? = null
    ): Result<R> {
        return Result(this.code, this.message, data, this.err, this.debug, extras)
    }
}
