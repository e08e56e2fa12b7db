/*
 * Integer codes for user types; apart from UNEXPECTED, each is a distinct single bit, so codes can
 * be combined with or and tested with and.
 */
package com.cyvodex.minzongwei.model.entity

/**
 * 此类为人员的类型
 *
 *      当返回值为 UNEXPECTED 是得到了非期望的结果
 */
object UserTypeEnum {
    const val UNEXPECTED = -1
    const val RELIGION_MANAGER:Int = 1
    const val RELIGION_MEMBER :Int= 1 shl 1
    const val RELIGION_ACADEMY= 1 shl 2
    const val RELIGION_PLACE= 1 shl 3
    const val RELIGION_FOLK_PLACE= 1 shl 4
    const val MUSLIM_CHURCH= 1 shl 5

    const val CCCMPS_GRID_MANAGER =1 shl 6
    const val OWN_GRID_MANAGER =1 shl 7
}
