/*
 * Hosts an event list for one Filter. start puts the filter into the intent under the key
 * "filter". initView reads it back and builds the toolbar title from the organization and the
 * filter status. It then places an EventListFragment for the same filter into the content
 * container.
 */
package com.cyvodex.minzongwei.ui.event.list

import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.blankj.utilcode.util.LogUtils
import com.google.gson.Gson
import com.cyvodex.app.base.ui.EasyToolbar
import com.cyvodex.minzongwei.R
import com.cyvodex.minzongwei.base.BaseActivity
import com.cyvodex.app.base.model.virtual.Filter
import kotlinx.android.synthetic.main.activity_common_fragment_with_bar.*

class EventListActivity : BaseActivity() {

    companion object {
        fun start(context: Context, filter: Filter) {
            val intent = Intent(context, EventListActivity::class.java)
            intent.putExtra("filter", filter)
            context.startActivity(intent)
        }
    }


    override fun getLayoutId(): Int {
        return R.layout.activity_common_fragment_with_bar
    }

    override fun initView(bundle: Bundle?) {
        // A missing extra falls back to a default Filter, so the code below never handles a null
        // filter.
        val filter = intent.getParcelableExtra<Filter>("filter")?: Filter()

        LogUtils.d("过滤条件为 = ${Gson().toJson(filter)}")

        val toolbar = this.toolbar as EasyToolbar

        // Status 1 gives the unprocessed-statistics suffix; any other status, including a default
        // filter's, gives the overview suffix.
        val appendMode = if (filter.status == 1) {
            "：未处置信息统计"
        } else {
            "：事件总览"
        }

        // 用别名，没有设置别名的用名称
        val orgName = filter.organization.nickname.takeIf { it.isNullOrBlank().not() } ?: filter.organization.name
        // For example, a blank nickname and the name X give the title "X：事件总览" for a non-1 status.
        toolbar.setTitle(orgName + appendMode)
        toolbar.setLeftView {
            setImageResource(R.drawable.ic_arrow_left)
            setOnClickListener { onBackPressed() }
        }

        // replace swaps out any fragment already in fl_content rather than adding a second one.
        supportFragmentManager
                .beginTransaction()
                .replace(com.cyvodex.pinganzongjiao.R.id.fl_content,
                        EventListFragment.newInstance(filter)
                )
                .commit()

    }

}
