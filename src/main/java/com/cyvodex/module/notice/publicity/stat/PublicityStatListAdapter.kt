package com.cyvodex.module.notice.publicity.stat

import android.view.View
import android.widget.ProgressBar
import app.binding.getColor
import app.common.util.DpConverter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cyvodex.app.base.model.entity.extend.RankByNeedInspectionRaw
import com.cyvodex.module.notice.R

/**
 * Ranking of the organizations by their places not under assessment, one row per organization:
 * name, count and a bar of the count out of the total of all rows. status picks the number colour
 * as in NotificationStatListAdapter: 1 is red, 29 is primary, and anything else is green.
 */
class PublicityStatListAdapter(var status: Int = 29) : BaseQuickAdapter<RankByNeedInspectionRaw, BaseViewHolder>(
    R.layout.notice_item_notification_stat
) {
    override fun convert(helper: BaseViewHolder, item: RankByNeedInspectionRaw) {
        //统一名称列宽度
        val textNameView = helper.getView<View>(R.id.tv_stat_name)
        textNameView.layoutParams = textNameView.layoutParams.apply {
            width = DpConverter.INSTANCE.getPixelSize()
        }

        val count = item.TotalPlaces ?: 0
        helper.setText(R.id.tv_stat_name, item.nickname.takeUnless { it.isNullOrEmpty() } ?: item.name ?: "")
        helper.setText(R.id.tv_stat_num, "$count")
        helper.getView<ProgressBar>(R.id.tv_progress_bar).max = data.sumOf { it.TotalPlaces ?: 0 }
        helper.getView<ProgressBar>(R.id.tv_progress_bar).progress = count
        //数字颜色
        val colorRes = when (status) {
            1 -> R.color.notice_text_color_red_FF4C52
            29 -> R.color.notice_colorPrimary
            else -> R.color.notice_text_color_green_15BC55
        }

        helper.setTextColor(R.id.tv_stat_num, getColor(colorRes))
    }
}
