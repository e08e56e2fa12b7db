/*
 * Fills one list row from a CyteRexBatchsRaw with the avatar, the place name, a location line,
 * three colored item counts and a score.
 */
package com.cyvodex.module.inspection.list.monthly

import app.binding.getColor
import app.binding.loadAvatar
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cyvodex.app.base.model.entity.extend.CyteRexBatchsRaw
import com.cyvodex.module.inspection.R
import com.blankj.utilcode.util.SpanUtils

class InspectionPlaceMonthlyAdapter : BaseQuickAdapter<CyteRexBatchsRaw, BaseViewHolder>(R.layout.inspection_item_inspect_place) {

    override fun convert(holder: BaseViewHolder, item: CyteRexBatchsRaw) {
        holder.apply {

            loadAvatar(getView(R.id.iv_place), item.placeAvator)

            setText(R.id.tv_place_name, item.placeNickname)
            // A null address still leaves a trailing space after the complete name.
            setText(R.id.tv_place_local, item.completeName + " " + (item.placeAddress ?: ""))

            // SpanUtils colors only the most recent append, so the number is tinted and the label
            // is not; a null count is shown as 0. The same pattern is used for the qualified and
            // problem counts below.
            setText(R.id.tv_wait_inspect_num, SpanUtils().append("待查项 ").append((item.notCheckedItemCount ?: 0).toString()).setForegroundColor(getColor(R.color.inspection_text_color_blue_00AFFF)).create())
            setText(R.id.tv_inspect_qualified_num, SpanUtils().append("合格项 ").append((item.passedItemCount ?: 0).toString()).setForegroundColor(getColor(R.color.inspection_text_color_green_00C33D)).create())
            setText(R.id.tv_inspect_problem_num, SpanUtils().append("问题项 ").append((item.notPassedItemCount ?: 0).toString()).setForegroundColor(getColor(R.color.inspection_text_color_red_FF4C52)).create())
            // A null score is shown as 0.
            setText(R.id.tv_danger_num, (item.scores ?: 0).toString())

        }
    }
}
