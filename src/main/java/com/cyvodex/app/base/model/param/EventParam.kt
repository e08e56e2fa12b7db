/*
 * Filters for an event list: status is required and every other field is optional. toMap turns the
 * object into a string map that holds only the fields that are set.
 */
package com.cyvodex.app.base.model.param

import com.blankj.utilcode.util.TimeUtils
import java.text.SimpleDateFormat
import com.google.gson.annotations.SerializedName

class EventParam(
    @SerializedName("Status") var status: Int,
    /**
     * EventListTypeEnum
     */
    @SerializedName("ListBy") var listBy: String? = null,
    @SerializedName("Date1") var date1: Long? = null,
    @SerializedName("ProvinceName") var provinceName: String? = null,
    @SerializedName("CityName") var cityName: String? = null,
    @SerializedName("AreaName") var areaName: String? = null,
    @SerializedName("TownName") var townName: String? = null,
    @SerializedName("VillageName") var villageName: String? = null,
    @SerializedName("Organization_ID") var organization_ID: String? = null,
    @SerializedName("EventType_ID") var eventType_ID: String? = null
) {

    fun toMap(): Map<String, String> {
        return mutableMapOf<String, String>().apply {
            // status is non-null, so its key is always present; a status of 2 is put as "2".
            put(::status.name, status.toString())
            if (listBy != null) put(::listBy.name, listBy!!)
            if (provinceName != null) put(::provinceName.name, provinceName!!)
            if (date1 != null) put(::date1.name, TimeUtils.millis2String(date1!!, SimpleDateFormat("yyyy-MM-dd")))
            if (cityName != null) put(::cityName.name, cityName!!)
            if (areaName != null) put(::areaName.name, areaName!!)
            if (townName != null) put(::townName.name, townName!!)
            if (villageName != null) put(::villageName.name, villageName!!)
            if (organization_ID != null) put(::organization_ID.name, organization_ID!!)
            if (eventType_ID != null) put(::eventType_ID.name, eventType_ID!!)

        }
    }

}
