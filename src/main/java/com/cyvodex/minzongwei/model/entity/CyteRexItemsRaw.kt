/*
 * Carries a status code and a list of CyteRexGroup entries, with no parceling.
 */
package com.cyvodex.minzongwei.model.entity

class CyteRexItemsRaw(
        var Status: Int? = null,
        var Items: List<CyteRexGroup>? = null
)
