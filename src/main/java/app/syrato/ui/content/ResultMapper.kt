/*
 * Turns the raw JSON result of the building list call into a typed list result for the view
 * model's request stream. A non-OK code, or data that is not a JSON object, yields a result with a
 * null list. Otherwise the PlaceBuildings array and the optional Extras object are parsed with
 * Gson, and both go to toListResult.
 */
package app.syrato.ui.content

import app.binding.BindingUtils
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.cyvodex.app.base.model.Extras
import com.cyvodex.app.base.model.Result
import com.cyvodex.app.base.model.ResultEnum
import com.cyvodex.app.base.model.entity.PlaceBuilding
import com.blankj.utilcode.util.LogUtils
import io.reactivex.functions.Function

object ResultMapper : Function<Result<JsonObject>, Result<List<PlaceBuilding>>> {
    override fun apply(jsonResult: Result<JsonObject>): Result<List<PlaceBuilding>> {
        if (jsonResult.code != ResultEnum.OK || jsonResult.data !is JsonObject) {
            return jsonResult.toListResult(null)
        }
        val jsonObject = jsonResult.data as JsonObject
        val data = jsonObject["PlaceBuildings"]
        var result: Array<PlaceBuilding>? = null
        // A missing key leaves the list null. A malformed array is not caught here, unlike Extras,
        // so the exception leaves apply and ends the Rx stream with an error.
        if (data != null) result = Gson().fromJson(data, Array<PlaceBuilding>::class.java)
        val extrasJson = jsonObject["Extras"]
        var extras: Extras? = null
        if (extrasJson != null) {
            val json = BindingUtils.toJson(extrasJson)
            extras = try {
                Gson().fromJson(json, Extras::class.java)
            } catch (e: Exception) {
                LogUtils.d("json to object error\n$json")
                null
            }
        }
        return jsonResult.toListResult(result?.toList(), extras)
    }
}
