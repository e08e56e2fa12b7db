package app.cyterex.batch

import app.binding.BindingUtils
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.cyvodex.app.base.model.Extras
import com.cyvodex.app.base.model.Result
import com.cyvodex.app.base.model.ResultEnum
import com.cyvodex.app.base.model.entity.extend.CyteRexBatchsRaw
import com.blankj.utilcode.util.LogUtils
import io.reactivex.functions.Function

/**
 * 场所分页数据
 */
object BatchPageParser : Function<Result<JsonObject>, Result<List<CyteRexBatchsRaw>>> {
    /**
     * A null or non-1 code, or data that is not a JSON object, gives a result with a null list and
     * no extras.
     */
    override fun apply(result: Result<JsonObject>): Result<List<CyteRexBatchsRaw>> {
        val code = result.code
        val t = result.data
        return if (code == null || code != ResultEnum.OK || t !is JsonObject) {
            result.toListResult(null)
        } else {
            // A missing list key gives a null list, not an empty one. Gson errors here are not
            // caught.
            val array = t.get("CyteRexBatchsRawList")?.let { Gson().fromJson(it, Array<CyteRexBatchsRaw>::class.java) }
            // If the extras fail to parse, the error is logged and extras is null; the list is
            // still returned.
            val extras: Extras? = t.get("Extras")?.let {
                val json = BindingUtils.toJson2(it)
                var ext: Extras? = null
                json?.let { json ->
                    try {
                        ext = Gson().fromJson(json, Extras::class.java)
                    } catch (e: Exception) {
                        LogUtils.e("json to object error\n$json")
                    }
                }
                ext
            }
            return result.toListResult(array?.asIterable()?.toList(), extras)

        }
    }
}
