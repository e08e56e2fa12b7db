package com.cyvodex.app.base.model.entity

import com.google.gson.annotations.SerializedName

/**
 * 场所检查批次汇总统计 (CyteRexBatchSummaryStatsRawObject): places and item counts of the
 * batches in the filter. Counts missing from the reply stay null.
 */
data class CyteRexBatchSummaryStatsRaw(
    @SerializedName("CyteRexBatchTotalPlaces") var cyteRexBatchTotalPlaces: Int? = null, //场所总数
    @SerializedName("CyteRexBatchFinishedPlaces") var cyteRexBatchFinishedPlaces: Int? = null, //已检查场所
    @SerializedName("CyteRexBatchIsHasProblemPlaces") var cyteRexBatchIsHasProblemPlaces: Int? = null, //有问题场所
    @SerializedName("CyteRexBatchNotCheckedItems") var cyteRexBatchNotCheckedItems: Int? = null, //未检查量
    @SerializedName("CyteRexBatchPassedItems") var cyteRexBatchPassedItems: Int? = null, //巡检合格量
    @SerializedName("CyteRexBatchNotPassedItems") var cyteRexBatchNotPassedItems: Int? = null, //不合格量
    @SerializedName("CyteRexBatchWaitingForRecheckItems") var cyteRexBatchWaitingForRecheckItems: Int? = null, //未复检量
    @SerializedName("CyteRexBatchRecheckedAndPassedItems") var cyteRexBatchRecheckedAndPassedItems: Int? = null, //复检合格量
    @SerializedName("CyteRexBatchRecheckedAndNotPassedItems") var cyteRexBatchRecheckedAndNotPassedItems: Int? = null //复检不合格量
)
