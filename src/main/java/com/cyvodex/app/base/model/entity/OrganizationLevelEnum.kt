package com.cyvodex.app.base.model.entity

/**
 * 组织架构等级.
 */
object OrganizationLevelEnum {
    /** 省.  */
    const val PROVINCE = 0x00000001
    /** 市.  */
    const val CITY = 0x00000002
    /** 区.  */
    const val AREA = 0x00000004
    /** 镇.  */
    const val TOWN = 0x00000008
    /** 村.  */
    const val VILLAGE = 0x00000010
}
