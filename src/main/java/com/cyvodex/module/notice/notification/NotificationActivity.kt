/*
 * Builds a notification screen through findViewById: a toolbar with a back arrow, a header naming
 * the user's organization, a horizontal single-select filter strip, and a vertical list with a
 * sticky header. The filter selection lives in a local var that both the strip's adapter and its
 * click listener capture. A StickyHeadDecoration drives the StickyHeadContainer through two hooks,
 * one that refreshes content for a position and one that hides or slides the header. Tapping the
 * receive row opens NotificationOverViewActivity.
 */
package com.cyvodex.module.notice.notification

import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.adapter.StickyHeadDecoration
import app.ui.adapter.ViewStateListener
import app.list.item.ItemTypeOne
import app.list.item.ItemTypeTwo
import app.list.item.NotificationListAdapter
import com.blankj.utilcode.util.SizeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cyvodex.app.base.manager.user.UserManager
import com.cyvodex.app.base.ui.EasyToolbar
import com.cyvodex.app.base.view.sticky.StickyHeadContainer
import com.cyvodex.module.notice.R
import com.cyvodex.module.notice.notification.overview.NotificationOverViewActivity
import app.decoration.ListDividerDecoration
import net.cyvodex.lib.base.BaseActivity

class NotificationActivity : BaseActivity() {
    override fun getLayoutId(): Int {
        return R.layout.notice_activity_notification
    }

    override fun init(savedInstanceState: Bundle?) {
        val toolbar = findViewById<EasyToolbar>(R.id.toolbar)
        toolbar.setTitle("通报")
        toolbar.setupLeftIcon { iv ->
            iv.setImageResource(R.drawable.notice_ic_arrow_left)
            iv.setOnClickListener { onBackPressed() }
        }

        val tv_tag = findViewById<TextView>(R.id.tv_tag)
        // Reads the organization from the UserManager singleton; the tag shows "通报" followed by
        // its name.
        val orgName = UserManager.getInstance().organization.name
        tv_tag.text="通报$orgName"

        val ll_notification_receive = findViewById<LinearLayout>(R.id.ll_notification_receive)
        ll_notification_receive.setOnClickListener{NotificationOverViewActivity.start(this)}

        val rv_filter = findViewById<RecyclerView>(R.id.rv_filter)
        rv_filter.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        rv_filter.addItemDecoration(ListDividerDecoration(0, 0, SizeUtils.dp2px(6.0f)))

        // Index of the highlighted filter. It starts on the first tag, "全部" (all).
        var selected = 0

        val adapter = object : BaseQuickAdapter<String, BaseViewHolder>(
            R.layout.notice_item_notification_tag
        ) {
            override fun convert(holder: BaseViewHolder, item: String) {
                (holder.itemView as TextView).apply {
                    this.text = item
                    // The highlight is worked out again on every bind, so a new value of selected
                    // shows only on rows that are rebound.
                    this.isSelected = holder.adapterPosition == selected
                }
            }
        }
        adapter.setNewInstance(
            mutableListOf(
                "全部", "该查未查", "排名倒数", "弄虚作假",
                "未考核"
            )
        )
        // Only a change does work. With 0 selected, tapping 3 sets last=0 and selected=3, then
        // rebinds rows 0 and 3 to move the highlight; tapping 3 again does nothing.
        adapter.setOnItemClickListener { _, _, position ->
            if (selected != position) {
                val last = selected
                selected = position
                adapter.notifyItemChanged(last)
                adapter.notifyItemChanged(selected)
            }
        }

        rv_filter.adapter = adapter

        val rv_notification = findViewById<RecyclerView>(R.id.rv_notification)
        rv_notification.layoutManager = LinearLayoutManager(this)

        val notificationListAdapter = NotificationListAdapter()
        // Type-two entries sit at positions 0, 5 and 10, and each is followed by four type-one
        // entries.
        notificationListAdapter.setNewData(
            mutableListOf(
                ItemTypeTwo(),
                ItemTypeOne(),
                ItemTypeOne(),
                ItemTypeOne(),
                ItemTypeOne(),
                ItemTypeTwo(),
                ItemTypeOne(),
                ItemTypeOne(),
                ItemTypeOne(),
                ItemTypeOne(),
                ItemTypeTwo(),
                ItemTypeOne(),
                ItemTypeOne(),
                ItemTypeOne(),
                ItemTypeOne()
            )
        )
        rv_notification.adapter = notificationListAdapter

        val shc = findViewById<StickyHeadContainer>(R.id.shc)
        shc.setDataCallback(object :StickyHeadContainer.DataCallback{
            override fun onDataChange(pos: Int) {
                //获取数据,刷新悬浮栏数据
                Log.v("ScanFragment", "pos=$pos")
                val itemData = (rv_notification.adapter as NotificationListAdapter).data[pos]

                // Assumes the container's first child is a TextView, and sets it to a fixed label.
                val childAt = shc.getChildAt(0)
                (childAt as TextView).text = "2019年7月"

            }
        })

        val decoration = StickyHeadDecoration(shc, 2)
        decoration.setViewStateListener(object : ViewStateListener {
            // Hides the header with INVISIBLE, which keeps its layout space, after resetting the
            // container.
            override fun onStart() {
                shc.reset()
                shc.visibility = View.INVISIBLE
                Log.v("ScanFragment", "onInVisible")
            }

            // Slides the header by offset and makes it visible again.
            override fun onProgress(offset: Int) {
                Log.v("ScanFragment", "offset=$offset")
                shc.scrollChild(offset)
                shc.visibility = View.VISIBLE
            }
        })

        // Both hooks are set before the decoration is attached, so they are in place before the
        // list can use it.
        rv_notification.addItemDecoration(decoration)
        rv_notification.addItemDecoration(ListDividerDecoration())
    }
}
