package ui.multiimage

import android.view.View

/**
 * Clicks of an editable multi-image layout: the add button, an item's delete button, an item.
 */
interface MultiEditListener {
    fun onAddClick()

    fun onDeleteClick(position: Int)

    fun onItemClick(position: Int, view: View)
}
