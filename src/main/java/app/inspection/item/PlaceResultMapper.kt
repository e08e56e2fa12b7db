/*
 * Converts a place-lookup response from raw JSON into a typed Result carrying a Place and optional
 * Extras. It reads the "Place" and "Extras" members of the response object with Gson.
 */
package app.inspection.item

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.cyvodex.app.base.model.Extras
import com.cyvodex.app.base.model.Result
import com.cyvodex.app.base.model.ResultEnum
import com.cyvodex.app.base.model.entity.Place

import app.binding.toJson2
import com.blankj.utilcode.util.LogUtils

import io.reactivex.functions.Function

object PlaceResultMapper : Function<Result<JsonObject>, Result<Place>> {
    override fun apply(data: Result<JsonObject>): Result<Place> {
        // A non-OK code or a payload that is not a JSON object yields a result with no place.
        return if(data.code != ResultEnum.OK || data.data !is JsonObject ) {
            data.toObjectResult<Place>(null)
        }else {
            val placeJson = (data.data as JsonObject).get("Place")
            // A missing "Place" member gives a null place, not an error.
            val place = if(placeJson!=null){
                Gson().fromJson(placeJson,Place::class.java)
            }else null
            val extrasJson = (data.data as JsonObject).get("Extras")
            // Extras are serialised back to a string before parsing.
            val extrasStr= extrasJson?.toJson2()
            val extras = if(extrasStr!=null){
                // A malformed Extras payload is logged and dropped, so the place is still
                // returned.
                try {
                    Gson().fromJson(extrasStr,Extras::class.java)
                }catch (e:Exception){
                    LogUtils.e("json to object error\n$extrasStr")
                    null
                }
               }else null

            data.toObjectResult<Place>(place,extras)
        }
    }


}
