/*
 * Binds each inspection group to a row that shows the group's title and a nested list of its
 * items. Each bind builds a fresh InspectItemAdapter and passes indicatorLevel2Id down to it, so
 * matching items are highlighted. A tap on an item either shows a summary dialog or opens the
 * operation screen through CyteRexRouter, using the placeId held by this adapter.
 */
package com.cyvodex.module.main.v1.place.inspection

import android.content.Context
import android.content.DialogInterface
import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cyvodex.app.base.manager.user.UserManager
import com.cyvodex.app.base.model.entity.CyteRexGroup
import com.cyvodex.app.base.model.entity.CyteRexGroupItem
import com.cyvodex.module.main.v1.R
import app.binding.getColor
import app.decoration.ListDividerDecoration
import app.inspection.route.CyteRexRouter
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.SpanUtils

class InspectGroupAdapter(
        val placeId: String?,
        private val indicatorLevel2Id: String?) :
        BaseQuickAdapter<CyteRexGroup, BaseViewHolder>(R.layout.main_v1_item_inspect_group) {

    override fun convert(holder: BaseViewHolder, group: CyteRexGroup) {
        holder.setText(R.id.tv_group_title, group.groupName)

        val recyclerView: RecyclerView = holder.getView(R.id.rv_items)
        recyclerView.isNestedScrollingEnabled = false
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
        // Row views are recycled, so the divider is added only on the first bind; adding it on
        // every bind would stack extra dividers.
        if (recyclerView.itemDecorationCount == 0) {
            recyclerView.addItemDecoration(ListDividerDecoration().apply {
                setShowTopDivider(true)
            })
        }

        // A new item adapter on every bind means a recycled row never keeps the previous group's
        // items.
        val itemAdapter = InspectItemAdapter(indicatorLevel2Id)
        itemAdapter.setNewInstance(group.items?.toMutableList())
        itemAdapter.setOnItemClickListener { adapter, view, position ->
            val item = adapter.getItem(position) as? CyteRexGroupItem
            val placeId = this.placeId
            // The tap does nothing when the item can't be cast to CyteRexGroupItem or when placeId
            // is null.
            if (item != null && placeId != null) {
                val status = item.status
                // Status 8 items only show their summary to users in this state
                if (status == 8 && UserManager.instance.isPlaceManager()) {
                    showSummaryDialog(holder.itemView.context, item)
                } else {
                    CyteRexRouter.INSTANCE.openOperation(recyclerView.context, item, placeId)
                }
            }
        }
        recyclerView.adapter = itemAdapter
    }

    /**
     * Builds a dialog with a centered custom title and a message in which the optional summary
     * comes before a fixed red note.
     */
    private fun showSummaryDialog(context: Context, item: CyteRexGroupItem) {
        val title: View = TextView(context).apply {
            text = "巡查内容"
            gravity = Gravity.CENTER
            textSize = 20f
            val padding = ConvertUtils.dp2px(8f)
            setPadding(padding, padding, padding, padding)
        }

        val message = SpanUtils().apply {
            item.summary?.let {
                append(it.toString())
                setForegroundColor(getColor(R.color.main_text_color_des))
                append("\n\n")
                // SpanUtils setters style the segment appended just before them, so the summary
                // gets the description color and the blank "\n\n" gap gets an 8dp size.
                setFontSize(8, true)
            }
            append("该项将由民宗干部或平安巡查员进行操作")
            setFontSize(12, true)
            setForegroundColor(getColor(R.color.main_text_color_red_FF4C52))
        }.create()

        val dialog = AlertDialog.Builder(context)
                .setCustomTitle(title)
                .setMessage(message)
                .setPositiveButton("确定", DismissListener)
                .show()

        // The message TextView is looked up only after show(), since the dialog creates its views
        // then; if the lookup fails, the spacing stays at its default.
        dialog.findViewById<TextView>(android.R.id.message)?.let {
            it.setLineSpacing(ConvertUtils.dp2px(3f).toFloat(), 1f)
        }
    }

    /**
     * The listener holds no state, so one shared instance serves every dialog.
     */
    private object DismissListener : DialogInterface.OnClickListener {
        override fun onClick(dialog: DialogInterface, which: Int) {
            dialog.dismiss()
        }

    }

}
