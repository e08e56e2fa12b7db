/*
 * Binds CyteRexBatchProgress rows into a schedule list and bolds the row whose code equals the
 * organization code given at construction. Each row shows the place total with a progress percent,
 * a completion bar of finished against place totals, and a problem bar. The problem bar is scaled
 * against the largest notPassedItemTotals in the current data. That largest value is cached in
 * maxProblemCount and cleared in setNewInstance, so it is recomputed from the new data when the
 * next row is bound.
 */
package com.cyvodex.module.syrato.list.schedule

import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import app.common.util.DpConverter
import app.mapper.state.font.FontScale
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cyvodex.app.base.model.entity.extend.CyteRexBatchProgress
import com.cyvodex.module.syrato.R

class ScheduleAdapter(organizationCode: String?) : BaseQuickAdapter<CyteRexBatchProgress, BaseViewHolder>(R.layout.bs_item_schedule) {

    val selectedCode = organizationCode
    private var maxProblemCount = 0f

    override fun convert(holder: BaseViewHolder, iteam: CyteRexBatchProgress) {
        // When the item code and selectedCode are both null, the row also counts as active.
        val active = (iteam.code == selectedCode)

        holder.getView<TextView>(R.id.tv_location).apply {
            layoutParams = (layoutParams as ViewGroup.LayoutParams).apply {
                width = DpConverter.INSTANCE.getPixelSize()
            }
            paint.isFakeBoldText = active
            holder.setText(R.id.tv_location, iteam.nickname)
        }

        // 已完成进度
        holder.getView<TextView>(R.id.tv_complete_progress).apply {
            paint.isFakeBoldText = active
            var testSize = 10f
            // progress is a fraction, so 0.5 is shown as "50.0", with the float's decimal part.
            text = "共 ${iteam.placeTotals ?: 0} 所，进度 ${((iteam.progress ?: 0f) * 100)}"
            // Any font scale other than 1 shrinks this text from 10 to 8.7.
            if (FontScale.instance.getScale() != 1f)
                testSize = 8.7f
            setTextSize(testSize)
        }

        // 已完成条
        holder.getView<ProgressBar>(R.id.progress_complete).apply {
            // A null placeTotals gives a max of 1, so the bar stays empty instead of dividing by
            // zero.
            max = iteam.placeTotals ?: 1
            progress = iteam.finished ?: 0
        }

        // 隐患条
        holder.getView<ProgressBar>(R.id.progress_problem).apply {
            // The divisor is one percent of the largest count, which maps counts onto 0..100: with
            // a largest count of 40, a count of 20 gives 20 / 0.4 = 50. If every count is 0, the
            // result is 0 / 0f = NaN, which toInt turns into 0.
            progress = ((iteam.notPassedItemTotals ?: 0) / getMaxProblemCount()).toInt()
            max = 100
        }

        // 隐患进度
        holder.getView<TextView>(R.id.tv_problem).apply {
            text = "隐患 ${iteam.notPassedItemTotals ?: 0} 个"
            paint.isFakeBoldText = active
            var testSize = 10f
            if (FontScale.instance.getScale() != 1f)
                testSize = 8.7f
            setTextSize(testSize)
        }
    }

    /** 获取列表最大隐患数量 */
    fun getMaxProblemCount(): Float {
        // A cached 0 also stands for a list with no positive count, so such a list is rescanned on
        // every call.
        if (maxProblemCount == 0f){
            var max = 0
            for (item in data) {
                item.notPassedItemTotals?.let {
                    if (it > max)
                        max = it
                }
            }
            maxProblemCount = max.toFloat() / 100
        }
        return maxProblemCount
    }

    /** 重设最大隐患数量 */
    override fun setNewInstance(list: MutableList<CyteRexBatchProgress>?) {
        // Without this reset, the bars for the new list would still be scaled by the previous
        // list's largest count.
        maxProblemCount = 0f
        super.setNewInstance(list)
    }
}
