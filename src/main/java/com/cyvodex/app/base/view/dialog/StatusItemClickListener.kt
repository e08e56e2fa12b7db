/*
 * Handles taps in the status list. The row position indexes EventStatusEnum.codes, the highlight
 * moves to that row and the reset button is refreshed. In the one-row list, a tap always yields
 * the first code.
 */
package com.cyvodex.app.base.view.dialog

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.cyvodex.app.base.model.entity.EventStatusEnum

internal class StatusItemClickListener(
    private val itemAdapter: FilterDialog.ItemAdapter, private val dialog: FilterDialog
) : OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        dialog.currentFilter.status = EventStatusEnum.codes[position]
        itemAdapter.setSelectedPosition(position)
        dialog.updateResetButton()
    }
}
