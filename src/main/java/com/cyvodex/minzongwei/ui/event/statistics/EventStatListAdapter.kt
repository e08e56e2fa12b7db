/*
 * Shows one EventStat per row as a name, a count and a progress bar, with the count coloured by
 * the adapter's status field.
 */
package com.cyvodex.minzongwei.ui.event.statistics

import android.widget.ProgressBar
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cyvodex.minzongwei.R
import com.cyvodex.minzongwei.extension.view.getColor
import com.cyvodex.app.base.model.virtual.EventStat

class EventStatListAdapter(private var status: Int = 29) : BaseQuickAdapter<EventStat, BaseViewHolder>(R.layout.item_event_stat) {
    /**
     * Only changes the colour used by rows bound after the call; rows already on screen keep their
     * colour until they are rebound, as nothing here notifies the adapter.
     */
    fun setStatus(status: Int) {
        this.status = status
    }

    override fun convert(helper: BaseViewHolder, item: EventStat) {
        bindEventStat(helper, item)
    }

    protected fun bindEventStat(helper: BaseViewHolder, item: EventStat) {
        helper.setText(R.id.event_stat_name, item.address)
        helper.setText(R.id.event_stat_num, item.count.toString())
        // max is the sum of all rows' totals, so each bar shows that row's share of the whole. It
        // goes first, as progress is clamped to it.
        helper.getView<ProgressBar>(R.id.event_stat_progress_bar).max = item.progressMax
        helper.getView<ProgressBar>(R.id.event_stat_progress_bar).progress = item.count

        // Status 1 gives red, 29 (the default) gives the primary colour, and any other value gives
        // green.
        val textColorId = when (status) {
            1 -> {
                R.color.text_color_red_ff4c52
            }

            29 -> {
                R.color.colorPrimary
            }

            else -> {
                R.color.text_color_green_00c33d
            }
        }
        helper.setTextColor(R.id.event_stat_num, helper.getColor(textColorId))
    }
}
