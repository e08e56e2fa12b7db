/*
 * Renders inspection groups, each row holding a nested list of that group's items through
 * InspectItemAdapter. Tapping an item opens CyteRexOperationActivity for that item and the place.
 * The exception is a status 8 item when the session reports a place manager: then an explanation
 * dialog is shown instead. Taps do nothing when placeId is null. The dialog builder and its
 * dismiss listener are private to this file.
 */
package com.cyvodex.module.inspection.detail

import android.content.Context
import android.content.DialogInterface
import android.view.Gravity
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.getColor
import app.decoration.ListDividerDecoration
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.SpanUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cyvodex.app.base.manager.user.UserManager
import com.cyvodex.app.base.model.entity.CyteRexGroup
import com.cyvodex.app.base.model.entity.CyteRexGroupItem
import com.cyvodex.module.inspection.R
import com.cyvodex.module.inspection.operation.CyteRexOperationActivity

class InspectGroupAdapter(
    private val placeId: String?, private val indicatorLevel2Id: String?
) : BaseQuickAdapter<CyteRexGroup, BaseViewHolder>(R.layout.inm_item_inspect_group) {

    override fun convert(holder: BaseViewHolder, item: CyteRexGroup) {
        holder.setText(R.id.tv_group_title, item.groupName)
        val recyclerView = holder.getView<RecyclerView>(R.id.rv_items)
        // With nested scrolling off, the inner list does not take part in nested scrolling with
        // the outer list.
        recyclerView.isNestedScrollingEnabled = false
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
        // Decorations pile up on recycled holders, so the divider is added only when none exists.
        // Without this check, every rebind would add another divider.
        if (recyclerView.itemDecorationCount == 0) {
            recyclerView.addItemDecoration(ListDividerDecoration().apply { setShowTopDivider(true) })
        }
        // indicatorLevel2Id is passed down so the inner adapter can highlight the matching item.
        recyclerView.adapter = InspectItemAdapter(indicatorLevel2Id).apply {
            // toMutableList hands the inner adapter its own copy of the group's items.
            setNewInstance(item.items?.toMutableList())
            setOnItemClickListener { adapter, _, position ->
                val clickedItem = adapter.getItem(position)
                // The type check guards the cast from the untyped adapter item before it is used.
                if (clickedItem is CyteRexGroupItem && placeId != null) {
                    // 状态为 8 且当前用户满足条件时只提示说明，不进入操作页
                    if (clickedItem.status == 8 && UserManager.getSession().isPlaceManager()) {
                        showItemDialog(holder.itemView.context, clickedItem)
                    } else {
                        CyteRexOperationActivity.start(
                            recyclerView.context, clickedItem, placeId
                        )
                    }
                }
            }
        }
    }
}

/**
 * Builds a dialog with a centred custom title. The message starts with the item's summary, if
 * there is one, in the description colour, followed by a blank line. It ends with a fixed notice
 * in red. When summary is null, only the notice appears.
 */
private fun InspectGroupAdapter.showItemDialog(context: Context, item: CyteRexGroupItem) {
    AlertDialog.Builder(context).apply {
        setCustomTitle(TextView(context).apply {
            text = "巡查内容"
            gravity = Gravity.CENTER
            textSize = 20f
            SizeUtils.dp2px(8f).let {
                setPadding(it, it, it, it)
            }
        })
        setMessage(SpanUtils().apply {
            item.summary?.apply {
                append(toString())
                setForegroundColor(getColor(R.color.text_color_des))
                append("\n\n")
                // SpanUtils applies style calls to the segment appended just before them. This
                // size therefore applies to the blank line, while the colour set above applies to
                // the summary.
                setFontSize(8, true)
            }
            append("该项将由民宗干部或平安巡查员进行操作")
            setFontSize(12, true)
            setForegroundColor(getColor(R.color.red_FF4C52))
        }.create())
        setPositiveButton("确定", DismissClickListener)
    }.show().also {
        // The message view exists only after show(). The lookup is null-checked before 3dp of
        // extra line spacing is added.
        it.findViewById<TextView>(android.R.id.message)?.setLineSpacing(SizeUtils.dp2px(3f).toFloat(), 1f)
    }
}

/**
 * A stateless object that dismisses the dialog, shared by every dialog this file builds.
 */
private object DismissClickListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        dialog?.dismiss()
    }
}
