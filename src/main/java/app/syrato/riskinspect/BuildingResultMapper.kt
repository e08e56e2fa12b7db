/*
 * Maps a server result holding a JSON object into a result holding a parsed building and optional
 * extras, and is used as an RxJava map step after the check request. A result with a non-OK code
 * or a payload that is not an object passes on with no data.
 */
package app.syrato.riskinspect

import app.binding.toJson2
import com.cyvodex.app.base.model.Extras
import com.cyvodex.app.base.model.Result
import com.cyvodex.app.base.model.ResultEnum
import com.cyvodex.app.base.model.entity.CyteRexBuilding
import com.blankj.utilcode.util.LogUtils
import com.google.gson.Gson
import com.google.gson.JsonObject
import io.reactivex.functions.Function

object BuildingResultMapper
    : Function<Result<JsonObject>,
        Result<CyteRexBuilding>> {

    override fun apply(result: Result<JsonObject>): Result<CyteRexBuilding> {
        return if (result.code != ResultEnum.OK
                || result.data !is JsonObject)
            result.toObjectResult(null)
        else {
            val json = result.data as JsonObject
            val data = json.get("CyteRexBuilding")
            val building = data?.let { Gson().fromJson(it, CyteRexBuilding::class.java) }
            val extrasJson = json.get("Extras")?.toJson2()
            // Extras that fail to deserialize are logged and replaced with null, so the building
            // part of the result still goes through.
            val extras = try {
                extrasJson?.let { Gson().fromJson(it, Extras::class.java) }
            } catch (e: Exception) {
                LogUtils.d("json to object error\n$extrasJson")
                null
            }
            result.toObjectResult(building, extras)
        }
    }
}
