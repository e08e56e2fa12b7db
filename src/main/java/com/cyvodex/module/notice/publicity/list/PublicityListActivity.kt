/*
 * Hosts the publicity list for one organization. start passes a Filter under the "filter" key, and
 * restore reads it back, logs it as JSON and titles the toolbar with the organization. It then
 * places a list fragment built from that same filter into fl_content.
 */
package com.cyvodex.module.notice.publicity.list

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.cyvodex.app.base.model.virtual.Filter
import com.cyvodex.app.base.ui.EasyToolbar
import com.cyvodex.module.notice.R
import notice.publicity.list.PublicityListFragment
import com.blankj.utilcode.util.LogUtils
import com.google.gson.Gson
import net.cyvodex.lib.base.BaseActivity

class PublicityListActivity : BaseActivity() {
    override fun getId(): Int = R.layout.notice_activity_with_bar

    override fun restore(bundle: Bundle?) {

        // With no extra, a default Filter is used, so the title and fragment below still get a
        // non-null filter.
        val filter: Filter = intent.getParcelableExtra("filter") ?: Filter()
        LogUtils.i("过滤条件为 = ${Gson().toJson(filter)}")

        findViewById<EasyToolbar>(R.id.toolbar).apply {
            // Prefers the organization's nickname and uses its name only when the nickname is
            // null.
            setTitle("${filter.organization.nickname ?: filter.organization.name}未纳入考核场所")
            leftIcon { iv ->
                iv.setImageResource(R.drawable.notice_ic_arrow_left)
                iv.setOnClickListener { onBackPressed() }
            }
        }

        // replace swaps out whatever fragment already sits in fl_content instead of stacking a
        // second list on top.
        supportFragmentManager.beginTransaction().replace(R.id.fl_content, PublicityListFragment.newInstance(filter)).commit()
    }

    companion object {

        fun start(context: Context, filter: Filter) {
            context.startActivity(Intent(context, PublicityListActivity::class.java).apply {
                putExtra("filter", filter)
            })
        }
    }
}
