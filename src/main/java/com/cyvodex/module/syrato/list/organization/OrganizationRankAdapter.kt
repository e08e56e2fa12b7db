/*
 * Binds each organization's KPI ranking row, showing the nickname and the score, and coloring and
 * filling a rounded progress bar by score band.
 */
package com.cyvodex.module.syrato.list.organization

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar
import app.binding.getColor
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cyvodex.app.base.model.entity.extend.KPIRankByInspection
import com.cyvodex.module.syrato.R
import java.text.DecimalFormat

class OrganizationRankAdapter : BaseQuickAdapter<KPIRankByInspection, BaseViewHolder>(
    R.layout.bs_item_organization_rank
) {
    override fun convert(helper: BaseViewHolder, item: KPIRankByInspection) {
        // A null score is treated as 0.0, so it displays "0", leaves the bar empty and falls into
        // the red band.
        val score = item.scores ?: 0.0
        // The "0.##" pattern keeps at most two decimals and drops trailing zeros, e.g. 87.456
        // shows "87.46" and 90.0 shows "90".
        helper.setText(R.id.tv_name, item.nickname)
            .setText(R.id.tv_count, DecimalFormat("0.##").format(score))
            .getView<RoundCornerProgressBar>(R.id.progressBar)
            .run {
                // Bands are tested top-down and the first match wins, e.g. 89.9 gives blue, 60
                // gives yellow and 59.99 gives red.
                val colorRes = when {
                    score >= 90 -> R.color.green_00C145
                    score >= 75 -> R.color.blue_00AFFF
                    score >= 60 -> R.color.yellow_FFC800
                    else -> R.color.red_FF4C52
                }
                progressColor = getColor(colorRes)
                // toInt truncates, so 89.9 fills the bar to 89.
                setProgress(score.toInt())
            }
    }
}
