/*
 * Mutable holder for a count, an optional organization dict, an address string and a maximum that
 * defaults to 100.
 */
package com.cyvodex.minzongwei.model.virtual

import com.cyvodex.minzongwei.manager.organization.OrganizationDict

class EventStat {

    var count: Int = 0
    var organizationDict: OrganizationDict? = null
    var address: String = ""
    var progressMax: Int = 100

}
