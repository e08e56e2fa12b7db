/*
 * Orders rows in ascending order of the rechecked-and-passed count, with null counted as 0. The
 * adapter uses it for mode 4 and reverses the result.
 */
package com.cyvodex.module.firesafety.list.risk

import com.cyvodex.app.base.model.entity.KPIRankByProblemsRaw

/**
 * Description:已整改排序
 */
class RecheckPassedComparator : Comparator<KPIRankByProblemsRaw> {
    override fun compare(o1: KPIRankByProblemsRaw, o2: KPIRankByProblemsRaw): Int {
        val a = o1.cyteRexBatchRecheckedAndPassedItems ?: 0
        val b = o2.cyteRexBatchRecheckedAndPassedItems ?: 0
        return a.compareTo(b)
    }
}
