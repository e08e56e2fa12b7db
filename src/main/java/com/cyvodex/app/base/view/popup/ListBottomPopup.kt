/*
 * Shows a bottom popup with a list of strings and a cancel button. On construction it sets a
 * translucent mask, four animations and a full-width content layout. It then wires a RecyclerView
 * whose rows show each string with the given gravity. Tapping a row reports its position and text
 * to selectedAction, if there is one, and then dismisses the popup; cancel only dismisses it.
 */
package com.cyvodex.app.base.view.popup

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cyvodex.app.base.R
import app.binding.getColor
import app.decoration.ListDividerDecoration

class ListBottomPopup(
    context: Context,
    private val items: List<String>,
    private val textGravity: Int = Gravity.CENTER,
    private val selectedAction: ((Int, String) -> Unit)? = null
) : QuickPopup(context) {

    init {
        // 在这里编写 init 块，它紧跟主构造函数执行。
        configMask(getColor(R.color.translucence))
        setAnimations(
            R.anim.bottom_slide_in,
            R.anim.bottom_slide_out,
            R.anim.fade_in,
            R.anim.fade_out
        )
        configShowView(
            R.layout.popup_bottom_list, ViewGroup.LayoutParams.MATCH_PARENT
        ) { quickPopup, root ->
            root.findViewById<RecyclerView>(R.id.recyclerView).let { recyclerView ->
                recyclerView.layoutManager = LinearLayoutManager(context)
                recyclerView.addItemDecoration(ListDividerDecoration())
                object :
                    BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_popup_list) {
                    override fun convert(holder: BaseViewHolder, item: String) {
                        // The root view of the row layout must be a TextView, or this cast throws.
                        val view = holder.itemView as TextView
                        view.text = item
                        view.gravity = textGravity
                    }
                }.apply {
                    setOnItemClickListener(object : OnItemClickListener {
                        override fun onItemClick(
                            adapter: BaseQuickAdapter<*, *>,
                            view: View,
                            position: Int
                        ) {
                            // The click position indexes the adapter's list, so with items ["A",
                            // "B"] a tap on the second row calls selectedAction(1, "B"); the popup
                            // closes even when no callback was given.
                            selectedAction?.invoke(position, adapter.getItem(position) as String)
                            dismiss()
                        }
                    })
                    // toMutableList gives the adapter its own copy, so changes to the adapter's
                    // data never touch the caller's items list.
                    setNewInstance(items.toMutableList()) // 初始化集合（设置数据源）
                    recyclerView.adapter = this
                }
            }
            root.findViewById<View>(R.id.tv_cancel).setOnClickListener {
                dismiss()
            }
        }
    }

}
