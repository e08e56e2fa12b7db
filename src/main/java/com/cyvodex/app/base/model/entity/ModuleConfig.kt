package com.cyvodex.app.base.model.entity

/**
 * Status defaults to the current value of ModuleConfigStatusEnum.OPEN at construction.
 */
class ModuleConfig(
    var Name: String? = null,
    var Url: String? = null,
    var Icon: String? = null,
    var Status: Int? = ModuleConfigStatusEnum.OPEN,
    var Rank: Int? = null,
    var RaiseLevel: Int? = null,
    var AllowDrillingDown: Boolean? = null
)
