/*
 * Shows the notice list for one Filter. The Filter arrives as a Parcelable extra and is logged as
 * JSON. It also builds the toolbar title and is handed to a NoticeListFragment placed in
 * fl_content.
 */
package com.cyvodex.module.notice.notification.list

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.notice.list.NoticeListFragment
import com.cyvodex.app.base.model.virtual.Filter
import com.cyvodex.module.notice.R
import com.blankj.utilcode.util.LogUtils
import com.google.gson.Gson
import kotlinx.android.synthetic.main.notice_activity_with_bar.*
import net.cyvodex.lib.base.BaseActivity

class NotificationListActivity : BaseActivity() {

    override fun getLayoutId(): Int = R.layout.notice_activity_with_bar

    override fun initView(savedInstanceState: Bundle?) {
        // With no "filter" extra a default Filter is used, so the screen still opens.
        val filter = intent.getParcelableExtra<Filter>("filter") ?: Filter()
        val json = Gson().toJson(filter)
        LogUtils.i("过滤条件为 = $json")

        toolbar.setTitle(filter.run {
            // A null nickname gives null != false, which is true, so null and blank nicknames both
            // fall back to the organization name.
            val organizationName = if (organization.nickname?.isBlank() != false) {
                organization.name
            } else {
                organization.nickname
            }
            // Only status 1 gets the unhandled-information suffix; any other status shows the
            // overview suffix.
            val pageName = if (status == 1) {
                "：未处置信息统计"
            } else {
                "：事件总览"
            }

            "$organizationName$pageName"
        })

        with(toolbar) {
            setLeftView {
                setImageResource(R.drawable.notice_ic_arrow_left)
                setOnClickListener { onBackPressed() }
            }
        }

        // replace removes any fragment already in fl_content, so only one list fragment is shown
        // at a time.
        supportFragmentManager.beginTransaction()
            .replace(R.id.fl_content, NoticeListFragment.newInstance(filter))
            .commit()
    }

    companion object {
        fun start(context: Context, filter: Filter) {
            val intent = Intent(context, NotificationListActivity::class.java)
                .apply {
                    putExtra("filter", filter)
                }
            context.startActivity(intent)
        }
    }

}
