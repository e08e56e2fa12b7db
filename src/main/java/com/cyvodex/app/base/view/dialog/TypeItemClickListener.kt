/*
 * Handles taps in the event type list. The position indexes the dialog's eventTypes, which is
 * built in the same order as the rows, with the "全部" entry at 0. The highlight and reset button
 * are then updated.
 */
package com.cyvodex.app.base.view.dialog

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener

internal class TypeItemClickListener(
    private val itemAdapter: FilterDialog.ItemAdapter,
    private val dialog: FilterDialog
) : OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        dialog.currentFilter.type = dialog.eventTypes[position]
        itemAdapter.setSelectedPosition(position)
        dialog.updateResetButton()
    }
}
