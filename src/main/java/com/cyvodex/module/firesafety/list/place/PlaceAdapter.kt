/*
 * Renders one place row per CyteRexBatchsRaw into fs_item_place1: avatar, name, location, score,
 * three labelled counts and a status light. Missing score or counts are shown as 0, and every
 * field is read straight from the row with no state kept between rows.
 */
package com.cyvodex.module.firesafety.list.place

import android.widget.ImageView
import app.binding.loadWithSize
import app.binding.getColor
import com.blankj.utilcode.util.SpanUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cyvodex.app.base.model.entity.extend.CyteRexBatchsRaw
import com.cyvodex.module.firesafety.R

class PlaceAdapter : BaseQuickAdapter<CyteRexBatchsRaw, BaseViewHolder>(R.layout.fs_item_place1) {
    override fun convert(holder: BaseViewHolder, raw: CyteRexBatchsRaw) {
        holder.getView<ImageView>(R.id.iv_place).loadWithSize(raw.placeAvator)
        // A null placeAddress still leaves the separating space, so the location reads as
        // completeName followed by a trailing blank.
        holder.setText(R.id.tv_place_name, raw.placeNickname)
                .setText(R.id.tv_place_local, "${raw.completeName} ${raw.placeAddress ?: ""}")
                .setText(R.id.tv_score, (raw.scores ?: 0).toString())

        // SpanUtils style setters apply to the most recent append, so only the count is tinted and
        // the label keeps the default text color; the other two builders follow the same rule.
        val waitCheckBuilder: SpanUtils = SpanUtils()
                .append("待查项")
                .append(" ${raw.notCheckedItemCount ?: 0}")
                .setForegroundColor(getColor(R.color.colorPrimary))
        holder.setText(R.id.tv_wait_check_count, waitCheckBuilder.create())

        val passedBuilder: SpanUtils = SpanUtils()
                .append("合格项")
                .append(" ${raw.passedItemCount ?: 0}")
                .setForegroundColor(getColor(R.color.green_00C33D))
        holder.setText(R.id.tv_passed_count, passedBuilder.create())

        val notPassedBuilder: SpanUtils = SpanUtils()
                .append("隐患项")
                .append(" ${raw.notPassedItemCount ?: 0}")
                .setForegroundColor(getColor(R.color.red_FF4C52))
        holder.setText(R.id.tv_not_pass_count, notPassedBuilder.create())
        // Failed items take precedence over unchecked ones for the status light
        val resId = when {
            (raw.notPassedItemCount ?: 0) > 0 -> R.drawable.inspection_ic_light_warning
            (raw.notCheckedItemCount ?: 0) > 0 -> R.drawable.inspection_ic_light_default
            else -> R.drawable.inspection_ic_light_passed
        }
        // For example, 2 failed and 5 unchecked gives the warning light, 0 failed and 3 unchecked
        // gives the default light, and both counts null counts as 0 and gives the passed light.
        holder.setImageResource(R.id.iv_waring, resId)
    }
}
