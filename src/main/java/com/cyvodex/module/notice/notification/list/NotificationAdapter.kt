/*
 * Binds each String item of a list to a notice_item_notification row, and sets fixed text on the
 * title, content, date and tag views of every row.
 */
package com.cyvodex.module.notice.notification.list

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cyvodex.module.notice.R

class NotificationAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.notice_item_notification) {

    override fun convert(helper: BaseViewHolder, item: String) {
        // TODO 填充数据
        helper.setText(R.id.tv_notification_title, "通告标题")
        helper.setText(R.id.tv_notification_content, "通告内容")
        helper.setText(R.id.tv_notification_date, "通告时间")
        helper.setText(R.id.tv_notification_tag, "通告标签")
    }

}
