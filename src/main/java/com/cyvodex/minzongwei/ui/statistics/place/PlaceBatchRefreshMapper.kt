package com.cyvodex.minzongwei.ui.statistics.place

import b.a.d.e_2
import com.blankj.utilcode.util.h
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonSyntaxException
import com.cyvodex.minzongwei.extension.toJsonString
import com.cyvodex.minzongwei.model.Extras
import com.cyvodex.minzongwei.model.Result
import com.cyvodex.minzongwei.model.entity.CyteRexBatchsRaw

/**
 * Turns the JSON response into a list result with optional Extras.
 */
object PlaceBatchRefreshMapper : e_2<Result<JsonObject>, Result<List<CyteRexBatchsRaw>>> {

    override fun a(t: Result<JsonObject>): Result<List<CyteRexBatchsRaw>> = t.toBatchListResult()

    private fun Result<JsonObject>.toBatchListResult(): Result<List<CyteRexBatchsRaw>> {
        // Any code other than 1, or data that is not an object, gives a result with a null list
        // and no extras.
        return if (this.code != 1 || this.data !is JsonObject) {
            this.toListResult(null)
        } else {
            val jsonObject = this.data as JsonObject

            // A missing list key gives a null list, not an empty one.
            val rawArray = jsonObject["CyteRexBatchsRawList"]
                    ?.let { Gson().fromJson(it, Array<CyteRexBatchsRaw>::class.java) }

            // 获取Extras
            val extras = jsonObject["Extras"]
                    ?.toJsonString()
                    ?.let {
                        // Malformed Extras are logged and dropped, but the list is still returned.
                        try {
                            Gson().fromJson(it, Extras::class.java)
                        } catch (e: JsonSyntaxException) {
                            h.a("json to object error\n$it")
                            null
                        }
                    }

            // 返回结果
            this.toListResult(rawArray?.toList(), extras)
        }
    }
}
