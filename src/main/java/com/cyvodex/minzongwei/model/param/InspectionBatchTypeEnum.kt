/*
 * String constants that name the inspection batch selections, usable as compile-time constants.
 */
package com.cyvodex.minzongwei.model.param

object InspectionBatchTypeEnum {

    /**
     * 所有的批次
     */
    const val ALL = "all"

    /**
     * 只获取检查的批次
     */
    const val INSPECTIONS = "inspections"

}
