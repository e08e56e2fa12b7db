/*
 * Binds list rows, each an OrganizationDict or an IndicatorStatOfPlacesByProblem, to a label, a
 * count and a progress bar. Every bar's max is the sum of all rows' totals, so bar length shows
 * each row's share. The sum is cached in totalCount and reset only in setNewData, so data changed
 * another way keeps the old total.
 */
package com.cyvodex.minzongwei.ui.statistics.problem.distribute

import android.widget.ProgressBar
import android.widget.TextView
import android.view.View
import android.view.ViewGroup
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.cyvodex.minzongwei.R
import com.cyvodex.minzongwei.config.ScreenConfig
import com.cyvodex.minzongwei.extension.adapter.getColor
import com.cyvodex.minzongwei.manager.organization.OrganizationDict
import com.cyvodex.minzongwei.model.entity.BaseEntity
import com.cyvodex.minzongwei.model.entity.IndicatorStatOfPlacesByProblem

class ProblemDistributeAdapter(private val organizationId: String) : BaseQuickAdapter<BaseEntity, BaseViewHolder>(R.layout.item_problem_distribution) {

    override fun convert(helper: BaseViewHolder, item: BaseEntity) {
        bindItem(helper, item)
    }

    /**
     * 0 means not yet computed. If every row totals 0, the sum is recomputed on each bind and
     * stays 0.
     */
    private var totalCount = 0

    /**
     * Example: rows with totals 3, 5 and 0 give 8, so the row with 5 fills 5/8 of its bar. Rows of
     * other types count as 0.
     */
    private fun getTotal(): Int {
        if (totalCount == 0) {
            totalCount = data.sumBy {
                (it as? OrganizationDict)?.totals
                        ?: (it as? IndicatorStatOfPlacesByProblem)?.totals
                        ?: 0
            }
        }
        return totalCount
    }

    /**
     * Reset before handing over the new list, so the next bind sums the new rows.
     */
    override fun setNewData(newData: MutableList<BaseEntity>?) {
        totalCount = 0
        super.setNewData(newData)
    }

    /**
     * Rows of any other type show a null title and a count of 0.
     */
    protected fun bindItem(helper: BaseViewHolder, item: BaseEntity) {
        val progressBar = helper.getView<ProgressBar>(com.cyvodex.pinganzongjiao.R.id.progress)
        progressBar.max = getTotal()
        val title: String?
        val problemTotals: Int
        // 当前组织自身加粗显示(市管场所除外)
        var titleBold = false
        if (item is OrganizationDict) {
            title = item.nickname
            problemTotals = item.totals
            // Only the row whose organization_ID equals the organizationId given to the
            // constructor can be bold. The count column gets the same flag.
            titleBold = item.organization_ID == organizationId && !item.name.equals("[市管场所]")
        } else if (item is IndicatorStatOfPlacesByProblem) {
            title = item.placeName
            problemTotals = item.totals
        } else {
            title = null
            problemTotals = 0
        }

        // Width comes from ScreenConfig on each bind, so the label column lines up across rows.
        val tvLocation = helper.getView<View>(R.id.tv_location)
        val layoutParams = tvLocation.layoutParams as ViewGroup.LayoutParams
        layoutParams.width = ScreenConfig.getLocationWidth()
        tvLocation.layoutParams = layoutParams

        helper.setText(R.id.tv_location, title)
        helper.setText(R.id.tv_problem_num, problemTotals.toString())
        helper.getView<TextView>(R.id.tv_location).paint.isFakeBoldText = titleBold

        helper.getView<TextView>(R.id.tv_problem_num).paint.isFakeBoldText = titleBold
        // Zero counts are gray; any other count is red.
        val textColor = if (problemTotals == 0) R.color.text_color_gray_77 else R.color.text_color_red_ff4c52
        helper.setTextColor(R.id.tv_problem_num, helper.getColor(textColor))
        progressBar.progress = problemTotals
    }

}
