/*
 * Lists batch progress rows, each showing a nickname and a bar for that row's share of all
 * not-passed items in the list. setNewInstance sums the not-passed totals before passing the list
 * to the base adapter, so convert can scale each bar against that sum.
 */
package com.cyvodex.module.firesafety.list.check

import android.view.View
import android.widget.ProgressBar
import androidx.core.view.updateLayoutParams
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cyvodex.app.base.model.entity.extend.CyteRexBatchProgress
import com.cyvodex.module.firesafety.R
import app.common.util.DpConverter
import kotlin.math.max

class CheckStatAdapter : BaseQuickAdapter<CyteRexBatchProgress, BaseViewHolder>(R.layout.fs_item_check_stat) {
    private var totalProblems = 0

    override fun convert(holder: BaseViewHolder, item: CyteRexBatchProgress) {
        // avoid dividing by zero when no problems were counted
        if (totalProblems == 0) {
            totalProblems = 1000
        }

        holder.apply {
            getView<View>(R.id.tv_location).updateLayoutParams {
                width = DpConverter.INSTANCE.getPixelSize()
            }
            setText(R.id.tv_location, item.nickname)

            val progressBar = getView<ProgressBar>(R.id.progress_problem)
            val min = if ((item.notPassedItemTotals ?: 0) > 0) 1 else 0
            // With totals 3 and 1 the sum is 4, giving bars of 75 and 25. A row with 1 of 400
            // computes 0 by integer division, so min lifts it to 1 and keeps any problem visible.
            progressBar.progress = max((item.notPassedItemTotals ?: 0) * 100 / totalProblems, min)
            progressBar.max = 100
            setText(R.id.tv_problem_num, (item.notPassedItemTotals ?: 0).toString())
        }
    }

    override fun setNewInstance(list: MutableList<CyteRexBatchProgress>?) {
        // The sum is reset first so that a replaced list does not add to the previous one's total.
        totalProblems = 0
        list?.run {
            forEach { totalProblems += (it.notPassedItemTotals ?: 0) }
        }
        super.setNewInstance(list)
    }
}
