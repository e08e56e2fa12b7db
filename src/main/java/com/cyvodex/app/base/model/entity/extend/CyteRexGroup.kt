package com.cyvodex.app.base.model.entity.extend

/**
 * Items may be null as well as empty; callers must check both.
 */
class CyteRexGroup(

    var GroupName: String? = null,

    var Items: List<CyteRexGroupItem>? = null
)
