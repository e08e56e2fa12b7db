package com.cyvodex.app.base.model

import com.google.gson.annotations.SerializedName

/**
 * Gson maps the capitalised JSON keys onto these properties.
 */
class Extras(
    var EventsTotals: Int? = null,
    @SerializedName("CyteRexBatchsTotalCounts") var cyteRexBatchsTotalCounts: Int? = null,
    var PlaceMarkingBatchsTotalCounts: Int? = null
)
