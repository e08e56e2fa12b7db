/*
 * Binds one place per row: its avatar, name, area plus address, rectification counts and a status
 * light. The count texts depend on status: status 1 shows only a positive rectified count, status
 * 4 shows both counts, and any other or null status shows neither. The light uses the status, with
 * null treated as 8.
 */
package com.cyvodex.module.syrato.place.list

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cyvodex.app.base.model.entity.extend.CyteRexBatchsRaw
import app.binding.getColor
import app.binding.loadWithSize
import app.binding.setColorIfPositive
import com.cyvodex.module.syrato.R
import com.blankj.utilcode.util.SpanUtils

class PlaceAdapter : BaseQuickAdapter<CyteRexBatchsRaw, BaseViewHolder>(R.layout.bs_item_place) {

    override fun convert(holder: BaseViewHolder, raw: CyteRexBatchsRaw) {
        // The fallback to 8 is used only to choose the light; the when below tests raw.status, so
        // a null status takes the else branch.
        val status = raw.status ?: 8
        holder.getView<ImageView>(R.id.iv_place).loadWithSize(raw.placeAvator)
        holder.setText(R.id.tv_place_name, raw.placeNickname)
        // A null address shows as nothing after the space.
        holder.setText(R.id.tv_place_local, "${raw.completeName} ${raw.placeAddress ?: ""}")
        when {
            raw.status == 1 -> {
                // For status 1, a zero or null rectified count clears the text instead of showing
                // 0, and the pending text is always cleared. Both clears matter because holders
                // are recycled and could otherwise keep another row's counts.
                if ((raw.passedItemCount ?: 0) > 0) holder.setText(
                    R.id.tv_recheck_score, SpanUtils().apply {
                        append("已整改 ")
                        append((raw.passedItemCount ?: 0).toString())
                        setColorIfPositive(raw.passedItemCount, getColor(R.color.green_00C33D))
                    }.create()
                )
                else holder.setText(R.id.tv_recheck_score, null)
                holder.setText(R.id.tv_not_pass_count, null)
            }
            // Status 4 shows both the rectified and pending counts. Other statuses clear both
            // texts.
            raw.status == 4 -> {
                // Here counts are shown even when they are zero, because a null count becomes 0.
                holder.setText(
                    R.id.tv_recheck_score, SpanUtils().apply {
                        append("已整改 ")
                        append((raw.passedItemCount ?: 0).toString())
                        setColorIfPositive(raw.passedItemCount, getColor(R.color.green_00C33D))
                    }.create()
                )
                holder.setText(
                    R.id.tv_not_pass_count, SpanUtils().apply {
                        append("待整改 ")
                        append((raw.notPassedItemCount ?: 0).toString())
                        setColorIfPositive(raw.notPassedItemCount, getColor(R.color.red_FF4C52))
                    }.create()
                )
            }
            else -> {
                holder.setText(R.id.tv_recheck_score, null)
                holder.setText(R.id.tv_not_pass_count, null)
            }
        }
        // For example, status 1 gives the passed light, 8 or null gives the default light, and 4
        // or any other value gives the warning light.
        holder.getView<ImageView>(R.id.iv_waring).setImageResource(
            when (status) {
                1 -> R.drawable.inspection_ic_light_passed
                8 -> R.drawable.inspection_ic_light_default
                else -> R.drawable.inspection_ic_light_warning
            }
        )
    }

}
