/*
 * Renders rows of a name, a count and a progress bar whose maximum is the sum of all rows' totals.
 * setNewInstance recomputes that sum after handing the list to the base adapter, and convert reads
 * it when rows bind.
 */
package com.cyvodex.module.syrato.list.stat

import android.widget.TextView
import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cyvodex.app.base.manager.organization.OrganizationDict
import com.cyvodex.app.base.model.entity.BaseEntity
import com.cyvodex.app.base.model.entity.IndicatorStatOfPlacesByProblem
import com.cyvodex.module.syrato.R

class QuaveTorAdapter(val organizationCode: String) :
    BaseQuickAdapter<BaseEntity, BaseViewHolder>(R.layout.bs_item_risk_stat) {

    var totalCount = 0

    override fun convert(holder: BaseViewHolder, item: BaseEntity) {
        // Only an OrganizationDict whose code equals organizationCode is drawn bold; any other
        // entity type gets a null name and count.
        val (name: String?,count: Int? ,highlight) = when (item) {
            is OrganizationDict -> Triple(item.nickname,item.totals,item.code == organizationCode)
            is IndicatorStatOfPlacesByProblem -> Triple(item.placeName,item.totals,false)
            else -> Triple(null,null,false)
        }
        holder.getView<TextView>(R.id.tv_name).paint.isFakeBoldText = highlight
        holder.getView<TextView>(R.id.tv_count).paint.isFakeBoldText = highlight
        holder.setText(R.id.tv_name,name)
            .setText(R.id.tv_count,count?.toString())
            .getView<RoundCornerProgressBar>(R.id.progressBar).run {
                max = totalCount.toFloat()
                // A null count draws an empty bar; with totals 3 and 7, max is 10, so the 7 row
                // fills 70%.
                progress = (count?:0).toFloat()
            }
    }

    override fun setNewInstance(list: MutableList<BaseEntity>?) {
        super.setNewInstance(list)
        totalCount =  0
        list?.forEach {
            // An item matches at most one cast, so it adds its totals once; other types and null
            // totals add 0.
            totalCount += (it as? OrganizationDict)?.totals ?: 0
            totalCount += (it as? IndicatorStatOfPlacesByProblem)?.totals ?: 0
        }
    }

}
