package com.cyvodex.app.base.model.param

import com.blankj.utilcode.util.TimeUtils
import java.text.SimpleDateFormat

class PlaceMarkingItemParam(
    var Project_ID:String? = null,
    var Date1: Long,
    var Place_ID:String,
    var ListBy: String
) {
    /**
     * Only Project_ID may be left out. Date1, Place_ID and ListBy are non-null and always sent.
     */
    fun toMap(): Map<String, String> {
        return mutableMapOf<String, String>().apply {
            if (Project_ID != null) put(::Project_ID.name, Project_ID!!)
            put(::Date1.name, TimeUtils.millis2String(Date1, SimpleDateFormat("yyyy-MM-dd")))
            put(::Place_ID.name, Place_ID)
            put(::ListBy.name,ListBy)
        }
    }
}
