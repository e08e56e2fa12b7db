/*
 * Orders rows in ascending order of not-passed plus rechecked-not-passed, with null counted as 0.
 * This is the same sum the adapter shows as pending rectification, and it is used for mode 1
 * before the list is reversed.
 */
package com.cyvodex.module.firesafety.list.risk

import com.cyvodex.app.base.model.entity.KPIRankByProblemsRaw

/**
 * Description:待整改排序
 */
class WaitReorganizationComparator : Comparator<KPIRankByProblemsRaw> {
    override fun compare(o1: KPIRankByProblemsRaw, o2: KPIRankByProblemsRaw): Int {
        val a = (o1.cyteRexBatchNotPassedItems ?: 0)
            .plus(o1.cyteRexBatchRecheckedAndNotPassedItems ?: 0)
        val b = (o2.cyteRexBatchNotPassedItems ?: 0)
            .plus(o2.cyteRexBatchRecheckedAndNotPassedItems ?: 0)
        return a.compareTo(b)
    }
}
