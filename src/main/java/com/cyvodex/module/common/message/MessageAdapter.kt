/*
 * Binds each Notification to a message row, filling the title, subtitle, type and date fields. For
 * Event items it colours the title by source status, and on other rows it puts back the layout's
 * own title colour.
 */
package com.cyvodex.module.common.message

import android.content.res.ColorStateList
import android.widget.TextView

import app.binding.formatDate
import app.binding.getColor
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cyvodex.app.base.model.entity.Notification
import com.cyvodex.module.common.R

class MessageAdapter : BaseQuickAdapter<Notification, BaseViewHolder>(R.layout.common_item_message) {
    override fun convert(holder: BaseViewHolder, item: Notification) {
        holder.setText(R.id.tv_message_title, item.title)
               .setText(R.id.tv_message_subtitle, item.subTitle)
               .setText(R.id.tv_message_type, item.content)
               .setText(R.id.tv_message_date, item.checkinTime?.formatDate("yyyy-MM-dd"))
        val title = holder.getView<TextView>(R.id.tv_message_title)
        // The first time a row is bound, the title's original colours are saved in its own tag. A
        // recycled row that was turned red or gray then gets its layout colour back.
        val defaultColors = title.getTag(R.id.tv_message_title) as? ColorStateList
            ?: title.textColors.also { title.setTag(R.id.tv_message_title, it) }
        // Only "Event" items get a title colour here; other source types show the layout's colour.
        if (item.sourceType.equals("Event")) {
            // Status 1 gives red, and a null or any other status gives gray.
            if (item.sourceStatus != null && item.sourceStatus == 1) {
                holder.setTextColor(R.id.tv_message_title, getColor(R.color.red_FF4C52))
            } else {
                holder.setTextColor(R.id.tv_message_title, getColor(R.color.gray_42))
            }
        } else {
            title.setTextColor(defaultColors)
        }
    }
}
