/*
 * Maps the raw read result in CyteRexViewModel.loadDetail to a result holding a CyteRexItem. Only
 * an OK code with object data is parsed: the "CyteRexItem" key becomes the item and the "Extras"
 * key, if present, becomes the extras. Any other input goes to toObjectResult with null.
 */
package app.inspection.place2

import com.cyvodex.app.base.model.Extras
import com.cyvodex.app.base.model.Result
import com.cyvodex.app.base.model.ResultEnum
import com.cyvodex.app.base.model.entity.CyteRexItem

import app.binding.toJson2
import com.google.gson.Gson
import com.google.gson.JsonObject
import io.reactivex.functions.Function
import com.blankj.utilcode.util.LogUtils

object PlaceItemParser : Function<Result<JsonObject>, Result<CyteRexItem>> {

    override fun apply(t: Result<JsonObject>): Result<CyteRexItem> {
        return if (t.code == ResultEnum.OK && t.data is JsonObject) {
            (t.data as JsonObject).run {
                val itemClass = get("CyteRexItem")?.let {
                    // A missing "CyteRexItem" key gives null data. A malformed one is not
                    // caught here and reaches the subscriber's onError.
                    Gson().fromJson(it, CyteRexItem::class.java)
                }
                // A malformed Extras value is logged and dropped, so extras become null while the
                // item still parses.
                val extrasRaw = this.get("Extras")?.toJson2()?.let {
                    try { Gson().fromJson(it, Extras::class.java) } catch (e: Exception) { LogUtils.e("json to object error"+"\n"+it); null }
                }
                t.toObjectResult(itemClass, extrasRaw)
            }
        } else t.toObjectResult(null)
    }

}
