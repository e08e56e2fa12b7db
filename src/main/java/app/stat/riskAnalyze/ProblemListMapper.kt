/*
 * Turns a raw JSON response into a typed list result for an RxJava map step. On a non-OK code or a
 * non-object payload, it passes the result on with no list. Otherwise it parses the problem
 * statistics array and the optional Extras block.
 */
package app.stat.riskAnalyze

import app.binding.BindingUtils
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.cyvodex.app.base.model.Extras
import com.cyvodex.app.base.model.Result
import com.cyvodex.app.base.model.ResultEnum
import com.cyvodex.app.base.model.entity.IndicatorStatOfProblem
import io.reactivex.functions.Function
import com.blankj.utilcode.util.LogUtils

class ProblemListMapper : Function<Result<JsonObject>, Result<List<IndicatorStatOfProblem>>> {

    override fun apply(result: Result<JsonObject>): Result<List<IndicatorStatOfProblem>> {

        if (result.code != ResultEnum.OK || result.data !is JsonObject){
            return result.toListResult(null)
        }

        val data = result.data as JsonObject

        // A missing key leaves list as null rather than empty, and Gson builds each array element
        // as an IndicatorStatOfProblem.
        val list = data.get("IndicatorStatOfProblemRawList")
                ?.let { Gson().fromJson(it, Array<IndicatorStatOfProblem>::class.java) }
                ?.toList()

        val extras = data.get("Extras")?.let { BindingUtils.toJson2(it) }?.let { json ->
            try {
                Gson().fromJson(json, Extras::class.java)
            } catch (e: Exception) {
                LogUtils.d("json to object error\n$json")
                null
            }
        }

        return result.toListResult(list,extras)
    }
    companion object {
        val instance = ProblemListMapper()
    }
}
