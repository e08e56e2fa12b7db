/*
 * Binds one row per batch-progress entry, showing the place total, the checked count, a completion
 * bar and a problem bar. The row whose code matches the given organization code is drawn in fake
 * bold. The problem bar is scaled against the largest not-passed count in the current data. That
 * value is cached in maxNotPassed and cleared whenever a new list is set.
 */
package com.cyvodex.module.firesafety.list.schedule

import android.widget.ProgressBar
import android.widget.TextView
import app.common.util.DpConverter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cyvodex.app.base.model.entity.extend.CyteRexBatchProgress
import com.cyvodex.module.firesafety.R
import app.mapper.state.font.FontScale

class ScheduleAdapter(private val organizationCode: String?) : BaseQuickAdapter<CyteRexBatchProgress, BaseViewHolder>(R.layout.fs_item_schedule) {
    /**
     * Cached divisor equal to one hundredth of the largest not-passed count; 0 means it has not
     * been computed yet.
     */
    private var maxNotPassed = 0f

    override fun convert(holder: BaseViewHolder, item: CyteRexBatchProgress) {
        val isCurrentOrg = item.code == organizationCode
        val orgNameTextView = holder.getView<TextView>(R.id.tv_location)
        orgNameTextView.layoutParams = orgNameTextView.layoutParams.apply {
            width = DpConverter.INSTANCE.getPixelSize()
        }
        orgNameTextView.paint.isFakeBoldText = isCurrentOrg
        holder.setText(R.id.tv_location, item.nickname)

        val totalTextView = holder.getView<TextView>(R.id.tv_place_count)
        totalTextView.paint.isFakeBoldText = isCurrentOrg
        totalTextView.text = "共 ${item.placeTotals ?: 0} 所"
        // Uses 8.7 instead of 10 whenever the app font scale is anything other than exactly 1.
        totalTextView.textSize = if (FontScale.instance.getScale() == 1f) 10f else 8.7f

        val checkedTextView = holder.getView<TextView>(R.id.tv_check_count)
        checkedTextView.paint.isFakeBoldText = isCurrentOrg
        checkedTextView.text = " 已查 ${item.finished ?: 0} 所"
        checkedTextView.textSize = if (FontScale.instance.getScale() == 1f) 10f else 8.7f

        val finishProgressBar = holder.getView<ProgressBar>(R.id.progress_complete)
        // Falls back to 1 so the bar still has a nonzero max when the total is null.
        finishProgressBar.max = item.placeTotals ?: 1
        finishProgressBar.progress = item.finished ?: 0

        val problemProgressBar = holder.getView<ProgressBar>(R.id.progress_problem)
        // Dividing by max/100 gives count*100/max. With a largest count of 40 the divisor is 0.4,
        // so a count of 10 gives progress 25.
        problemProgressBar.progress = ((item.notPassedItemTotals ?: 0) / getMaxNotPassed()).toInt()
        problemProgressBar.max = 100

        val problemTextView = holder.getView<TextView>(R.id.tv_problem)
        problemTextView.text = "不合格 ${item.notPassedItemTotals ?: 0} 项"
        problemTextView.paint.isFakeBoldText = isCurrentOrg
        problemTextView.textSize = if (FontScale.instance.getScale() == 1f) 10f else 8.7f
    }

    /**
     * Scans data only while the cache is 0. If every count is null or 0, the result stays 0 and
     * the scan repeats on the next call. The division in convert is then 0/0f, which is NaN, and
     * toInt turns that into 0.
     */
    fun getMaxNotPassed(): Float {
        if (maxNotPassed == 0f) {
            var maxPass = 0
            data.forEach {
                val count = it.notPassedItemTotals
                if (count != null && count.toInt() > maxPass) {
                    maxPass = count
                }
            }
            // Scaled so that the largest count maps to a progress of 100
            maxNotPassed = maxPass.toFloat() / 100
        }
        return maxNotPassed
    }

    override fun setNewInstance(list: MutableList<CyteRexBatchProgress>?) {
        // Clears the cache so the scale is recomputed from the new list on the next bind.
        maxNotPassed = 0f
        super.setNewInstance(list)
    }
}
