/*
 * Sample location record. new takes a name and an organization entry, draws problemNum from
 * RandomDataGenerator with bound 100, and starts num at 0.
 */
package com.cyvodex.minzongwei.model.test

import com.cyvodex.minzongwei.util.RandomDataGenerator
import com.cyvodex.app.base.manager.organization.OrganizationDict

class Location(
    var name: String,
    var problemNum: Int,
    var num: Int = 0,
    var organizationDict: OrganizationDict? = null
) {
    companion object {
        fun new(name: String, organizationDict: OrganizationDict) =
            Location(name, RandomDataGenerator.randomInt(100), 0, organizationDict)
    }
}
