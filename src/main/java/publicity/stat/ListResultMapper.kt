/*
 * Turns a raw JsonObject result into a typed list result and is used as an RxJava map step. Failed
 * or non-object results pass through with no list. Otherwise two keys are read: a JSON array of
 * ranking rows and an optional Extras object.
 */
package publicity.stat

import app.binding.toJson2
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.cyvodex.app.base.model.Extras
import com.cyvodex.app.base.model.Result
import com.cyvodex.app.base.model.ResultEnum
import com.cyvodex.app.base.model.entity.extend.RankByNeedInspectionRaw
import io.reactivex.functions.Function
import com.blankj.utilcode.util.LogUtils

object ListResultMapper :
    Function<Result<JsonObject>, Result<List<RankByNeedInspectionRaw>>> {
    override fun apply(result: Result<JsonObject>): Result<List<RankByNeedInspectionRaw>> {
        return when {
            // Both a non-OK code and a payload that is not a JsonObject lead here. The result
            // keeps its code but carries a null list.
            result.code != ResultEnum.OK || result.data !is JsonObject -> {
                result.toListResult<RankByNeedInspectionRaw>(null)
            }
            else -> {
                val json = result.data as JsonObject
                // A missing key yields null data. Gson errors while parsing this array are not
                // caught here, unlike the Extras parse below.
                val data = json.get("RankByNeedInspectionRawList")?.let {
                    Gson().fromJson(it, Array<RankByNeedInspectionRaw>::class.java)
                }
                // Extras is serialized back to text with toJson2 and then parsed. A parse failure
                // is logged with the text and leaves extras null.
                val extras = json.get("Extras")?.toJson2()?.let { text ->
                    try {
                        Gson().fromJson(text, Extras::class.java)
                    } catch (e: Exception) {
                        LogUtils.e("json to object error\n$text")
                        null
                    }
                }
                // Null data stays null rather than becoming an empty list.
                result.toListResult(data?.toList(), extras)
            }
        }
    }
}
