/*
 * Maps the reply for a further page of a batch search into a typed list result;
 * CyteRexBatchSearchViewModel.onLoadMore maps with it. Its parsing matches the first-page mapper:
 * Gson reads the items from CyteRexBatchsRawList, and the Extras element is stringified and parsed
 * separately, so a missing or broken Extras leaves the items unaffected.
 */
package app.inspection.batch.search

import app.binding.BindingUtils
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.cyvodex.app.base.model.Extras
import com.cyvodex.app.base.model.Result
import com.cyvodex.app.base.model.ResultEnum
import com.cyvodex.app.base.model.entity.extend.CyteRexBatchsRaw
import com.blankj.utilcode.util.LogUtils
import io.reactivex.functions.Function

object MorePageResultMapper : Function<Result<JsonObject>, Result<List<CyteRexBatchsRaw>>> {
    override fun apply(result: Result<JsonObject>): Result<List<CyteRexBatchsRaw>> {
        if (result.code == ResultEnum.OK && result.data is JsonObject) {
            var json: JsonObject = result.data as JsonObject

            var itemsJson = json.get("CyteRexBatchsRawList")
            // No CyteRexBatchsRawList key means null items; malformed item JSON throws, and the
            // load-more stream receives it as an error.
            var items = if (itemsJson != null) Gson().fromJson(
                itemsJson,
                Array<CyteRexBatchsRaw>::class.java
            ) else null
            var extrasJson = json.get("Extras")
            var extras: Extras? = null
            if (extrasJson != null) {
                var extrasString = BindingUtils.toJson2(extrasJson)
                // Extras that fail to parse are logged as text and left null; the page
                // items still come back.
                try {
                    extras = Gson().fromJson(extrasString, Extras::class.java)
                } catch (e: Exception) {
                    LogUtils.d("json to object error\n$extrasString")
                }
            }
            return result.toListResult(items?.toList(), extras)
        }
        // Non-OK codes and non-object data both return a result with a null item list.
        return result.toListResult(null)
    }
}
