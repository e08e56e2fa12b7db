/*
 * Parameters for one list entry, where only Project_ID is optional. toMap always writes Date1,
 * Place_ID and Status, and adds Project_ID only when it is set.
 */
package com.cyvodex.minzongwei.model.param

import com.blankj.utilcode.util.TimeUtils

import java.text.SimpleDateFormat

class CyteRexItemParam(
    // 项目的dataId
    var Project_ID: String? = null,

    // 列表参数 时间(年 月 日)
    var Date1: Long,

    // 场所id
    var Place_ID: String,

    // 列表参数 状态
    var Status: Int
) {
    fun toMap(): MutableMap<String, String> {
        val map = mutableMapOf<String, String>()
        Project_ID?.let {
            map["Project_ID"] = it
        }

        // Date1 uses the same yyyy-MM-dd rendering in the default time zone, so the time of day is
        // lost.
        map["Date1"] = TimeUtils.millis2String(Date1, SimpleDateFormat("yyyy-MM-dd"))

        map["Place_ID"] = Place_ID

        map["Status"] = "$Status"
        return map
    }
}
