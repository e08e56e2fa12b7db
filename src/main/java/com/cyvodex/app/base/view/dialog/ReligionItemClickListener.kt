/*
 * Handles taps in the religion list: it stores the tapped row's text as currentFilter.religion,
 * moves the highlight to that row and refreshes the reset button.
 */
package com.cyvodex.app.base.view.dialog

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener

internal class ReligionItemClickListener(
    private val itemAdapter: FilterDialog.ItemAdapter, private val dialog: FilterDialog
) : OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        dialog.currentFilter.religion = adapter.getItem(position) as String
        itemAdapter.setSelectedPosition(position)
        dialog.updateResetButton()
    }
}
