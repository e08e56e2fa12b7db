/*
 * Turns the raw JSON reply into a typed list result for the paged list. A reply that is not OK or
 * holds no JSON object is passed on with a null list. Otherwise the rows are read from one array
 * field, and optional Extras from another. Extras that fail to parse are logged and dropped, so
 * the list is still returned.
 */
package schedule.progress

import app.binding.toJson2
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.cyvodex.app.base.model.Extras
import com.cyvodex.app.base.model.Result
import com.cyvodex.app.base.model.ResultEnum
import com.cyvodex.app.base.model.entity.extend.CyteRexBatchProgress
import com.blankj.utilcode.util.LogUtils
import io.reactivex.functions.Function

object ScheduleListMapper : Function<Result<JsonObject>, Result<List<CyteRexBatchProgress>>> {
    override fun apply(data: Result<JsonObject>): Result<List<CyteRexBatchProgress>> {
        if (data.code != ResultEnum.OK || data.data !is JsonObject) {
            return data.toListResult<CyteRexBatchProgress>(null)
        }

        val jsonObject = data.data as JsonObject
        // A missing array key gives a null list, which is passed on unchanged.
        val list = jsonObject.get("CyteRexBatchProgressRawList")?.let {
            Gson().fromJson(it,
                    Array<CyteRexBatchProgress>::class.java)
        }
        val extras = jsonObject.get("Extras")?.let { element ->
            val json = element.toJson2()

            // Only Extras parsing is guarded; a bad Extras object becomes null after its JSON text
            // is logged.
            try {
                Gson().fromJson(json, Extras::class.java)
            } catch (e: Exception) {
                LogUtils.e("json to object error\n$json")
                null
            }
        }
        // The parsed array is turned into a List, and the original result's status is carried over
        // by toListResult.
        return data.toListResult(list?.toList(), extras)
    }
}
