/*
 * Pairs a group name with its list of items, and either may be null.
 */
package com.cyvodex.minzongwei.model.entity

class CyteRexGroup(
    var GroupName: String? = null,
    var Items: List<CyteRexGroupItem>? = null
)
