/*
 * Query parameters for place marking at one place on one date, which toMap turns into a string
 * map.
 */
package com.cyvodex.app.base.model.param

import com.blankj.utilcode.util.TimeUtils
import java.text.SimpleDateFormat
import com.google.gson.annotations.SerializedName

class PlaceMarkingItemParam(
    @SerializedName("Project_ID") var project_ID:String? = null,
    @SerializedName("Date1") var date1: Long,
    @SerializedName("Place_ID") var place_ID:String,
    @SerializedName("ListBy") var listBy: String
) {
    fun toMap(): Map<String, String> {
        return mutableMapOf<String, String>().apply {
            // Only project_ID is optional. date1 becomes a yyyy-MM-dd string, and listBy is put
            // unchanged under the key "listBy".
            if (project_ID != null) put(::project_ID.name, project_ID!!)
            put(::date1.name, TimeUtils.millis2String(date1, SimpleDateFormat("yyyy-MM-dd")))
            put(::place_ID.name, place_ID)
            put(::listBy.name,listBy)
        }
    }
}
