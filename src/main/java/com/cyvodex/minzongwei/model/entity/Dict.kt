/*
 * Dictionary record entity whose fields all default to null, so an instance can be built from any
 * subset of them.
 */
package com.cyvodex.minzongwei.model.entity

import com.google.gson.k

data class Dict
    (var id: Long? = null,
     var Dict_ID: String? = null,
     var Type: String? = null,
     var Name: String? = null,
     var Mixed: k? = null,
     var Status: Int? = null,
     var Ver: Int? = null) : BaseEntity()
