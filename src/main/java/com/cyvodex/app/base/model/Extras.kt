package com.cyvodex.app.base.model

/**
 * Property names match the capitalised JSON keys, which Gson maps by name.
 */
class Extras(
    var EventsTotals: Int? = null,
    var CyteRexBatchsTotalCounts: Int? = null,
    var PlaceMarkingBatchsTotalCounts: Int? = null
)
