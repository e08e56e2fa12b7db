/*
 * Converts a raw JSON response of place statistics into a list result for the paging view model.
 * When the code is OK and the payload is a JSON object, the array under
 * IndicatorStatOfPlacesByProblemRawList is parsed with Gson into IndicatorStatOfPlacesByProblem
 * entries, copied into a BaseEntity list and wrapped with res.toListResult. Any other response
 * yields an empty list.
 */
package app.inspection.stat.problem.statistics

import app.binding.BindingUtils
import com.blankj.utilcode.util.LogUtils
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.cyvodex.app.base.model.Extras
import com.cyvodex.app.base.model.Result
import com.cyvodex.app.base.model.ResultEnum
import com.cyvodex.app.base.model.entity.BaseEntity
import com.cyvodex.app.base.model.entity.IndicatorStatOfPlacesByProblem
import io.reactivex.functions.Function

object PlaceStatsMapper : Function<Result<JsonObject?>, Result<List<BaseEntity>>> {
    override fun apply(res: Result<JsonObject?>): Result<List<BaseEntity>> {
        val list: MutableList<BaseEntity> = ArrayList()

        val raw = if (res.code == ResultEnum.OK && res.data is JsonObject) {
            val rawValues = res.data as JsonObject
            val elements = rawValues.get("IndicatorStatOfPlacesByProblemRawList")
            // A missing key leaves places null and the result empty; a malformed array is not
            // caught here, so the exception leaves apply and RxJava's map turns it into an error.
            val places = if (elements != null)
                Gson().fromJson(
                    elements,
                    Array<IndicatorStatOfPlacesByProblem>::class.java
                )
            else null
            var extra: Extras? = null
            // A failed Extras parse is only logged, leaving extra null.
            rawValues.get("Extras")?.let { BindingUtils.toJson2(it) }?.let {
                try {
                    extra = Gson().fromJson(it, Extras::class.java)
                } catch (e: Exception) {
                    LogUtils.d("json to object error\n$it")
                }
            }
            res.toListResult(
                places?.toList(),
                extra
            )
        } else {
            res.toListResult(null)
        }

        raw.data?.let {
            list.addAll(it)
        }
        return res.toListResult(list)
    }
}
