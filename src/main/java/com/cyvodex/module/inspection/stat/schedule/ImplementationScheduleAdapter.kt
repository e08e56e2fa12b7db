/*
 * Binds one row per organization with its name, a count of checked versus total places with a bar,
 * and a failed-item count with a bar. The failed-item bar is scaled to the largest count in the
 * list. The maxNotPassed getter computes that scale once and caches it until setNewInstance clears
 * it. Rows whose organization_ID matches the adapter's organizationId are drawn bold.
 */
package com.cyvodex.module.inspection.stat.schedule

import android.widget.ProgressBar
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cyvodex.app.base.model.entity.extend.CyteRexBatchProgress
import com.cyvodex.module.inspection.R
import app.common.util.DpConverter
import app.mapper.state.font.FontScale

/**
 * 实施进度列表适配器
 */
class ImplementationScheduleAdapter(var organizationId: String?)
    : BaseQuickAdapter<CyteRexBatchProgress, BaseViewHolder>(R.layout.statistics_v1_item_schedule_progress) {

    override fun convert(helper: BaseViewHolder, bean: CyteRexBatchProgress) {
        val isCurrent = bean.organization_ID == organizationId
        val tvLocation = helper.getView<TextView>(R.id.tv_location)
        tvLocation.layoutParams.apply {
            width = DpConverter.INSTANCE.pixelSize
        }.let {
            tvLocation.layoutParams = it
        }
        tvLocation.paint.isFakeBoldText = isCurrent
        helper.setText(R.id.tv_location, bean.nickname)
        helper.getView<TextView>(R.id.tv_complete_progress).apply {
                    this.paint.isFakeBoldText = isCurrent
                    val text = "共 ${bean.placeTotals ?: 0} 所，已查 ${bean.finished ?: 0} 所"
                    this.text = text
                    // Text is smaller whenever the font scale is anything other than 1.0.
                    this.textSize = if (FontScale.instance.getScale() == 1.0f) 10f else 8.7f
                }
        helper.getView<ProgressBar>(R.id.progress_complete).apply {
            // Falls back to 1 so that a missing total never gives a zero maximum.
            this.max = bean.placeTotals ?: 1
            this.progress = bean.finished ?: 0
        }
        helper.getView<ProgressBar>(R.id.progress_problem).apply {
            // The count is shown as a percentage of the list's largest. If the largest is 50,
            // maxNotPassed is 0.5, so a row with 20 gets 40 out of 100.
            this.progress = ((bean.notPassedItemTotals ?: 0) / maxNotPassed).toInt()
            this.max = 100
        }
        helper.getView<TextView>(R.id.tv_problem)
                .apply {
                    val text = "不合格 ${bean.notPassedItemTotals ?: 0} 项"
                    this.text = text
                    this.paint.isFakeBoldText = isCurrent
                    this.textSize = if (FontScale.instance.getScale() == 1.0f) 10f else 8.7f
                }
    }

    override fun setNewInstance(list: MutableList<CyteRexBatchProgress>?) {
        // Zeroing the cache makes the getter rescan the new list on the next bind.
        maxNotPassed = 0f
        super.setNewInstance(list)
    }

    private var maxNotPassed = 0f
        get() {
            // A value of 0 means not yet computed. The scan keeps the largest notPassedItemTotals
            // as an Int, skips nulls, and stores that maximum divided by 100.
            if (field == 0f) {
                var total = 0
                data.forEach {
                    it.notPassedItemTotals?.toInt()?.let { item ->
                        if (item > total) {
                            total = item
                        }
                    }
                }
                field = total / 100f
            }
            return field
        }
}
