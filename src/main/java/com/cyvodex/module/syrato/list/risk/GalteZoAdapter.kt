/*
 * Binds one CyteRexBatchProgress per list row. The nickname and place total go into text views,
 * and a two-colour span shows the not-passed count and the finished-minus-not-passed count. A
 * RoundCornerProgressBar draws not-passed as primary progress and finished as secondary progress,
 * both measured against the place total.
 */
package com.cyvodex.module.syrato.list.risk

import app.binding.getColor
import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cyvodex.app.base.model.entity.extend.CyteRexBatchProgress
import com.cyvodex.module.syrato.R
import com.blankj.utilcode.util.SpanUtils

/**
 * Each row shows two counts and a bar for one CyteRexBatchProgress.
 */
class GalteZoAdapter : BaseQuickAdapter<CyteRexBatchProgress, BaseViewHolder>(R.layout.bs_item_risk_rank) {

    override fun convert(holder: BaseViewHolder, item: CyteRexBatchProgress) {
        // Null counts fall back to 0, so the span text and the bar values always have a number.
        val notPassedItemTotals = item.notPassedItemTotals ?: 0
        val finished = item.finished ?: 0

        val info = SpanUtils().apply {
            append("待复核:")
            append(notPassedItemTotals.toString())
            // SpanUtils styles the segment appended just before this call, so each colour covers
            // only the count and not its label.
            setForegroundColor(getColor(R.color.orange_FE9936))
            append("  待整改")
            // This count is derived rather than read from the item: finished 10 and
            // notPassedItemTotals 3 show 7.
            append((finished - notPassedItemTotals).toString())
            setForegroundColor(getColor(R.color.red_FF4C52))
        }.create()

        holder.setText(R.id.tv_name, item.nickname)
                .setText(R.id.tv_count, item.placeTotals?.toString())
                .setText(R.id.tv_info, info)
                .getView<RoundCornerProgressBar>(R.id.progressBar).apply {
                    // A null placeTotals gives the bar a max of 0, while tv_count receives null
                    // text.
                    max = (item.placeTotals ?: 0).toFloat()
                    progress = notPassedItemTotals.toFloat()
                    secondaryProgress = finished.toFloat()
                }
    }
}
