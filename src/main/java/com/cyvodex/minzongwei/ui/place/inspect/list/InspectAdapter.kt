/*
 * Fills each inspection-list row from one CyteRexBatchsRaw with the place image, name, an address
 * line, three labelled counts and the scores value.
 */
package com.cyvodex.minzongwei.ui.place.inspect.list

import android.support.v4.content.ContextCompat
import android.widget.ImageView
import com.blankj.utilcode.util.SpanUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.cyvodex.minzongwei.R
import com.cyvodex.minzongwei.extension.loadImage
import com.cyvodex.minzongwei.model.entity.CyteRexBatchsRaw

/**
 * Binds one CyteRexBatchsRaw to each item_inspect_place row.
 */
class InspectAdapter : BaseQuickAdapter<CyteRexBatchsRaw, BaseViewHolder>(R.layout.item_inspect_place) {

    override fun convert(helper: BaseViewHolder, item: CyteRexBatchsRaw) {
        helper.getView<ImageView>(R.id.iv_place).loadImage(item.placeAvator)
        helper.setText(R.id.tv_place_name, item.placeNickname)
        // completeName is followed by a space and then the address, with empty text when
        // placeAddress is null, so a null address still leaves the trailing space.
        helper.setText(R.id.tv_place_local, "${item.completeName} ${item.placeAddress ?: ""}")
        // SpanUtils applies setForegroundColor to the part appended just before it, so only the
        // number is coloured and the label keeps the default colour. A null count is shown as 0,
        // and the next two rows follow the same pattern with their own colours.
        helper.setText(R.id.tv_wait_inspect_num, SpanUtils().append("待查项 ").append("${item.notCheckedItemCount ?: 0}").setForegroundColor(ContextCompat.getColor(helper.itemView.context, R.color.text_color_blue_00afff)).create())
        helper.setText(R.id.tv_inspect_qualified_num, SpanUtils().append("合格项 ").append("${item.passedItemCount ?: 0}").setForegroundColor(ContextCompat.getColor(helper.itemView.context, R.color.text_color_green_00c33d)).create())
        helper.setText(R.id.tv_inspect_problem_num, SpanUtils().append("问题项 ").append("${item.notPassedItemCount ?: 0}").setForegroundColor(ContextCompat.getColor(helper.itemView.context, R.color.text_color_red_ff4c52)).create())
        // A null scores value is shown as 0.
        helper.setText(R.id.tv_danger_num, "${item.scores ?: 0}")
    }
}
