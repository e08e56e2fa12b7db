/*
 * Holds a type name, its description and a count, all nullable.
 */
package com.cyvodex.minzongwei.model.entity

class Badge(
    var TypeName: String? = null,
    var TypeDesc: String? = null,
    var Counts: Int? = null
)
