package com.cyvodex.app.base.model.param

import com.blankj.utilcode.util.TimeUtils
import java.text.SimpleDateFormat

/**
 * 指标筛选
 */
class IndicatorParam(
    var Project_ID: String? = null,
    var Date1: Long? = null,
    var Organization_ID: String? = null,
    var ReligionCode: Int? = null,
    var Status: Int? = null,
    var IndicatorLevel2_ID: String? = null
) {
    /**
     * Every field is optional, so with all of them null this returns an empty map. Keys follow the
     * property names.
     */
    fun toMap(): Map<String, String> {
        return mutableMapOf<String, String>().apply {
            if (Project_ID != null) put(::Project_ID.name, Project_ID!!)
            if (Date1 != null) put(::Date1.name, TimeUtils.millis2String(Date1!!, SimpleDateFormat("yyyy-MM-dd")))
            if (Organization_ID != null) put(::Organization_ID.name, Organization_ID!!)
            // The Int is sent as its decimal text, e.g. 3 becomes "3".
            if (ReligionCode != null) put(::ReligionCode.name, ReligionCode.toString())
            if (Status != null) put(::Status.name, Status.toString())
            if (IndicatorLevel2_ID != null) put(::IndicatorLevel2_ID.name, IndicatorLevel2_ID!!)
        }
    }
}
