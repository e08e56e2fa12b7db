/*
 * Binds each batch progress entry to a list row showing its nickname, the count of places still
 * unchecked, the unchecked percentage and a bar filled by that count; a missing total or finished
 * count is read as zero.
 */
package com.cyvodex.module.syrato.list.check

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cyvodex.app.base.model.entity.extend.CyteRexBatchProgress
import com.cyvodex.module.syrato.R

class NotCheckAdapter : BaseQuickAdapter<CyteRexBatchProgress, BaseViewHolder>(R.layout.bs_item_not_check_stat) {

    override fun convert(holder: BaseViewHolder, progress: CyteRexBatchProgress) {
        val all = progress.placeTotals ?: 0
        val done = progress.finished ?: 0
        // Places not yet checked and their share of all places
        val count = all - done
        // Integer division truncates, e.g. 40 places with 10 finished gives 30 * 100 / 40 = 75,
        // while a zero total gives 0 instead of dividing by zero.
        val percent = if (all != 0) (all - done) * 100 / all else 0
        val info = "场所:${all}  未查:${percent}%"

        holder.setText(R.id.tv_name, progress.nickname)
            .setText(R.id.tv_count, "$count")
            .setText(R.id.tv_info, info)
            .getView<RoundCornerProgressBar>(R.id.progressBar).run {
                setMax((progress.placeTotals ?: 0).toFloat())
                setProgress(count)
            }
    }
}
