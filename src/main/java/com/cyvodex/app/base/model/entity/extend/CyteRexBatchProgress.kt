package com.cyvodex.app.base.model.entity.extend

/**
 * Every field is nullable; callers must handle missing counts and progress.
 */
class CyteRexBatchProgress(

    var Organization_ID: String? = null,

    var Code: String?= null,

    var Name: String? = null,

    var Nickname: String? = null,

    var PlaceTotals: Int? = null,

    var Finished: Int?= null,

    var NotPassedItemTotals: Int? = null,

    var Progress: Float? = null
)
