/*
 * Parses the reply for the first page of a batch search into a typed list result;
 * CyteRexBatchSearchViewModel.onRefresh maps with it before switching threads. Items under
 * CyteRexBatchsRawList and the Extras object are read independently with Gson, so either one can
 * be null without affecting the other.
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

object FirstPageResultMapper : Function<Result<JsonObject>, Result<List<CyteRexBatchsRaw>>> {
    override fun apply(result: Result<JsonObject>): Result<List<CyteRexBatchsRaw>> {
        if (result.code == ResultEnum.OK && result.data is JsonObject) {
            var json: JsonObject = result.data as JsonObject

            var itemsJson = json.get("CyteRexBatchsRawList")
            // A missing key gives null items; an array Gson cannot parse throws, and the Rx stream
            // then ends with that error.
            var items = if (itemsJson != null) Gson().fromJson(
                itemsJson,
                Array<CyteRexBatchsRaw>::class.java
            ) else null
            var extrasJson = json.get("Extras")
            var extras: Extras? = null
            if (extrasJson != null) {
                var extrasString = BindingUtils.toJson2(extrasJson)
                // On a parse failure the Extras text is logged and extras stays null,
                // while the items are still returned.
                try {
                    extras = Gson().fromJson(extrasString, Extras::class.java)
                } catch (e: Exception) {
                    LogUtils.d("json to object error\n$extrasString")
                }
            }
            return result.toListResult(items?.toList(), extras)
        }
        // When the code is not OK or data is not a JSON object, the result carries a null item
        // list.
        return result.toListResult(null)
    }

}
