package com.cyvodex.app.base.model.entity

/**
 * All counts are nullable with null defaults, so a missing count stays null rather than zero and
 * callers must handle both.
 */
data class KPIRankByProblemsRaw(
    var Code: String? = null,
    var LevelCode: Int? = null,
    var LevelDesc: String? = null,
    var Name: String? = null,
    var Nickname: String? = null,
    var Organization_ID: String? = null,
    var CyteRexBatchNotCheckedItems: Int? = null, //未检查量
    var CyteRexBatchNotPassedItems: Int? = null, //不合格量
    var CyteRexBatchPassedItems: Int? = null, //巡检合格量
    var CyteRexBatchRecheckedAndNotPassedItems: Int? = null, //复检不合格量
    var CyteRexBatchRecheckedAndPassedItems: Int? = null, //复检合格量
    var CyteRexBatchWaitingForRecheckItems: Int? = null, //未复检量
    var Project_ID: String? = null,
    var ShortNickname: String? = null
)
