/*
 * Binds each place batch record into an item_problem_place row showing its avatar, name, location,
 * three coloured item counts and a status light. convert delegates to the bindItem extension so
 * the view holder's setters can be called unqualified.
 */
package com.cyvodex.minzongwei.ui.place.problem.list

import android.support.v4.content.ContextCompat
import android.widget.ImageView
import com.blankj.utilcode.util.n
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.cyvodex.minzongwei.R
import com.cyvodex.minzongwei.extension.colorOf
import com.cyvodex.minzongwei.extension.loadImage
import com.cyvodex.minzongwei.model.entity.CyteRexBatchsRaw

class ProblemPlaceAdapter : BaseQuickAdapter<CyteRexBatchsRaw, BaseViewHolder>(R.layout.item_problem_place) {

    override fun convert(helper: BaseViewHolder, item: CyteRexBatchsRaw) = helper.bindItem(item)

    private fun BaseViewHolder.bindItem(item: CyteRexBatchsRaw) {
        // A missing status is treated as 8, so the row shows the default light instead of the
        // warning light.
        val mStatus = item.status ?: 8

        loadImage(getView<ImageView>(R.id.iv_place), item.placeAvator)
        setText(R.id.tv_place_name, item.placeNickname)
        setText(R.id.tv_place_local, "${item.completeName} ${item.placeAddress ?: ""}")

        // Each count falls back to 0 when null and gets its own colour: blue for items still to
        // check, green for passed items, red for hazards.
        setText(R.id.tv_wait_inspect_num, n().a("待查 ").a((item.notCheckedItemCount ?: 0).toString())
                .a(colorOf(R.color.text_color_blue_00afff)).a())
        setText(R.id.tv_qualified_num, n().a("合格 ").a((item.passedItemCount ?: 0).toString())
                .a(colorOf(R.color.text_color_green_00c33d)).a())
        setText(R.id.tv_un_qualified_num, n().a("隐患 ").a((item.notPassedItemCount ?: 0).toString())
                .a(ContextCompat.getColor(itemView.context, R.color.text_color_red_ff4c52)).a())

        // Only statuses 1 and 8 have their own lights; any other status, for example 3, shows the
        // warning light.
        when (mStatus) {
            1 -> getView<ImageView>(R.id.iv_waring).setImageResource(R.drawable.ic_light_passed)
            8 -> getView<ImageView>(R.id.iv_waring).setImageResource(R.drawable.ic_light_default)
            else -> getView<ImageView>(R.id.iv_waring).setImageResource(R.drawable.ic_light_warning)
        }

    }

}
