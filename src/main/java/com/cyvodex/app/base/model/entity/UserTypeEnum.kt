/*
 * Integer user-type codes, each a distinct single bit, so several can be OR-ed into one mask.
 */
package com.cyvodex.app.base.model.entity

object UserTypeEnum {
    /**
     * Outside the bit scheme, since -1 has every bit set.
     */
    const val UNEXPECTED = -1
    const val MUSLIM_CHURCH = 0x0020
    const val RELIGION_FOLK_PLACE = 0x0010
    const val RELIGION_PLACE = 0x0008
    const val RELIGION_ACADEMY = 0x0004
    const val RELIGION_MEMBER = 0x0002
    const val RELIGION_MANAGER = 0x0001
    const val CCCMPS_GRID_MANAGER = 0x0040
    const val OWN_GRID_MANAGER = 0x0080
}
