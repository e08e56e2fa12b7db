package com.cyvodex.app.base.model

import com.google.gson.annotations.SerializedName

/**
 * Property names match the capitalised JSON keys, which Gson maps by name.
 */
class Extras(
    var EventsTotals: Int? = null,
    @SerializedName("CyteRexBatchsTotalCounts") var cyteRexBatchsTotalCounts: Int? = null,
    var PlaceMarkingBatchsTotalCounts: Int? = null
)
