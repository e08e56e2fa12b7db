/*
 * Orders rows in ascending order of pending count: not-passed plus rechecked-not-passed plus
 * waiting-for-recheck, with null counted as 0. The adapter uses it for mode 3 and reverses the
 * result.
 */
package com.cyvodex.module.firesafety.list.risk

import com.cyvodex.app.base.model.entity.KPIRankByProblemsRaw

/**
 * Description:待整改 待复核 排序
 */
class PendingTotalComparator : Comparator<KPIRankByProblemsRaw> {
    override fun compare(o1: KPIRankByProblemsRaw, o2: KPIRankByProblemsRaw): Int {
        val a = (o1.cyteRexBatchNotPassedItems ?: 0)
            .plus(o1.cyteRexBatchRecheckedAndNotPassedItems ?: 0)
            .plus(o1.cyteRexBatchWaitingForRecheckItems ?: 0)
        val b = (o2.cyteRexBatchNotPassedItems ?: 0)
            .plus(o2.cyteRexBatchRecheckedAndNotPassedItems ?: 0)
            .plus(o2.cyteRexBatchWaitingForRecheckItems ?: 0)
        // Example: counts 2, 1 and 3 sum to 6.
        return a.compareTo(b)
    }
}
