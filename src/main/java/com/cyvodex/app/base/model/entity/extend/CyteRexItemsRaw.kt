package com.cyvodex.app.base.model.entity.extend

/**
 * Status and Items are both nullable, and Items may also be empty.
 */
class CyteRexItemsRaw(

    var Status: Int? = null,

    var Items: List<CyteRexGroup>? = null
)
