package com.cyvodex.app.base.model.entity.extend

/**
 * Every field is nullable, so readers must handle any missing value.
 */
class KPIRankByInspection(

    var Organization_ID: String? = null,

    var Code: String?= null,

    var Name: String? = null,

    var Nickname: String? = null,

    var LevelCode: Int?= null,

    var LevelDesc: String? = null,

    var TotalPlaces: Int? = null,

    var TotalScores: Int? = null,

    var RawScores: Double? = null,

    var Scores: Double? = null
)
