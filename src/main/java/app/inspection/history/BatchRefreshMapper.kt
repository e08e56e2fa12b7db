/*
 * Turns the JSON response for the first page of batches into a typed list result with optional
 * extras. CyteRexHistoryViewModel.onRefresh applies it through RxJava map, and BatchMoreMapper
 * does the same for later pages.
 */
package app.inspection.history

import app.binding.toJson2
import com.blankj.utilcode.util.LogUtils
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.cyvodex.app.base.model.Extras
import com.cyvodex.app.base.model.Result
import com.cyvodex.app.base.model.ResultEnum
import com.cyvodex.app.base.model.entity.extend.CyteRexBatchsRaw
import io.reactivex.functions.Function

object BatchRefreshMapper : Function<Result<JsonObject>,
        Result<List<CyteRexBatchsRaw>>> {

    override fun apply(t: Result<JsonObject>): Result<List<CyteRexBatchsRaw>> {
        return if (t.code == ResultEnum.OK && t.data is JsonObject) {
            val json = t.data as JsonObject

            // A missing CyteRexBatchsRawList key makes json.get return null, so the result carries
            // a null list rather than an empty one.
            val raws = json.get("CyteRexBatchsRawList")?.let {
                Gson().fromJson(it, Array<CyteRexBatchsRaw>::class.java)
            }
            val extraJsonObject = json.get("Extras")

            // An Extras value that Gson cannot parse is logged with its JSON text and dropped, so
            // the list still reaches toListResult.
            val extra = extraJsonObject?.toJson2()?.let {
                try {
                    Gson().fromJson(it, Extras::class.java)
                } catch (e: Exception) {
                    LogUtils.e("json to object error\n$it")
                    null
                }
            }

            t.toListResult(raws?.toList(), extra)
        } else {
            t.toListResult(null)
        }
    }
}
