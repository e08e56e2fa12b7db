/*
 * Collects indicator query filters and turns them into a string map. Every property is optional,
 * so a param with nothing set gives an empty map.
 */
package com.cyvodex.minzongwei.model.param

import com.blankj.utilcode.util.q
import java.text.SimpleDateFormat

class IndicatorParam(
    var Project_ID: String? = null,
    var Date1: Long? = null,
    var Organization_ID: String? = null,
    var ReligionCode: Int? = null,
    var Status: Int? = null,
    var IndicatorLevel2_ID: String? = null
) {
    /**
     * 转化为map
     */
    fun toMap(): Map<String, String> = mutableMapOf<String, String>().apply {
        Project_ID?.let {
            this["Project_ID"] = it
        }
        Date1?.let {
            // Date1 goes to q.a with a yyyy-MM-dd SimpleDateFormat, the same as in EventParam.
            this["Date1"] = q.a(it, SimpleDateFormat("yyyy-MM-dd"))
        }
        Organization_ID?.let {
            this["Organization_ID"] = it
        }
        ReligionCode?.let {
            // The numeric filters are stored as decimal text, so a ReligionCode of 3 becomes "3".
            this["ReligionCode"] = it.toString()
        }
        Status?.let {
            this["Status"] = it.toString()
        }
        IndicatorLevel2_ID?.let {
            this["IndicatorLevel2_ID"] = it
        }
    }
}
