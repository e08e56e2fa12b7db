/*
 * Binds each Event to an item_information_report row: convert hands every item to bindEventItem,
 * which fills in the time, content, address and type name, then sets the status label and its
 * colour.
 */
package com.cyvodex.minzongwei.ui.event.report.list

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cyvodex.minzongwei.R
import com.cyvodex.minzongwei.extension.toFormattedDate
import com.cyvodex.minzongwei.extension.view.getColor
import com.cyvodex.app.base.model.entity.Event

class InformationAdapter : BaseQuickAdapter<Event, BaseViewHolder>(R.layout.item_information_report) {
    override fun convert(helper: BaseViewHolder, item: Event) {
        bindEventItem(helper, item)
    }

    protected fun bindEventItem(helper: BaseViewHolder, item: Event) {
        // ReportTime and EventType are nullable, so a missing value passes null text to the view.
        helper.setText(R.id.tv_report_time, item.ReportTime?.toFormattedDate())
                .setText(R.id.tv_report_title, item.ReportContent)
                .setText(R.id.tv_report_local, item.address)
                .setText(R.id.tv_report_type, item.EventType?.name)
        // Only statuses 1, 4, 8 and 16 get a label; 1 is shown in red and the other three in
        // green. Any other value leaves the status view's text and colour as the reused holder
        // last had them.
        when (item.status) {
            1 -> {
                helper.setText(R.id.event_status, "待处置")
                helper.setTextColor(R.id.event_status, helper.getColor(R.color.red_FF4E57))
            }
            4 -> {
                helper.setText(R.id.event_status, "已处置")
                helper.setTextColor(R.id.event_status, helper.getColor(R.color.green_15BC55))
            }
            8 -> {
                helper.setText(R.id.event_status, "协同反馈")
                helper.setTextColor(R.id.event_status, helper.getColor(R.color.green_15BC55))
            }
            16 -> {
                helper.setText(R.id.event_status, "已回退")
                helper.setTextColor(R.id.event_status, helper.getColor(R.color.green_15BC55))
            }
        }
    }
}
