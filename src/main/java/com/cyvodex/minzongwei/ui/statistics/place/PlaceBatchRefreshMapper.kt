/*
 * Converts a batch-list response that carries a JsonObject into a Result holding a list of
 * CyteRexBatchsRaw, and serves as the RxJava map step for refresh requests. A non-OK code or a
 * non-object payload is passed on with null data. Otherwise the list array and the Extras object
 * are parsed with Gson, and both go to toListResult.
 */
package com.cyvodex.minzongwei.ui.statistics.place

import io.reactivex.functions.Function
import com.blankj.utilcode.util.LogUtils
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonSyntaxException
import com.cyvodex.minzongwei.extension.toJsonString
import com.cyvodex.app.base.model.Extras
import com.cyvodex.app.base.model.Result
import com.cyvodex.app.base.model.ResultEnum
import com.cyvodex.app.base.model.entity.extend.CyteRexBatchsRaw

object PlaceBatchRefreshMapper : Function<Result<JsonObject>, Result<List<CyteRexBatchsRaw>>> {

    override fun apply(t: Result<JsonObject>): Result<List<CyteRexBatchsRaw>> = t.toBatchListResult()

    private fun Result<JsonObject>.toBatchListResult(): Result<List<CyteRexBatchsRaw>> {
        // The smart cast needs data to be a JsonObject, so the error branch runs first and skips
        // all parsing.
        return if (this.code != ResultEnum.OK || this.data !is JsonObject) {
            this.toListResult(null)
        } else {
            val jsonObject = this.data as JsonObject

            val rawArray = jsonObject["CyteRexBatchsRawList"]
                    ?.let { Gson().fromJson(it, Array<CyteRexBatchsRaw>::class.java) }

            // 获取Extras
            val extras = jsonObject["Extras"]
                    ?.toJsonString()
                    ?.let {
                        // Bad Extras JSON is only logged at verbose level and becomes null, so the
                        // page of items is not lost.
                        try {
                            Gson().fromJson(it, Extras::class.java)
                        } catch (e: JsonSyntaxException) {
                            LogUtils.v("json to object error\n$it")
                            null
                        }
                    }

            // 返回结果
            this.toListResult(rawArray?.toList(), extras)
        }
    }
}
