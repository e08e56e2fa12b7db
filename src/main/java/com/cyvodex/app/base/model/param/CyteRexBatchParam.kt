/*
 * Holds optional filters for a batch inspection query, and toMap turns the fields that are set
 * into a string map. Gson can also serialize the same object, using the capitalised names given in
 * @SerializedName.
 */
package com.cyvodex.app.base.model.param

import com.blankj.utilcode.util.TimeUtils
import java.text.SimpleDateFormat
import com.google.gson.annotations.SerializedName

/**
 * 地点检查参数
 */
class CyteRexBatchParam(
    @SerializedName("Date1") var date1: Long? = null,
    @SerializedName("Status") var status: Int? = null,
    /**
     * @see [InspectionBatchTypeEnum]
     */
    @SerializedName("ListBy") var listBy: String? = null,
    @SerializedName("Project_ID") var project_ID: String? = null,
    @SerializedName("Organization_ID") var organization_ID: String? = null,
    @SerializedName("ReligionCode") var religionCode: Int? = null,
    @SerializedName("Place_ID") var place_ID: String? = null,
    @SerializedName("Keyword") var keyword: String? = null,
    @SerializedName("FinishType") var finishType: Int? = null
) {

    fun toMap(): Map<String, String> {
        return mutableMapOf<String, String>().apply {
            if (date1 != null) put(::date1.name, TimeUtils.millis2String(date1!!, SimpleDateFormat("yyyy-MM-dd")))
            if (status != null) put(::status.name, status.toString())
            if (listBy != null) put(::listBy.name, listBy!!)
            if (project_ID != null) put(::project_ID.name, project_ID!!)
            if (organization_ID != null) put(::organization_ID.name, organization_ID!!)
            if (place_ID != null) put(::place_ID.name, place_ID!!)
            if (religionCode != null) put(::religionCode.name, religionCode.toString())
            if (keyword != null) put(::keyword.name, keyword!!)
            if (finishType != null) put(::finishType.name, finishType.toString())
        }
    }

}
