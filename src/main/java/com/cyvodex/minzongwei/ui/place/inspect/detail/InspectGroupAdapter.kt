/*
 * Binds each inspection group row: it sets the group title and fills a nested list with the
 * group's items through InspectItemAdapter, passing indicatorLevel2Id on so the matching item is
 * highlighted. Tapping an item leads to one of two places. If the item's status is 8 and
 * AccountManager reports isPAZJ, a summary dialog opens. Otherwise InspectOperationActivity starts
 * with the item and placeId.
 */
package com.cyvodex.minzongwei.ui.place.inspect.detail

import android.content.Context
import android.content.DialogInterface
import android.support.v7.app.AlertDialog
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.Gravity
import android.view.View
import android.widget.TextView
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.d_2
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.cyvodex.minzongwei.R
import com.cyvodex.minzongwei.extension.colorOf
import com.cyvodex.minzongwei.manager.account.AccountManager
import com.cyvodex.minzongwei.model.entity.CyteRexGroup
import com.cyvodex.minzongwei.model.entity.CyteRexGroupItem
import com.cyvodex.minzongwei.ui.place.inspect.operation.InspectOperationActivity
import com.cyvodex.minzongwei.view.decoration.SpaceItemDecoration

/**
 * placeId may be null, and when it is, taps on items in every group do nothing.
 */
class InspectGroupAdapter(val placeId: String?,
                          private val indicatorLevel2Id: String?) :
        BaseQuickAdapter<CyteRexGroup, BaseViewHolder>(R.layout.item_inspect_group) {

    override fun convert(helper: BaseViewHolder, item: CyteRexGroup) {
        helper.setText(R.id.tv_group_title, item.groupName)

        val rvItems = helper.getView<RecyclerView>(R.id.rv_items)
        // The inner list is placed inside the outer scrolling list, so its own nested scrolling is
        // turned off here.
        rvItems.isNestedScrollingEnabled = false
        // The layout manager and the item adapter are replaced on every bind. The decoration is
        // not replaced, because decorations pile up when they are added again on a reused view.
        rvItems.layoutManager = LinearLayoutManager(rvItems.context)
        // the item view may be reused, so the decoration is added only once
        if (rvItems.itemDecorationCount == 0) {
            val decoration = SpaceItemDecoration(rvItems.context)
            decoration.setIncludeLast(true)
            rvItems.a(decoration)
        }

        val ruleAdapter = InspectItemAdapter(indicatorLevel2Id)
        ruleAdapter.setNewData(item.items)
        ruleAdapter.setOnItemClickListener(object : BaseQuickAdapter.OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                // The safe cast yields null for anything that is not a CyteRexGroupItem, and the
                // tap is then ignored.
                val inspectionItem = adapter.getItem(position) as? CyteRexGroupItem
                // The property is copied into a local so that the null check below covers the
                // exact value passed to the activity.
                val placeId = placeId

                if (inspectionItem != null && placeId != null) {
                    // Only this combination of status and account shows the dialog. Every other
                    // status, or any other account, opens the operation screen.
                    if (inspectionItem.status == 8
                            && AccountManager.getInstance().isPAZJ) {
                        showSummaryDialog(helper.itemView.context, inspectionItem)

                    } else {
                        InspectOperationActivity.start(rvItems.context, inspectionItem, placeId)
                    }
                }
            }
        })
        rvItems.adapter = ruleAdapter
    }

    /**
     * The dialog has a centered title, an optional gray summary, a fixed red note in smaller text
     * and one button that dismisses it.
     */
    private fun showSummaryDialog(context: Context, item: CyteRexGroupItem) {
        val builder = AlertDialog.Builder(context)
        builder.a(TextView(context).apply {
            text = "巡查内容"
            gravity = Gravity.CENTER
            textSize = 20f
            val padding = d_2.a(8f)
            setPadding(padding, padding, padding, padding)
        })
        builder.b(SpanUtils().run {
            val elementSummary = item.summary
            // With no summary, the message holds only the red note.
            if (elementSummary != null) {
                a("$elementSummary")
                a(colorOf(R.color.text_color_gray_77))
                a("\n\n")
                a(8, true)
            }

            a("该项将由民宗干部或平安巡查员进行操作")
            a(12, true)
            a(colorOf(R.color.red_FF4C52))
            a()
        })
        builder.a("确定", DismissListener)

        // The message view is looked up on the object returned by builder.c(). If it is not found,
        // the safe call skips the line spacing.
        val tvMessage = builder.c().findViewById<TextView>(android.R.id.message)
        tvMessage?.setLineSpacing(d_2.a(3f).toFloat(), 1f)
    }

    /**
     * This single stateless listener is shared by every dialog this adapter creates.
     */
    private object DismissListener : DialogInterface.OnClickListener {
        override fun onClick(dialog: DialogInterface, which: Int) {
            dialog.dismiss()
        }
    }


}
