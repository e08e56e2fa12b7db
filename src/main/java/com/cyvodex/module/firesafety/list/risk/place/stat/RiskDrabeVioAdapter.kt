/*
 * Binds each statistics row: the name, a summary of place and flagged counts, a two-decimal
 * percentage and a progress bar. The percentage and the bar share one divisor rule, so the bar's
 * fill matches the printed figure.
 */
package com.cyvodex.module.firesafety.list.risk.place.stat

import android.view.View
import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cyvodex.app.base.model.entity.extend.CyteRexBatchProgress
import com.cyvodex.module.firesafety.R
import app.common.util.DpConverter

/**
 * 重大火险场所检查情况、隐患情况：列表数据适配器
 */
class RiskDrabeVioAdapter : BaseQuickAdapter<CyteRexBatchProgress, BaseViewHolder>(R.layout.fs_item_risk_place_stat) {

    override fun convert(holder: BaseViewHolder, item: CyteRexBatchProgress) {
        // 名称宽度固定为 DpConverter.getPixelSize()
        with (holder.getView<View>(R.id.tv_name)) {
            val layoutParams = layoutParams
            layoutParams.width = DpConverter.INSTANCE.getPixelSize()
            this.layoutParams = layoutParams
        }
        // Null counts print as 0, so the summary never shows null.
        val info = "场所：${item.placeTotals ?: 0}    有隐患：${item.notPassedItemTotals ?: 0}"
        // For example, 3 flagged out of 12 places gives 25.00. With placeTotals null the divisor
        // is 100, so the raw count shows. With 0 the divisor is also 100.
        val value = ((item.notPassedItemTotals ?: 0).toFloat() * 100 / (item.placeTotals?.takeIf { it != 0 } ?: 100))
        // Formatting uses the default locale, so the decimal separator may not be a point.
        val percentage = "%.2f".format(value)

        holder.setText(R.id.tv_name, item.nickname)      // 名称
            .setText(R.id.tv_info, info)
            .setText(R.id.tv_count, percentage)
            .getView<RoundCornerProgressBar>(R.id.progressBar).let {
                it.progress = (item.notPassedItemTotals ?: 0).toFloat()
                // This uses the same fallback of 100 as the percentage, so the max stays above
                // zero. For example, 3 of 12 fills a quarter of the bar.
                it.max = (item.placeTotals?.takeIf { it != 0 } ?: 100).toFloat()
            }
    }

}
