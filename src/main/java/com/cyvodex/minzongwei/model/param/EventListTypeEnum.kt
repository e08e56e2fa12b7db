/*
 * String constants that name the ways an event list can be requested; each is a compile-time
 * constant.
 */
package com.cyvodex.minzongwei.model.param

object EventListTypeEnum {

    /**
     * 获取时间范围内所有事件
     */
    const val ALL = "all"

    /**
     * 获取时间范围内检查的事件
     */
    const val INSPECTIONS = "inspections"

    /**
     * 获取组织管理批次内的整改事件
     */
    const val PROCESS = "process"

}
