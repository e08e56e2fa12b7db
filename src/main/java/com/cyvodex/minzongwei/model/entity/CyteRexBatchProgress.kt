/*
 * Plain mutable holder of nullable identity fields and progress counts, with no logic of its own
 * and no parcel support.
 */
package com.cyvodex.minzongwei.model.entity

class CyteRexBatchProgress(
    var Organization_ID: String? = null,
    var Code: String? = null,
    var Name: String? = null,
    var Nickname: String? = null,
    var PlaceTotals: Int? = null,
    var Finished: Int? = null,
    var NotPassedItemTotals: Int? = null,
    var Progress: Int? = null
)
