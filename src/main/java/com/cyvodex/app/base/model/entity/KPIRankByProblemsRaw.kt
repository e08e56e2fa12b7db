/*
 * Carries one row of per-organization inspection counts decoded by Gson. Fields with
 * SerializedName map from capitalized JSON keys. The unannotated ones, such as LevelDesc,
 * CyteRexBatchPassedItems and ShortNickname, match only by their own capitalized property names.
 */
package com.cyvodex.app.base.model.entity

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable with a null default, so an absent count stays null rather than
 * becoming zero.
 */
data class KPIRankByProblemsRaw(
    @SerializedName("Code") var code: String? = null,
    @SerializedName("LevelCode") var levelCode: Int? = null,
    var LevelDesc: String? = null,
    @SerializedName("Name") var name: String? = null,
    @SerializedName("Nickname") var nickname: String? = null,
    @SerializedName("Organization_ID") var organization_ID: String? = null,
    var CyteRexBatchNotCheckedItems: Int? = null, //未检查量
    @SerializedName("CyteRexBatchNotPassedItems") var cyteRexBatchNotPassedItems: Int? = null, //不合格量
    var CyteRexBatchPassedItems: Int? = null, //巡检合格量
    @SerializedName("CyteRexBatchRecheckedAndNotPassedItems") var cyteRexBatchRecheckedAndNotPassedItems: Int? = null, //复检不合格量
    @SerializedName("CyteRexBatchRecheckedAndPassedItems") var cyteRexBatchRecheckedAndPassedItems: Int? = null, //复检合格量
    @SerializedName("CyteRexBatchWaitingForRecheckItems") var cyteRexBatchWaitingForRecheckItems: Int? = null, //未复检量
    @SerializedName("Project_ID") var project_ID: String? = null,
    var ShortNickname: String? = null
)
