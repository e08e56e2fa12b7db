package com.cyvodex.app.base.model.entity

/**
 * Every property is optional, so an instance can be built empty and filled later.
 */
class SelectItem(
    var Code: Int? = null,
    var Name: String? = null,
    var Desc: String? = null,
    var Rank: Int? = null
)
