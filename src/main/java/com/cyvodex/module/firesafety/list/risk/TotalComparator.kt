/*
 * Orders rows in ascending order of the sum of all four counts, with null counted as 0. This
 * matches the total the adapter shows, and it is used for the default mode 7.
 */
package com.cyvodex.module.firesafety.list.risk

import com.cyvodex.app.base.model.entity.KPIRankByProblemsRaw

/**
 * Description: 待整改 待复核 已整改 排序
 */
class TotalComparator : Comparator<KPIRankByProblemsRaw> {
    override fun compare(o1: KPIRankByProblemsRaw, o2: KPIRankByProblemsRaw): Int {
        val a = (o1.cyteRexBatchNotPassedItems ?: 0)
            .plus(o1.cyteRexBatchRecheckedAndNotPassedItems ?: 0)
            .plus(o1.cyteRexBatchWaitingForRecheckItems ?: 0)
            .plus(o1.cyteRexBatchRecheckedAndPassedItems ?: 0)
        val b = (o2.cyteRexBatchNotPassedItems ?: 0)
            .plus(o2.cyteRexBatchRecheckedAndNotPassedItems ?: 0)
            .plus(o2.cyteRexBatchWaitingForRecheckItems ?: 0)
            .plus(o2.cyteRexBatchRecheckedAndPassedItems ?: 0)
        // Example: 2+1+3+4 = 10 against 5 returns a positive value, so the row with 10 sorts after
        // the other one until the adapter reverses the list.
        return a.compareTo(b)
    }
}
