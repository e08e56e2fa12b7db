/*
 * Counts problems under one first-level indicator, identified by its ID and name.
 */
package com.cyvodex.app.base.model.entity.extend

import com.google.gson.annotations.SerializedName

class MarkingProblemOfIndicatorLevel(

    @SerializedName("IndicatorLevel1_ID") var indicatorLevel1_ID: String? = null,

    @SerializedName("Name") var name: String? = null,

    @SerializedName("Totals") var totals: Int? = null
) {
    /**
     * Declared outside the constructor, so it is assigned after the object is created.
     */
    var color: Int? = null
}
