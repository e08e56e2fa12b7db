/*
 * Turns a raw JSON result into a typed list of progress entries with optional Extras.
 * CyteRexBatchViewModel applies it in its map step. Only an OK code with JsonObject data is
 * parsed; any other result becomes a list result with null data.
 */
package app.firesafety.cyterex.batch

import app.binding.toJson
import com.blankj.utilcode.util.LogUtils
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.cyvodex.app.base.model.Extras
import com.cyvodex.app.base.model.Result
import com.cyvodex.app.base.model.ResultEnum
import com.cyvodex.app.base.model.entity.extend.CyteRexBatchProgress
import io.reactivex.functions.Function

internal object ResponseMapper : Function<Result<JsonObject>, Result<List<CyteRexBatchProgress>>> {

    override fun apply(t: Result<JsonObject>): Result<List<CyteRexBatchProgress>> =
        if (t.code == ResultEnum.OK && t.data is JsonObject) {
            val data = t.data as JsonObject
            // A missing key leaves rawList null. Gson errors here are not caught, so they travel
            // down the stream.
            val rawList = data["CyteRexBatchProgressRawList"]?.let {
                Gson().fromJson(it, Array<CyteRexBatchProgress>::class.java)
            }
            // Extras is serialised to text and then parsed. A parse failure is logged with the
            // text and treated as no extras.
            val extrasJson = data["Extras"]?.toJson()
            val extras = extrasJson?.let {
                try {
                    Gson().fromJson(it, Extras::class.java)
                } catch (e: Exception) {
                    LogUtils.e("json to object error\n$it")
                    null
                }
            }
            t.toListResult(rawList?.toList(), extras)
        } else {
            t.toListResult(null)
        }
}
