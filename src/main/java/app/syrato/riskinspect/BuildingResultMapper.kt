package app.syrato.riskinspect

import app.binding.toJson2
import com.cyvodex.app.base.model.Extras
import com.cyvodex.app.base.model.Result
import com.cyvodex.app.base.model.entity.CyteRexBuilding
import j.b.a.b.p_2
import j.h.b.Gson
import j.h.b.JsonObject
import k.a.p.Function

object BuildingResultMapper
    : Function<Result<JsonObject>,
        Result<CyteRexBuilding>> {

    override fun apply(result: Result<JsonObject>): Result<CyteRexBuilding> {
        // A code other than 1, or data that is not a JSON object, passes through with null data.
        return if (result.code != 1
                || result.data !is JsonObject)
            result.toObjectResult(null)
        else {
            val json = result.data as JsonObject
            val data = json.l("CyteRexBuilding")
            val building = data?.let { Gson().fromJson(it, CyteRexBuilding::class.java) }
            val jo = json.l("Extras")?.toJson2()
            // Unreadable Extras become null, but the building is still returned.
            val extras = try {
                jo?.let { Gson().fromJson(it, Extras::class.java) }
            } catch (e: Exception) {
                p_2.H("json to object error\n$jo")
                null
            }
            result.toObjectResult(building, extras)
        }
    }
}
