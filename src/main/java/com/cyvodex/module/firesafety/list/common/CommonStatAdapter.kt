/*
 * Adapter that binds each progress row with its name, its place count and a progress bar scaled
 * against the sum of all rows' counts. The row whose code matches the given organization code is
 * drawn bold.
 */
package com.cyvodex.module.firesafety.list.common

import android.widget.TextView
import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cyvodex.app.base.model.entity.extend.CyteRexBatchProgress
import com.cyvodex.module.firesafety.R

class CommonStatAdapter(organizationCode: String?) :
    BaseQuickAdapter<CyteRexBatchProgress, BaseViewHolder>(R.layout.fs_item_risk_stat) {

    /**
     * The sum of placeTotals over the current list, used as every bar's maximum. For example,
     * counts 3 and 7 give a maximum of 10, and bars of 3/10 and 7/10.
     */
    private var totalPlaces: Int = 0
    private var organizationCode: String? = organizationCode

    override fun convert(holder: BaseViewHolder, stat: CyteRexBatchProgress) {
        val name = stat.nickname
        val count = stat.placeTotals
        val selected = stat.code == organizationCode
        holder.getView<TextView>(R.id.tv_name)
            .paint
            .isFakeBoldText = selected
        holder.getView<TextView>(R.id.tv_count)
            .paint
            .isFakeBoldText = selected
        holder.setText(R.id.tv_name, name)
            .setText(R.id.tv_count, count?.toString())
            .getView<RoundCornerProgressBar>(R.id.progressBar)
            .apply {
                setMax(totalPlaces.toFloat())
                // A null count draws an empty bar. The maximum is 0 when no row has a positive
                // count.
                setProgress(count ?: 0)
            }
    }

    /**
     * The total is recomputed only here, and other data-changing calls are not overridden, so they
     * leave it as is. Null counts add 0.
     */
    override fun setNewInstance(list: MutableList<CyteRexBatchProgress>?) {
        super.setNewInstance(list)
        totalPlaces = 0
        list?.forEach {
            totalPlaces += it.placeTotals ?: 0
        }
    }
}
