/*
 * Unpacks the raw Result from the inspection fetch, which OperationViewModel passes to c. Only a
 * result with code 1 and a JsonObject payload is parsed into a CyteRexItem plus Extras; any other
 * result is converted with no data.
 */
package com.cyvodex.minzongwei.ui.place.inspect.operation

import com.blankj.utilcode.util.h
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.t
import com.cyvodex.minzongwei.extension.toJsonString
import com.cyvodex.minzongwei.model.Extras
import com.cyvodex.minzongwei.model.Result
import com.cyvodex.minzongwei.model.entity.CyteRexItem
import io.reactivex.functions.Function

object FetchResultMapper : Function<Result<JsonObject>, Result<CyteRexItem>> {

    override fun apply(result: Result<JsonObject>): Result<CyteRexItem> {

        return if (result.code == 1 && result.data is JsonObject) {
            val data = result.data as JsonObject

            var item: CyteRexItem? = null

            data.a("CyteRexItem")?.let {
                item = Gson().fromJson(it, CyteRexItem::class.java)
            }

            var extras: Extras? = null

            // Extras goes through toJsonString before Gson, and only this parse is inside the try.
            // A throw of type t leaves extras null, and the item is still returned.
            data.a("Extras")?.toJsonString()?.let {
                try {
                    extras = Gson().fromJson(it, Extras::class.java)
                } catch (e: t) {
                    h.a("json to object error\n$it")
                }
            }

            result.toObjectResult(item, extras)
        } else
            result.toObjectResult(null)
    }
}
