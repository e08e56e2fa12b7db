/*
 * Binds each CyteRexBatchsRaw batch to one history row: its date range, its score, and its counts
 * of unchecked, passed and failed items. Each count line is built with SpanUtils so that only the
 * number is tinted blue, green or red, while the label before it and the unit after it keep the
 * default color.
 */
package com.cyvodex.module.inspection.history

import app.binding.formatDate
import app.binding.getColor
import com.blankj.utilcode.util.SpanUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cyvodex.app.base.model.entity.extend.CyteRexBatchsRaw
import com.cyvodex.module.inspection.R

class PlaceInspectHistoryAdapter : BaseQuickAdapter<CyteRexBatchsRaw, BaseViewHolder>(R.layout.inspection_item_place_inspect_batch) {

    override fun convert(holder: BaseViewHolder, item: CyteRexBatchsRaw) {
        // A missing date becomes an empty string, so a batch with only date1 shows its date
        // followed by " ~ ".
        val from =  item.date1?.formatDate("yyyy-MM-dd") ?: ""
        val to =   item.date2?.formatDate("yyyy-MM-dd") ?: ""

        holder.setText(R.id.tv_place_inspect_date, "$from ~ $to" )
        // A null score or null count is shown as 0, not left blank.
        holder.setText(R.id.tv_place_score, "${item.scores ?: 0}")
        // SpanUtils applies setForegroundColor to the most recently appended piece, so only the
        // count is colored, not the trailing unit.
        holder.setText(R.id.tv_wait_check_num, SpanUtils().append("待查 ")
            .append("${item.notCheckedItemCount ?: 0}")
            .setForegroundColor(getColor(R.color.inspection_text_color_blue_00AFFF))
            .append(" 项")
            .create()
        )

        holder.setText(R.id.tv_qualified_num, SpanUtils().append("合格 ")
            .append("${item.passedItemCount ?: 0}")
            .setForegroundColor(getColor(R.color.inspection_text_color_green_00C33D))
            .append(" 项")
            .create())

        holder.setText(R.id.tv_un_qualified_num, SpanUtils().append("不合格 ")
            .append("${item.notPassedItemCount ?: 0}")
            .setForegroundColor(getColor(R.color.inspection_text_color_red_FF4C52))
            .append(" 项")
            .create())
    }
}
