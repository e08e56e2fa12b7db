/*
 * Binds one place's monthly inspection summary into a row: avatar, name, location and three counts
 * as coloured rich text, plus the score. Every count that is null shows as 0, so a row always
 * shows a number.
 */
package com.cyvodex.module.main.v1.grid

import android.widget.ImageView
import app.binding.getColor
import app.binding.loadWithSize
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cyvodex.app.base.model.entity.extend.CyteRexBatchsRaw
import com.cyvodex.module.main.v1.R
import com.blankj.utilcode.util.SpanUtils

/**
 * 场所每月数据
 */
class InspectionPlaceMonthlyAdapter : BaseQuickAdapter<CyteRexBatchsRaw, BaseViewHolder>(R.layout.main_v1_item_inspect_place) {

    override fun convert(holder: BaseViewHolder, item: CyteRexBatchsRaw) {

        // Loads the place avatar into the row's image view through the loadWithSize helper.
        holder.getView<ImageView>(R.id.iv_place).loadWithSize(item.placeAvator)

        holder.setText(R.id.tv_place_name, item.placeNickname)
        // A null placeAddress becomes an empty string, so completeName "A" with no address gives
        // "A " with a trailing space.
        holder.setText(R.id.tv_place_local, "${item.completeName} ${item.placeAddress ?: ""}")

        // SpanUtils colours only the segment appended last, so the count takes the primary colour
        // while the label keeps the default colour.
        holder.setText(R.id.tv_wait_inspect_num, SpanUtils().run {
            append("待查项 ")
            // Null counts show as 0. The three lines differ only in their label and the colour
            // passed to setForegroundColor().
            append("${item.notCheckedItemCount ?: 0}")
            setForegroundColor(getColor(R.color.main_colorPrimary))
            create()
        })
        holder.setText(R.id.tv_inspect_qualified_num, SpanUtils().run {
            append("合格项 ")
            append("${item.passedItemCount ?: 0}")
            setForegroundColor(getColor(R.color.main_text_color_green_00C145))
            create()
        })
        holder.setText(R.id.tv_inspect_problem_num, SpanUtils().run {
            append("问题项 ")
            append("${item.notPassedItemCount ?: 0}")
            setForegroundColor(getColor(R.color.main_text_color_red_FF4C52))
            create()
        })

        // A null score shows as "0"; unlike the three counts it is plain text with no label or
        // colour.
        holder.setText(R.id.tv_danger_num, "${item.scores ?: 0}")
    }
}
