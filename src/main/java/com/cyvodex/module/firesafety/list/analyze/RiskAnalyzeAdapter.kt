/*
 * Binds each indicator problem statistic to a list row showing a position number, the level-two
 * indicator name and its total count. When the name already starts with a number, that number
 * becomes the position.
 */
package com.cyvodex.module.firesafety.list.analyze

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cyvodex.app.base.model.entity.IndicatorStatOfProblem
import com.cyvodex.module.firesafety.R
import java.util.regex.Pattern

class RiskAnalyzeAdapter : BaseQuickAdapter<IndicatorStatOfProblem, BaseViewHolder>(R.layout.fs_item_risk_analyze) {
    override fun convert(holder: BaseViewHolder, problem: IndicatorStatOfProblem) {
        var name = problem.indicatorLevel2Name ?: ""
        var index = (holder.adapterPosition + 1).toString()

        // A name like "12.Exit blocked" shows as position "12" and name "Exit blocked". A name
        // without a leading number is shown in full, and the position is the one-based row
        // position.
        Pattern.compile("^\\d+\\..*?").matcher(name).apply {
            if (matches()) {
                val sepIndex = name.indexOf(".")
                index = name.substring(0, sepIndex)
                name = name.substring(sepIndex + 1)
            }
        }

        holder.setText(R.id.tv_position, "$index、")
            .setText(R.id.tv_name, name)
            .setText(R.id.tv_count, (problem.totals ?: 0).toString())
    }
}
