/*
 * Single-choice list adapter over strings: convert renders each name, bolding
 * InfoReportViewModel.TROUBLE, and shows the check icon only on the row whose layout position
 * equals selectedPosition, while the selection methods change that index and rebind the affected
 * rows.
 */
package com.cyvodex.minzongwei.view.chooseDialog

import android.graphics.Typeface
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.cyvodex.minzongwei.R
import com.cyvodex.minzongwei.ui.event.report.InfoReportViewModel

class ChooserAdapter() : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_chooser) {

    /**
     * -1 means nothing is selected, in which case getSelectedItem returns an empty string.
     */
    private var selectedPosition = -1

    override fun convert(helper: BaseViewHolder, name: String) {
        helper.getView<TextView>(R.id.event_type_name).apply {
            text = name
            if (name == InfoReportViewModel.TROUBLE)
                typeface = Typeface.defaultFromStyle(Typeface.BOLD)
            else
                typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
        }
        helper.setVisible(R.id.event_type_check_status,
                helper.layoutPosition == selectedPosition)
    }

    fun setSelectedPosition(position: Int) {
        selectedPosition = position
        notifyItemChanged(selectedPosition)
    }

    /**
     * Rebinds both the old and the new row, so moving the selection from 0 to 2 hides the check on
     * row 0 and shows it on row 2.
     */
    fun changeSelection(position: Int) {
        val oldPosition = selectedPosition
        selectedPosition = position
        notifyItemChanged(oldPosition)
        notifyItemChanged(position)
    }

    fun getSelectedItem(): String {
        return if (selectedPosition >= 0)
            getItem(selectedPosition) ?: ""
        else ""
    }
}
