/*
 * Binds one row per organization's batch progress: name, place totals text, a completion bar and a
 * problem bar. The completion bar is scaled to the row's own place total, while the problem bar is
 * scaled against the largest fail count in the whole list. The row whose organization_ID equals
 * the constructor's id is drawn in fake bold. The problem scale is cached in maxProblemCount and
 * rebuilt lazily after setNewData clears it.
 */
package com.cyvodex.minzongwei.ui.statistics.schedule

import android.widget.ProgressBar
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.cyvodex.minzongwei.R
import com.cyvodex.minzongwei.config.ScreenConfig
import com.cyvodex.minzongwei.model.entity.CyteRexBatchProgress

class ScheduleProgressAdapter(private val organizationId: String?) : BaseQuickAdapter<CyteRexBatchProgress, BaseViewHolder>(R.layout.item_schedule_progress) {

    override fun convert(
        helper: BaseViewHolder,
        progress: CyteRexBatchProgress
    ) {
        bindItemView(helper, progress)
    }

    /**
     * One percent of the largest notPassedItemTotals in data; 0 means not yet computed.
     */
    private var maxProblemCount: Float = 0f

    /**
     * With a largest count of 40 the scale is 0.4, so a row with 10 shows 25 of 100. If every
     * count is null or zero the scale stays 0 and the scan reruns on each bind; 0 / 0f is NaN,
     * which toInt turns into 0.
     */
    private fun getProblemScale(): Float {
        if (maxProblemCount == 0f) {
            var max = 0
            for (item in data) {
                item.notPassedItemTotals?.let { if (it > max) max = it }
            }
            maxProblemCount = max / 100f
        }
        return maxProblemCount
    }

    override fun setNewData(data: MutableList<CyteRexBatchProgress>?) {
        // Cleared before the new list is set so the next bind rescans it.
        maxProblemCount = 0f
        super.setNewData(data)
    }

    protected fun bindItemView(helper: BaseViewHolder, progress: CyteRexBatchProgress) {
        val isAchievePersonalOrg = progress.organization_ID == organizationId
        helper.getView<TextView>(R.id.tv_location).run {
            val params = layoutParams
            params.width = ScreenConfig.locationWidth
            layoutParams = params
            paint.run { isFakeBoldText = isAchievePersonalOrg }
            helper.setText(R.id.tv_location, progress.nickname)
        }

        helper.getView<TextView>(R.id.tv_complete_progress).paint.run {
            isFakeBoldText = isAchievePersonalOrg
        }
        helper.setText(
            R.id.tv_complete_progress,
            "共 ${progress.placeTotals ?: 0} 所，已查 ${progress.finished ?: 0} 所"
        )

        helper.getView<ProgressBar>(R.id.progress_complete).run {
            // A null total falls back to max 1 and a null finished count to 0; 20 places with 5
            // checked fill a quarter.
            max = progress.placeTotals ?: 1
            this.progress = progress.finished ?: 0
        }

        helper.getView<ProgressBar>(R.id.progress_problem).run {
            // Because the scale is one percent of the list's largest count, the result stays
            // within 0 to 100.
            this.progress = ((progress.notPassedItemTotals ?: 0) / getProblemScale()).toInt()
            max = 100
        }

        helper.setText(R.id.tv_problem, "不合格 ${progress.notPassedItemTotals ?: 0} 项")
        helper.getView<TextView>(R.id.tv_problem).run {
            paint.run { isFakeBoldText = isAchievePersonalOrg }
        }

    }
}
