/*
 * Binds each ranking row: the name and score turn bold when the row's code equals
 * organizationCode, the score is shown with at most two decimals, and a rounded progress bar is
 * colored by score band. A missing score is treated as 0.0 for the text, the color and the bar.
 */
package com.cyvodex.module.firesafety.list.organization

import android.widget.TextView
import app.binding.getColor
import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cyvodex.app.base.model.entity.extend.KPIRankByInspection
import com.cyvodex.module.firesafety.R
import java.text.DecimalFormat

/**
 * organizationCode is a var read on every bind, so a new value only affects rows bound afterwards.
 */
class OrganizationRankAdapter(var organizationCode: String?) : BaseQuickAdapter<KPIRankByInspection, BaseViewHolder>(R.layout.fs_item_organization_rank) {
    override fun convert(holder: BaseViewHolder, inspection: KPIRankByInspection) {
        val selectSelf = inspection.code == organizationCode
        val score = inspection.scores ?: 0.0
        holder.getView<TextView>(R.id.tv_name).paint.isFakeBoldText = selectSelf
        holder.getView<TextView>(R.id.tv_count).paint.isFakeBoldText = selectSelf
        // "0.##" drops trailing zeros, so 87.456 shows "87.46" and 90.0 shows "90".
        holder.setText(R.id.tv_name, inspection.nickname)
            .setText(R.id.tv_count, DecimalFormat("0.##").format(score))
            .getView<RoundCornerProgressBar>(R.id.progressBar).apply {
                // Bands are checked from the top, so 80 gives blue and 59.9 gives red.
                val color = when {
                    score >= 90 -> R.color.green_00C145
                    score >= 75 -> R.color.blue_00AFFF
                    score >= 60 -> R.color.yellow_FFC800
                    else -> R.color.red_FF4C52
                }
                progressColor = getColor(color)
            // scores between 0 and 1 still show a minimal bar
            }.setProgress(if (score > 0 && score < 1) 1 else score.toInt())
    }
}
