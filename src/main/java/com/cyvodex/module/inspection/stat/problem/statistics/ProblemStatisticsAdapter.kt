/*
 * Binds organization or place rows, each with a name, a problem count and a progress bar. Each
 * bar's maximum is the sum of all rows' counts, so it shows that row's share of the whole list.
 * The sum is cached in total on the first bind and cleared when setNewInstance installs a new
 * list. The row for the organization passed in is drawn bold.
 */
package com.cyvodex.module.inspection.stat.problem.statistics

import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cyvodex.app.base.manager.organization.OrganizationDict
import com.cyvodex.app.base.model.entity.BaseEntity
import com.cyvodex.app.base.model.entity.IndicatorStatOfPlacesByProblem
import com.cyvodex.module.inspection.R
import app.binding.getColor
import app.common.util.DpConverter

class ProblemStatisticsAdapter(var organizationId: String?) :
    BaseQuickAdapter<BaseEntity, BaseViewHolder>(R.layout.statistics_v1_item_problem_statistics) {
    //    进度条基数,用于正确计算进度条数值
    private var total = 0

    override fun convert(baseViewHolder: BaseViewHolder, bean: BaseEntity) {
        val progressBar = baseViewHolder.getView<ProgressBar>(R.id.progress)
        // For example, rows with totals 3, 5 and 2 give a maximum of 10, so the row with 5 fills
        // half its bar.
        progressBar.max = getMaxTotal()
        var name: String? = null
        var isCurrent = false
        var totals = 0
        if (bean is OrganizationDict) {
            name = bean.nickname
            totals = bean.totals
            // Only OrganizationDict rows can be highlighted; place rows keep isCurrent false.
            isCurrent = bean.organization_ID == organizationId 
                    && !bean.name.equals("[市管场所]")
        } else if (bean is IndicatorStatOfPlacesByProblem) {
            name = bean.placeName
            totals = bean.totals
        }
        val locationView = baseViewHolder.getView<View>(R.id.tv_location)
        // A fixed width from DpConverter keeps the name column aligned across rows.
        locationView.layoutParams = locationView.layoutParams.apply { width = DpConverter.INSTANCE.pixelSize }
        baseViewHolder.setText(R.id.tv_location, name)
            .setText(R.id.tv_problem_num, totals.toString())
            .getView<TextView>(R.id.tv_location).apply {
                this.paint.isFakeBoldText = isCurrent
            }
        baseViewHolder.getView<TextView>(R.id.tv_problem_num)
            .apply { this.paint.isFakeBoldText = isCurrent }
        // A zero count is shown grey and any other count red.
        baseViewHolder.setTextColor(
            R.id.tv_problem_num,
            if (totals == 0) getColor(R.color.text_color_des) else getColor(
            R.color.red_FF4C52)
        )
        progressBar.progress = totals
    }

    override fun setNewInstance(list: MutableList<BaseEntity>?) {
        // The cache is cleared before the new list is bound, so getMaxTotal sums the new list
        // afresh.
        total = 0
        super.setNewInstance(list)
    }

    private fun getMaxTotal(): Int {
        // A sum of 0 is treated as not yet computed, so an all-zero list is summed again on every
        // bind and still gives 0. Entities of any other type add 0.
        if (total == 0) {
            data.forEach {
                total += when (it) {
                    is OrganizationDict -> {
                        it.totals
                    }
                    is IndicatorStatOfPlacesByProblem -> {
                        it.totals
                    }
                    else -> {
                        0
                    }
                }
            }
        }
        return total
    }
}
