/*
 * Binds each GridStat to a row of item_grid_number with its address, its count plus a 个 suffix,
 * and a progress bar. convert passes each row to bindStat.
 */
package com.cyvodex.minzongwei.ui.gridMember.overview.number

import android.widget.ProgressBar
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cyvodex.minzongwei.R
import com.cyvodex.app.base.model.virtual.GridStat

class GridMemberNumAdapter : BaseQuickAdapter<GridStat, BaseViewHolder>(R.layout.item_grid_number) {

    override fun convert(helper: BaseViewHolder, item: GridStat) {
        bindStat(helper, item)
    }

    open protected fun bindStat(helper: BaseViewHolder, item: GridStat) {
        helper.setText(R.id.item_grid_address, item.address)
        // For example, a count of 12 shows "12个". The same raw count sets the bar's progress
        // against whatever max the layout gives it.
        val count = item.count.toString()
        helper.setText(R.id.item_grid_num, count + "个")
        helper.getView<ProgressBar>(R.id.item_grid_progress_bar).progress = item.count
    }
}
