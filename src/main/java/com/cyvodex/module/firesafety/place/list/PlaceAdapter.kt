/*
 * Fills each place row with its image, nickname, a location line and up to three count labels
 * chosen by the row's status. A null status is treated as 8, so the text branch and the indicator
 * icon picked at the end always come from the same value. Status 8 shows only the pending count
 * and status 1 only the passed count. Any other status shows the pending, passed and hazard counts
 * together.
 */
package com.cyvodex.module.firesafety.place.list

import android.widget.ImageView
import app.binding.getColor
import app.binding.loadWithSize
import com.blankj.utilcode.util.SpanUtils
import app.binding.setColorIfPositive
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cyvodex.app.base.model.entity.extend.CyteRexBatchsRaw
import com.cyvodex.module.firesafety.R

class PlaceAdapter : BaseQuickAdapter<CyteRexBatchsRaw, BaseViewHolder>(R.layout.fs_item_place) {

    override fun convert(holder: BaseViewHolder, item: CyteRexBatchsRaw) {
        // 状态为空时按待查(8)处理
        val status = item.status ?: 8
        holder.getView<ImageView>(R.id.iv_place).loadWithSize(item.placeAvator)
        holder.setText(R.id.tv_place_name, item.placeNickname)
        // A null placeAddress becomes an empty string, so the line then ends with completeName and
        // a trailing space.
        holder.setText(R.id.tv_place_local, "${item.completeName} ${item.placeAddress ?: ""}")
        // These two labels are cleared first because holders are recycled. A row last bound with
        // another status would otherwise keep its old passed and hazard text when it is rebound as
        // status 8 or 1.
        holder.setText(R.id.tv_recheck_score, "")
        holder.setText(R.id.tv_not_pass_count, "")
        when (status) {
            // 待查
            8 -> {
                holder.setText(R.id.tv_wait_inspect_num, SpanUtils().apply {
                    append("待查 ")
                    append((item.notCheckedItemCount ?: 0).toString())
                    // The text shows the count with null turned into 0, but setColorIfPositive
                    // receives the raw nullable field.
                    setColorIfPositive(item.notCheckedItemCount, getColor(R.color.blue_00AFFF))
                }.create())
            }
            // 合格
            1 -> {
                holder.setText(R.id.tv_wait_inspect_num, SpanUtils().apply {
                    append("合格 ")
                    append((item.passedItemCount ?: 0).toString())
                    setColorIfPositive(item.passedItemCount, getColor(R.color.green_00C33D))
                }.create())
            }
            else -> {
                // For any status other than 8 or 1, such as 4, the first label keeps the pending
                // count. tv_recheck_score is reused for the passed count, and tv_not_pass_count
                // takes the hazard count.
                holder.setText(R.id.tv_wait_inspect_num, SpanUtils().apply {
                    append("待查 ")
                    append((item.notCheckedItemCount ?: 0).toString())
                    setColorIfPositive(item.notCheckedItemCount, getColor(R.color.blue_00AFFF))
                }.create())
                holder.setText(R.id.tv_recheck_score, SpanUtils().apply {
                    append("合格 ")
                    append((item.passedItemCount ?: 0).toString())
                    setColorIfPositive(item.passedItemCount, getColor(R.color.green_00C33D))
                }.create())
                holder.setText(R.id.tv_not_pass_count, SpanUtils().apply {
                    append("隐患 ")
                    append((item.notPassedItemCount ?: 0).toString())
                    setColorIfPositive(item.notPassedItemCount, getColor(R.color.red_FF4C52))
                }.create())
            }
        }
        // The icon follows the same three-way split as the text, so status 4 gets the warning icon
        // next to its three counts.
        holder.getView<ImageView>(R.id.iv_waring).setImageResource(
            when(status) {
                8 -> R.drawable.inspection_ic_light_default
                1 -> R.drawable.inspection_ic_light_passed
                else -> R.drawable.inspection_ic_light_warning
            }
        )
    }

}
