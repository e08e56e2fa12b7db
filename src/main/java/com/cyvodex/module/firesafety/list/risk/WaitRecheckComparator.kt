/*
 * Orders rows in ascending order of the waiting-for-recheck count, with null counted as 0. The
 * adapter uses it for mode 2 and reverses the result.
 */
package com.cyvodex.module.firesafety.list.risk

import com.cyvodex.app.base.model.entity.KPIRankByProblemsRaw

/**
 * Description:待复核排序
 */
class WaitRecheckComparator : Comparator<KPIRankByProblemsRaw> {
    override fun compare(o1: KPIRankByProblemsRaw, o2: KPIRankByProblemsRaw): Int {
        val a = o1.cyteRexBatchWaitingForRecheckItems ?: 0
        val b = o2.cyteRexBatchWaitingForRecheckItems ?: 0
        return a.compareTo(b)
    }
}
