/*
 * Binds each IndicatorStatOfProblem to a bs_item_risk_analyze row, showing its 1-based position
 * joined to indicatorLevel2Name as the label, with its totals count beside it.
 */
package com.cyvodex.module.syrato.list.analyze

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cyvodex.app.base.model.entity.IndicatorStatOfProblem
import com.cyvodex.module.syrato.R

class RiskAnalyzeAdapter : BaseQuickAdapter<IndicatorStatOfProblem, BaseViewHolder>(R.layout.bs_item_risk_analyze) {
    override fun convert(holder: BaseViewHolder, problem: IndicatorStatOfProblem) {
        // Position 0 renders as "1、name". A null totals shows as 0.
        holder.setText(
            R.id.tv_name,
            "${holder.adapterPosition + 1}、${problem.indicatorLevel2Name}"
        ).setText(R.id.tv_count, (problem.totals ?: 0).toString())
    }
}
