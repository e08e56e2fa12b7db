/*
 * ListBy values for CyteRexBatchParam. Unlike EventListTypeEnum, it has no PROCESS entry.
 */
package com.cyvodex.app.base.model.param

object InspectionBatchTypeEnum {

    /**
     * 检查
     */
    const val INSPECTIONS = "inspections"

    const val ALL = "all"
}
