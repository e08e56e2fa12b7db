/*
 * Shows a list of strings as a bottom-anchored, full-width dialog with one item preselected, and
 * reports the tapped item with its position. The constructor inflates the layout, binds a
 * ChooserAdapter to the RecyclerView and applies the preselection. show() builds the dialog, makes
 * it cancelable, stores the callback and displays it. The callback is read only when an item is
 * clicked, so setting it after construction still takes effect.
 */
package app.dialog.select

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cyvodex.app.base.R
import com.cyvodex.app.base.view.dialog.ChooserAdapter

class ChooserDialog(context: Context, list: List<String>, current: Any?) : Dialog(context) {
    private var callback: ((String, Int) -> Unit)? = null

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.dialog_type_chooser, null)
        setContentView(view)
        // A tap on the root view or on the dismiss view closes the dialog without calling the
        // callback.
        view.setOnClickListener { dismiss() }
        view.findViewById<View>(R.id.dismiss).setOnClickListener { dismiss() }

        val typeList = view.findViewById<RecyclerView>(R.id.event_type_list)
        val adapter = ChooserAdapter()
        adapter.setNewInstance(list.toMutableList())
        adapter.setOnItemClickListener { _, _, pos: Int ->
            adapter.updateSelection(pos)
            // typeList.adapter is the same adapter instance, so this reads the item that
            // updateSelection(pos) just marked.
            val currentType = (typeList.adapter as ChooserAdapter).getSelectedItem()
            callback?.invoke(currentType, pos)
            dismiss()
        }

        typeList.layoutManager = LinearLayoutManager(context)
        typeList.setHasFixedSize(true)
        typeList.adapter = adapter

        // An Int is taken as the position directly, while a String is looked up by value, so list
        // ["A","B"] with "B" gives position 1; any other type, or null, sets no selection.
        when (current) {
            is Int -> {
                adapter.setSelectedPosition(current)
            }
            is String -> {
                adapter.setSelectedPosition(list.indexOf(current))
            }
        }

        // 设置window动画和透明背景
        window?.setWindowAnimations(R.style.photoChooserStyle)
        window?.setBackgroundDrawableResource(android.R.color.transparent)
        // 底部显示，宽度铺满
        window?.setAttributes(window?.attributes?.also {
            it.gravity = Gravity.BOTTOM
            it.width = WindowManager.LayoutParams.MATCH_PARENT
        })

    }

    companion object {
        fun show(context: Context, list: List<String>, current: Any?, callback: ((item: String, pos: Int) -> Unit)?) {
            val d = ChooserDialog(context, list, current)
            d.setCancelable(true)
            d.setCanceledOnTouchOutside(true)
            d.setCallback(callback)
            d.show()
        }
    }

    fun getCallback() = callback
    fun setCallback(callback: ((String, Int) -> Unit)?) {
        this.callback = callback
    }

}
