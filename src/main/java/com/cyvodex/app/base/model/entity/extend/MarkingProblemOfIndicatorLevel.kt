package com.cyvodex.app.base.model.entity.extend

class MarkingProblemOfIndicatorLevel(

    var IndicatorLevel1_ID: String? = null,

    var Name: String? = null,

    var Totals: Int? = null
) {
    /**
     * Declared outside the constructor, so it starts null and is set after creation.
     */
    var color: Int? = null
}
