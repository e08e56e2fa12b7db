/*
 * Renders each CyteRexBatchProgress as a row showing its nickname, the places still waiting for a
 * check, the total place count and a progress bar of the unchecked share.
 */
package com.cyvodex.module.firesafety.list.check

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cyvodex.app.base.model.entity.extend.CyteRexBatchProgress
import com.cyvodex.module.firesafety.R

class NotCheckAdapter : BaseQuickAdapter<CyteRexBatchProgress, BaseViewHolder>(R.layout.fs_item_not_check_stat) {
    override fun convert(holder: BaseViewHolder, progress: CyteRexBatchProgress) {
        val finished = progress.finished ?: 0
        val placeTotals = progress.placeTotals ?: 0
        holder.setText(R.id.tv_name, progress.nickname)
            .setText(R.id.tv_wait_check_count, "待查：${placeTotals - finished}")
            .setText(R.id.tv_place_count, "场所：${placeTotals}")
            .getView<RoundCornerProgressBar>(R.id.progressBar).apply {
                setMax(placeTotals.toFloat())
                // The bar shows what remains: placeTotals 10 and finished 4 give max 10, progress
                // 6 and 待查：6.
                setProgress(placeTotals - finished)
            }
    }
}
