/*
 * Indicator filter with six optional fields. toMap writes only the non-null ones, turning Ints
 * into decimal strings and date1 from epoch milliseconds into a yyyy-MM-dd day.
 */
package com.cyvodex.app.base.model.param

import com.blankj.utilcode.util.TimeUtils
import java.text.SimpleDateFormat
import com.google.gson.annotations.SerializedName

/**
 * 指标筛选
 */
class IndicatorParam(
    @SerializedName("Project_ID") var project_ID: String? = null,
    @SerializedName("Date1") var date1: Long? = null,
    @SerializedName("Organization_ID") var organization_ID: String? = null,
    @SerializedName("ReligionCode") var religionCode: Int? = null,
    @SerializedName("Status") var status: Int? = null,
    @SerializedName("IndicatorLevel2_ID") var indicatorLevel2_ID: String? = null
) {
    fun toMap(): Map<String, String> {
        return mutableMapOf<String, String>().apply {
            if (project_ID != null) put(::project_ID.name, project_ID!!)
            // Each call builds a new SimpleDateFormat, so no formatter is shared between threads.
            // The day is taken in the default time zone.
            if (date1 != null) put(::date1.name, TimeUtils.millis2String(date1!!, SimpleDateFormat("yyyy-MM-dd")))
            if (organization_ID != null) put(::organization_ID.name, organization_ID!!)
            if (religionCode != null) put(::religionCode.name, religionCode.toString())
            if (status != null) put(::status.name, status.toString())
            if (indicatorLevel2_ID != null) put(::indicatorLevel2_ID.name, indicatorLevel2_ID!!)
        }
    }
}
