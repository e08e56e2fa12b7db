/*
 * Holds optional filters for a list and turns them into a string-to-string parameter map. toMap
 * adds a key only for fields that are not null, so unset filters are left out of the map rather
 * than sent as empty values.
 */
package com.cyvodex.minzongwei.model.param

import com.blankj.utilcode.util.TimeUtils

import java.text.SimpleDateFormat

class CyteRexBatchParam(
    // Date1 列表参数 时间(年 月 日)
    var Date1: Long? = null,

    // Status 列表参数 状态
    var Status: Int? = null,

    // ListBy 列表排序方式
    var ListBy: String? = null,

    // 项目的dataId
    var Project_ID: String? = null,

    // 场所所在的地区(组织机构)的dataId
    var Organization_ID: String? = null,

    var ReligionCode: Int? = null,


    var Place_ID: String? = null,

    var Keyword: String? = null
) {
    fun toMap(): MutableMap<String, String> {
        val map = mutableMapOf<String, String>()
        // Date1 is in epoch milliseconds and is written as year-month-day in the device's default
        // time zone, so the time of day is dropped.
        Date1?.let {
            map["Date1"] = TimeUtils.millis2String(it, SimpleDateFormat("yyyy-MM-dd"))
        }
        Status?.let {
            map["Status"] = "$it"
        }

        ListBy?.let {
            map["ListBy"] = it
        }
        Project_ID?.let {
            map["Project_ID"] = it
        }
        Organization_ID?.let {
            map["Organization_ID"] = it
        }
        Place_ID?.let {
            map["Place_ID"] = it
        }
        // ReligionCode and Status are written as plain decimal text, for example 3 becomes "3".
        ReligionCode?.let {
            map["ReligionCode"] = it.toString()
        }
        Keyword?.let {
            map["Keyword"] = it
        }
        return map
    }
}
