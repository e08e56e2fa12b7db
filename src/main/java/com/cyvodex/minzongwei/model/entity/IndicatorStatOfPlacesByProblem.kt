/*
 * A per-place total record, where Totals defaults to zero rather than null.
 */
package com.cyvodex.minzongwei.model.entity

class IndicatorStatOfPlacesByProblem(
    var Place_ID: String? = null,
    var PlaceName: String? = null,
    var Totals: Int = 0
) : BaseEntity()
