/*
 * Tree node with codes, a name, a level and a mutable list of child nodes.
 */
package com.cyvodex.minzongwei.model.virtual

class GdDistrict(
        var citycode: String = "",

        var adcode: String = "",

        var name: String = "",

        var level: String = "",

        var districts: MutableList<GdDistrict>
)
