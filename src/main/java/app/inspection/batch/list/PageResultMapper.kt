/*
 * Turns the JSON reply for a later batch-list page into a typed list result; the list view model's
 * load-more path maps with it. Items come from CyteRexBatchsRawList via Gson. Extras is converted
 * to a string and parsed on its own, so either part may end up null without affecting the other.
 */
package app.inspection.batch.list

import app.binding.BindingUtils
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.cyvodex.app.base.model.Extras
import com.cyvodex.app.base.model.Result
import com.cyvodex.app.base.model.ResultEnum
import com.cyvodex.app.base.model.entity.extend.CyteRexBatchsRaw
import com.blankj.utilcode.util.LogUtils
import io.reactivex.functions.Function

object PageResultMapper : Function<Result<JsonObject>, Result<List<CyteRexBatchsRaw>>> {
    override fun apply(result: Result<JsonObject>): Result<List<CyteRexBatchsRaw>> {
        if (result.code == ResultEnum.OK && result.data is JsonObject) {
            val json: JsonObject = result.data as JsonObject

            val itemsJson = json.get("CyteRexBatchsRawList")
            // An absent key leaves items null, but a malformed array throws from apply and reaches
            // the stream as an error.
            val items = if (itemsJson != null) Gson().fromJson(
                itemsJson,
                Array<CyteRexBatchsRaw>::class.java
            ) else null
            val extrasJson = json.get("Extras")
            var extras: Extras? = null
            // Bad Extras text is logged and extras stays null, so the items are still
            // returned.
            if (extrasJson != null) {
                var extrasString = BindingUtils.toJson2(extrasJson)
                try {
                    extras = Gson().fromJson(extrasString, Extras::class.java)
                } catch (e: Exception) {
                    LogUtils.d("json to object error\n$extrasString")
                }
            }
            return result.toListResult(items?.toList(), extras)
        }
        // A failed code or non-object data produces a result carrying a null list.
        return result.toListResult(null)
    }

}
