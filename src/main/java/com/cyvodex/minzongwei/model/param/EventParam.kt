/*
 * Collects event query filters and turns them into a string map through toMap. Status is always
 * included. Every other key appears only when its property is non-null, so unset filters are left
 * out rather than sent as empty values.
 */
package com.cyvodex.minzongwei.model.param

import com.blankj.utilcode.util.q
import java.text.SimpleDateFormat

class EventParam(
    var Status: Int,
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
     * 转化为map
     */
    fun toMap(): Map<String, String> = mutableMapOf<String, String>().apply {
        // Status is a non-null Int, so it is always present as decimal text; for example, 2
        // becomes "2".
        this["Status"] = Status.toString()
        ListBy?.let {
            this["ListBy"] = it
        }
        ProvinceName?.let {
            this["ProvinceName"] = it
        }
        Date1?.let {
            // Date1 is passed to q.a together with a yyyy-MM-dd SimpleDateFormat, and the result
            // is stored. A new formatter is built on each call.
            this["Date1"] = q.a(it, SimpleDateFormat("yyyy-MM-dd"))
        }
        CityName?.let {
            this["CityName"] = it
        }
        AreaName?.let {
            this["AreaName"] = it
        }
        TownName?.let {
            this["TownName"] = it
        }
        VillageName?.let {
            this["VillageName"] = it
        }
        Organization_ID?.let {
            this["Organization_ID"] = it
        }
        EventType_ID?.let {
            this["EventType_ID"] = it
        }
    }

}
