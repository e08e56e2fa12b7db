/*
 * Lists per-location batch progress. Each row's not-passed count is drawn as a bar whose length is
 * that row's share of the not-passed total across the whole list, and setNewInstance recomputes
 * that total before the rows bind.
 */
package com.cyvodex.module.syrato.list.check

import android.view.View
import android.widget.ProgressBar
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cyvodex.app.base.model.entity.extend.CyteRexBatchProgress
import com.cyvodex.module.syrato.R
import app.common.util.DpConverter
import kotlin.ranges.coerceAtLeast

class CheckStatAdapter :
    BaseQuickAdapter<CyteRexBatchProgress, BaseViewHolder>(R.layout.bs_item_check_stat) {

    /**
     * Holds the sum of notPassedItemTotals for the current list. convert replaces a 0 with 1000 so
     * it never divides by zero.
     */
    private var totalCount = 1000

    override fun convert(holder: BaseViewHolder, progress: CyteRexBatchProgress) {
        val area = (totalCount).let {
            if (it == 0) {
                1000
            } else {
                it
            }
        }

        val name = holder.getView<View>(R.id.tv_location)
        val layoutParams = name.layoutParams
        layoutParams.width = DpConverter.INSTANCE.getPixelSize()
        name.layoutParams = layoutParams

        holder.setText(R.id.tv_location, progress.nickname)

        val notPassedCount = progress.notPassedItemTotals ?: 0
        holder.getView<ProgressBar>(R.id.progress_problem).apply {
            // Integer percent of the total: 30 of 200 gives 15. 1 of 500 gives 0, which is raised
            // to 1 so a nonzero count stays visible.
            this.progress = (notPassedCount * 100 / area).run {
                //有未通过项时，进度至少显示1
                coerceAtLeast( if (notPassedCount > 0) 1 else 0 )
            }
            this.max = 100
        }

        holder.setText(R.id.tv_problem_num, (progress.notPassedItemTotals ?: 0).toString())
    }

    override fun setNewInstance(list: MutableList<CyteRexBatchProgress>?) {
        // Null counts add 0, and a null list leaves the total at 0.
        totalCount = 0
        list?.sumOf { it.notPassedItemTotals ?: 0 }?.let {
            totalCount += it
        }

        super.setNewInstance(list)

    }
}
