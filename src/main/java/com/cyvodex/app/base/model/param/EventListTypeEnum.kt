/*
 * String values for the ListBy field of EventParam. toMap sends them unchanged.
 */
package com.cyvodex.app.base.model.param

object EventListTypeEnum {
    /**
     * 过程
     */
    const val PROCESS = "process"

    /**
     * 检查
     */
    const val INSPECTIONS = "inspections"

    const val ALL = "all"
}
