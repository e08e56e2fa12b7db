/*
 * Hosts the info report list: it titles the shared toolbar layout, makes its left arrow go back,
 * and puts a new InfoReportListFragment into the content container; start() launches it from any
 * Context.
 */
package com.cyvodex.minzongwei.ui.event.report.list

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.cyvodex.app.base.ui.EasyToolbar
import com.cyvodex.minzongwei.R
import com.cyvodex.minzongwei.base.BaseActivity
import kotlinx.android.synthetic.main.activity_common_fragment_with_bar.*

class InfoReportListActivity : BaseActivity() {

    override fun getLayoutId(): Int = R.layout.activity_common_fragment_with_bar

    override fun initView(savedInstanceState: Bundle?) {
        // The layout's toolbar view is cast to EasyToolbar, so a layout holding another view type
        // would throw here.
        val easyToolbar = toolbar as EasyToolbar
        easyToolbar.setTitle("信息上报列表")
        easyToolbar.setLeftView {
            setImageResource(R.drawable.ic_arrow_left)
            setOnClickListener { onBackPressed() }
        }
        supportFragmentManager.beginTransaction()
                .replace(com.cyvodex.pinganzongjiao.R.id.fl_content, InfoReportListFragment.newInstance())
                .commit()
    }

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, InfoReportListActivity::class.java))
        }
    }
}
