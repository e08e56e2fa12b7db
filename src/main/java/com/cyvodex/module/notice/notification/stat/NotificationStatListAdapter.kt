/*
 * Adapter for the stat list. Each EventStat row shows its address and its count as text, plus a
 * progress bar filled against progressMax. The count is coloured by the adapter's status.
 */
package com.cyvodex.module.notice.notification.stat

import android.view.View
import android.widget.ProgressBar
import app.binding.getColor
import app.common.util.DpConverter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cyvodex.app.base.model.virtual.EventStat
import com.cyvodex.module.notice.R

class NotificationStatListAdapter(var status: Int = 29) : BaseQuickAdapter<EventStat, BaseViewHolder>(
    R.layout.notice_item_notification_stat
) {
    override fun convert(helper: BaseViewHolder, item: EventStat) {
        //统一名称列宽度
        val textNameView = helper.getView<View>(R.id.tv_stat_name)
        // Every row's name column gets the same pixel width from DpConverter, so names and bars
        // line up across rows.
        textNameView.layoutParams = textNameView.layoutParams.apply {
            width = DpConverter.INSTANCE.getPixelSize()
        }

        helper.setText(R.id.tv_stat_name, item.address)
        helper.setText(R.id.tv_stat_num, "${item.count}")
        // The bar fill is count out of progressMax; the max goes first, as progress is clamped to it.
        helper.getView<ProgressBar>(R.id.tv_progress_bar).max = item.progressMax
        helper.getView<ProgressBar>(R.id.tv_progress_bar).progress = item.count
        //数字颜色
        val colorRes = when (status) {
            1 -> R.color.notice_text_color_red_FF4C52
            29 -> R.color.notice_colorPrimary
            else -> R.color.notice_text_color_green_15BC55
        }

        helper.setTextColor(R.id.tv_stat_num, getColor(colorRes))
    }
}
