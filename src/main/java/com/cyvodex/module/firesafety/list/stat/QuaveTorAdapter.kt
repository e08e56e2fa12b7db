/*
 * Renders a mixed list of organization entries and place entries, each as a name, a count and a
 * progress bar. setNewInstance sums the totals of every row into the shared total field, and
 * convert uses that sum as each bar's maximum, so a bar shows its row's share of the whole list.
 * Only the organization row whose code equals the constructor's organizationCode is drawn bold.
 */
package com.cyvodex.module.firesafety.list.stat

import android.widget.TextView

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cyvodex.app.base.manager.organization.OrganizationDict
import com.cyvodex.app.base.model.entity.BaseEntity
import com.cyvodex.app.base.model.entity.IndicatorStatOfPlacesByProblem
import com.cyvodex.module.firesafety.R

class QuaveTorAdapter(private var organizationCode: String) : BaseQuickAdapter<BaseEntity, BaseViewHolder>(R.layout.fs_item_risk_stat, null) {

    private var total = 0

    override fun convert(holder: BaseViewHolder, item: BaseEntity) {
        var name: String? = null
        var count: Int? = null
        var isBold = false
        if (item is OrganizationDict) {
            name = item.nickname
            count = item.totals
            // Only an organization row can be bold; other entity types leave name and count null.
            isBold = item.code == this.organizationCode
        } else if (item is IndicatorStatOfPlacesByProblem) {
            name = item.placeName
            count = item.totals
            isBold = false
        }
        (holder.getView(R.id.tv_name) as TextView).paint.isFakeBoldText = isBold
        (holder.getView(R.id.tv_count) as TextView).paint.isFakeBoldText = isBold
        holder.setText(R.id.tv_name, name)
                .setText(R.id.tv_count, count?.toString())
                .getView<RoundCornerProgressBar>(R.id.progressBar)
                .apply {
                    // With rows of 3 and 7 the total is 10, so the row with 3 fills 30% of its
                    // bar.
                    max = total.toFloat()
                    progress = (count ?: 0).toFloat()
                }
    }

    override fun setNewInstance(data: MutableList<BaseEntity>?) {
        super.setNewInstance(data)
        // Reset before summing so that replacing the data does not add onto the old sum; null
        // totals count as 0.
        total = 0
        data?.forEach {
            when (it) {
                is OrganizationDict -> total += it.totals ?: 0
                is IndicatorStatOfPlacesByProblem -> total += it.totals ?: 0
            }
        }
    }

}
