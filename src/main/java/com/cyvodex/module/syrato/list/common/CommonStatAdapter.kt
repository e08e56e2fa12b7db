/*
 * Lists organizations with their place totals as bars scaled against the sum of all totals in the
 * current list, and bolds the row whose code matches organizationCode.
 */
package com.cyvodex.module.syrato.list.common

import android.widget.TextView
import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cyvodex.app.base.model.entity.extend.CyteRexBatchProgress
import com.cyvodex.module.syrato.R

class CommonStatAdapter(
        var organizationCode: String
) : BaseQuickAdapter<CyteRexBatchProgress, BaseViewHolder>(R.layout.bs_item_risk_stat) {

    // Sum of all place totals, used as the progress bar maximum
    private var maxTotal = 0

    override fun convert(holder: BaseViewHolder, progress: CyteRexBatchProgress) {
        val percent = progress.nickname
        val total = progress.placeTotals
        val isSelect = progress.code == organizationCode
        holder.getView<TextView>(R.id.tv_name).paint.isFakeBoldText = isSelect
        holder.getView<TextView>(R.id.tv_count).paint.isFakeBoldText = isSelect

        holder.setText(R.id.tv_name, percent)
            .setText(R.id.tv_count, total?.toString())
            .getView<RoundCornerProgressBar>(R.id.progressBar).run {
                // With totals 10, 20 and 30 the maximum is 60, so the row with 20 fills a third of
                // its bar; a missing total shows empty text and an empty bar.
                setMax(maxTotal.toFloat())
                setProgress(total ?: 0)
            }
    }

    override fun setNewInstance(list: MutableList<CyteRexBatchProgress>?) {
        super.setNewInstance(list)

        // Reset before summing so each new list is scaled on its own; a null list leaves the
        // maximum at 0.
        maxTotal = 0
        if (list != null) {
            for (progress in list) {
                maxTotal += progress.placeTotals ?: 0
            }
        }
    }
}
