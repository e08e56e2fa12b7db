package com.cyvodex.module.main.v1.grid

import android.widget.ImageView
import app.core.lib.base.ext.getColor
import app.core.lib.base.ext.loadWithSize
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cyvodex.app.base.model.entity.extend.CyteRexBatchsRaw
import com.cyvodex.module.main.v1.R
import j.b.a.b.z

/**
 * 场所每月数据
 */
class InspectionPlaceMonthlyAdapter : BaseQuickAdapter<CyteRexBatchsRaw, BaseViewHolder>(R.layout.main_v1_item_inspect_place) {

    override fun convert(holder: BaseViewHolder, item: CyteRexBatchsRaw) {

        holder.getView<ImageView>(R.id.iv_place).loadWithSize(item.placeAvator)

        holder.setText(R.id.tv_place_name, item.placeNickname)
        // A null placeAddress becomes empty, e.g. completeName "A" gives "A " with a trailing
        // space.
        holder.setText(R.id.tv_place_local, "${item.completeName} ${item.placeAddress ?: ""}")

        holder.setText(R.id.tv_wait_inspect_num, z().run {
            a("待查项 ")
            // Null counts show as 0. The three lines differ only in their label and the colour
            // passed to i().
            a("${item.notCheckedItemCount ?: 0}")
            i(getColor(R.color.main_colorPrimary))
            e()
        })
        holder.setText(R.id.tv_inspect_qualified_num, z().run {
            a("合格项 ")
            a("${item.passedItemCount ?: 0}")
            i(getColor(R.color.main_text_color_green_00C145))
            e()
        })
        holder.setText(R.id.tv_inspect_problem_num, z().run {
            a("问题项 ")
            a("${item.notPassedItemCount ?: 0}")
            i(getColor(R.color.main_text_color_red_FF4C52))
            e()
        })

        // Shown as a bare number, with null as 0.
        holder.setText(R.id.tv_danger_num, "${item.scores ?: 0}")
    }
}
