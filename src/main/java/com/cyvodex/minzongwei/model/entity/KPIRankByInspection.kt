package com.cyvodex.minzongwei.model.entity

/**
 * desc: KPI考核评分，以巡检任务为来源。
 *
 */
class KPIRankByInspection(
    var Organization_ID: String? = null,
    var Code: String? = null,
    var Name: String? = null,
    var Nickname: String? = null,
    var LevelCode: Int? = null,
    var LevelDesc: String? = null,
    var TotalPlaces: Int? = null,
    var TotalScores: Int? = null,
    var RawScores: Double? = null,
    var Scores: Double? = null
)
