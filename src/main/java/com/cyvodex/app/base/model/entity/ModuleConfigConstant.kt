package com.cyvodex.app.base.model.entity

/**
 * Key names that match the ModuleConfig properties RaiseLevel and AllowDrillingDown.
 */
object ModuleConfigConstant {

    /**
     * 上报层级, datatype int.
     */
    const val RaiseLevel = "RaiseLevel"

    /**
     * 是否允许下钻.
     * true可下钻false不可下钻.
     */
    const val AllowDrillingDown = "AllowDrillingDown"
}
