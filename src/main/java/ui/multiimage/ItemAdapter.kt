package ui.multiimage

import android.view.View
import net.cyvodex.ui.multilayout.MultiBaseLayout

/**
 * Items shown by a MultiLayout, one view per item. Every change tells the layout's observer, which
 * rebuilds the views.
 */
abstract class ItemAdapter<T> {

    private val items = mutableListOf<T>()

    private var observer: AdapterObserver? = null

    fun setObserver(observer: AdapterObserver?) {
        this.observer = observer
    }

    open fun getCount(): Int = items.size

    fun getItem(position: Int): T = items[position]

    fun getItems(): List<T> = items

    fun addItems(list: List<T>) {
        items.addAll(list)
        notifyDataChanged()
    }

    fun removeItem(position: Int) {
        items.removeAt(position)
        notifyDataChanged()
    }

    open fun clear() {
        items.clear()
        notifyDataChanged()
    }

    fun notifyDataChanged() {
        observer?.onChanged()
    }

    abstract fun getView(layout: MultiBaseLayout, i: Int): View

    fun createView(layout: MultiBaseLayout, position: Int): View = getView(layout, position)

    /**
     * Per-item listeners to drop when the layout leaves the window.
     */
    open fun clearProcessActions() {
    }

    fun onDetached() {
        clearProcessActions()
    }
}
