/*
 * Binds each Event to an item_event_info row. It sets the report content as the title and joins
 * the organization and place into one address line. It also shows the happen time, loads the cover
 * image and sets a status label whose text and color depend on the numeric status.
 */
package com.cyvodex.minzongwei.ui.event.list

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cyvodex.minzongwei.R
import com.cyvodex.minzongwei.extension.adapter.getColor
import com.cyvodex.minzongwei.extension.formatDate
import com.cyvodex.minzongwei.extension.loadImage
import com.cyvodex.app.base.model.entity.Event
import android.widget.ImageView

class EventListAdapter : BaseQuickAdapter<Event, BaseViewHolder>(R.layout.item_event_info) {

    override fun convert(helper: BaseViewHolder, event: Event) {

        helper.setText(R.id.event_title, event.ReportContent)

        // 地址 - 场所（如果是场所外，显示场所外）
        val isOffSite: Boolean = event.IsOffsite ?: false
        // A null IsOffsite counts as on site, and a missing place name becomes an empty string.
        val place: String = (if (isOffSite) "场所外" else event.place?.name).orEmpty()

        // 机构 - 组织机构（如果组织机构名字为空，不显示）
        val organizationName: String = event.organization?.getCompleteName().orEmpty()

        // With org X and place Y the result is "X | Y"; with org X and a blank place, "X"; with no
        // org, just the place.
        val address = organizationName + when {
            organizationName.isNotEmpty() -> if (place.isNotBlank()) " | $place" else ""
            else -> place
        }

        helper.setText(R.id.event_happen_address, address)

        // 发现时间
        helper.setText(R.id.event_happen_time, event.HappenTime?.formatDate())

        // 事件现场
        val ivScene: ImageView = helper.getView<ImageView>(R.id.event_scene)
        // Loads the event's cover image into the scene view.
        ivScene.loadImage(event.coverByFiles)

        // 事件状态
        when (event.status) {
            1 -> {
                // 待处置
                helper.setText(R.id.event_manage_status, "待处置")
                // Pending events are shown in red, and every other matched status in green.
                helper.setTextColor(R.id.event_manage_status, helper.getColor(R.color.red_FF4E57))
            }

            8 -> {
                // 协同反馈
                helper.setText(R.id.event_manage_status, "协同反馈")
                helper.setTextColor(R.id.event_manage_status, helper.getColor(R.color.green_15BC55))
            }

            16 -> {
                // 已回退
                helper.setText(R.id.event_manage_status, "已回退")
                helper.setTextColor(R.id.event_manage_status, helper.getColor(R.color.green_15BC55))
            }

            4 -> {
                // 已处置
                helper.setText(R.id.event_manage_status, "已处置")
                helper.setTextColor(R.id.event_manage_status, helper.getColor(R.color.green_15BC55))
            }

        }
    }
}
