package com.cyvodex.app.base.model.param

import com.blankj.utilcode.util.TimeUtils
import java.text.SimpleDateFormat

/**
 * 地点检查参数
 */
class CyteRexBatchParam(
    var Date1: Long? = null,
    var Status: Int? = null,
    /**
     * @see [InspectionBatchTypeEnum]
     */
    var ListBy: String? = null,
    var Project_ID: String? = null,
    var Organization_ID: String? = null,
    var ReligionCode: Int? = null,
    var Place_ID: String? = null,
    var Keyword: String? = null,
    var FinishType: Int? = null
) {

    /**
     * Null fields are omitted and keys follow the property names. Date1 becomes a yyyy-MM-dd day
     * in the device's default time zone.
     */
    fun toMap(): Map<String, String> {
        return mutableMapOf<String, String>().apply {
            if (Date1 != null) put(::Date1.name, TimeUtils.millis2String(Date1!!, SimpleDateFormat("yyyy-MM-dd")))
            if (Status != null) put(::Status.name, Status.toString())
            if (ListBy != null) put(::ListBy.name, ListBy!!)
            if (Project_ID != null) put(::Project_ID.name, Project_ID!!)
            if (Organization_ID != null) put(::Organization_ID.name, Organization_ID!!)
            if (Place_ID != null) put(::Place_ID.name, Place_ID!!)
            if (ReligionCode != null) put(::ReligionCode.name, ReligionCode.toString())
            // An empty Keyword is not null, so it is still sent with an empty value.
            if (Keyword != null) put(::Keyword.name, Keyword!!)
            if (FinishType != null) put(::FinishType.name, FinishType.toString())
        }
    }

}
