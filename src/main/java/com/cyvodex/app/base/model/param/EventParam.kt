package com.cyvodex.app.base.model.param

import com.blankj.utilcode.util.TimeUtils
import java.text.SimpleDateFormat

class EventParam(
    var Status: Int,
    /**
     * EventListTypeEnum
     */
    var ListBy: String? = null,
    var Date1: Long? = null,
    var ProvinceName: String? = null,
    var CityName: String? = null,
    var AreaName: String? = null,
    var TownName: String? = null,
    var VillageName: String? = null,
    var Organization_ID: String? = null,
    var EventType_ID: String? = null
) {

    /**
     * Keys are taken from the property names, so renaming a property changes the request key. Null
     * fields are left out, and Status is always sent.
     */
    fun toMap(): Map<String, String> {
        return mutableMapOf<String, String>().apply {
            put(::Status.name, Status.toString())
            // The `!!` is needed because a mutable property cannot be smart-cast after its null
            // check.
            if (ListBy != null) put(::ListBy.name, ListBy!!)
            if (ProvinceName != null) put(::ProvinceName.name, ProvinceName!!)
            // Formatted in the device's default time zone. For example, Date1 = 0 gives
            // "1970-01-01" at UTC+8 but "1969-12-31" at UTC-5.
            if (Date1 != null) put(::Date1.name, TimeUtils.millis2String(Date1!!, SimpleDateFormat("yyyy-MM-dd")))
            if (CityName != null) put(::CityName.name, CityName!!)
            if (AreaName != null) put(::AreaName.name, AreaName!!)
            if (TownName != null) put(::TownName.name, TownName!!)
            if (VillageName != null) put(::VillageName.name, VillageName!!)
            if (Organization_ID != null) put(::Organization_ID.name, Organization_ID!!)
            if (EventType_ID != null) put(::EventType_ID.name, EventType_ID!!)

        }
    }

}
