/*
 * Holds one organization's ranking figures: level, place count, total and raw scores, and final
 * scores. Gson matches the properties without an annotation under their own capitalised names.
 */
package com.cyvodex.app.base.model.entity.extend

import com.google.gson.annotations.SerializedName

class KPIRankByInspection(

    @SerializedName("Organization_ID") var organization_ID: String? = null,

    @SerializedName("Code") var code: String?= null,

    @SerializedName("Name") var name: String? = null,

    @SerializedName("Nickname") var nickname: String? = null,

    @SerializedName("LevelCode") var levelCode: Int?= null,

    var LevelDesc: String? = null,

    var TotalPlaces: Int? = null,

    var TotalScores: Int? = null,

    var RawScores: Double? = null,

    @SerializedName("Scores") var scores: Double? = null
)
