/*
 * Renders a list of strings as choices, marking only the row whose layout position equals the
 * stored selection and bolding the "场所外" label. The selection starts at -1, meaning nothing is
 * chosen. The selection methods change it and refresh the affected rows, and getSelectedItem reads
 * the chosen string back.
 */
package com.cyvodex.app.base.view.dialog

import android.graphics.Typeface
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cyvodex.app.base.R

/**
 * 选择器列表的Adapter
 */
class ChooserAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_chooser) {

    /**
     * A value of -1 means no choice; getSelectedItem then returns an empty string instead of
     * indexing the list.
     */
    private var selectedPosition = -1

    override fun convert(holder: BaseViewHolder, item: String) {
        holder.getView<TextView>(R.id.event_type_name).apply {
            text = item
            typeface =
                if (item == "场所外") Typeface.defaultFromStyle(Typeface.BOLD) else Typeface.defaultFromStyle(
                    Typeface.NORMAL
                )
        }
        holder.setVisible(R.id.event_type_check_status, holder.layoutPosition == selectedPosition)
    }

    /**
     * 获取选中项
     */
    fun getSelectedItem(): String = if (selectedPosition >= 0) getItem(selectedPosition) else ""

    /**
     * 改变默认位置并刷新
     */
    fun setSelectedPosition(position: Int) {
        selectedPosition = position
        // Only the new row is refreshed here, so a row checked earlier keeps its mark until it is
        // rebound.
        notifyItemChanged(position)
    }

    /**
     * 更新选中的item，老的item和新的item都会刷新
     */
    fun updateSelection(position: Int) {
        val previous = selectedPosition
        selectedPosition = position
        // The old row is refreshed too, so its check mark is hidden when convert runs again.
        notifyItemChanged(previous)
        notifyItemChanged(position)
    }
}
