/*
 * Optional extra counts attached to a reply, parsed from Extras.
 */
package com.cyvodex.minzongwei.model

class Extras(
    var EventsTotals: Int? = null,
    var CyteRexBatchsTotalCounts: Int? = null
)
