/*
 * Hosts MessageListFragment under a toolbar. start launches the activity, and initView sets the
 * title and a back arrow that calls onBackPressed, then places a new fragment into fl_content.
 */
package com.cyvodex.minzongwei.ui.message

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.cyvodex.framework.app.view.EasyToolbar
import com.cyvodex.minzongwei.R
import com.cyvodex.minzongwei.base.BaseActivity

class MessageListActivity : BaseActivity() {

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, MessageListActivity::class.java))
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        findViewById<EasyToolbar>(R.id.toolbar).apply {
            setTitle("消息列表")
            navigationIcon {
                setImageResource(R.drawable.ic_arrow_left)
                setOnClickListener { onBackPressed() }
            }
        }

        // The layout from getLayoutId must contain an fl_content view, or the fragment transaction
        // has no container to replace into.
        supportFragmentManager.beginTransaction()
            .replace(com.cyvodex.pinganzongjiao.R.id.fl_content, MessageListFragment.newInstance())
            .commit()

    }

    override fun getLayoutId(): Int {
        return R.layout.activity_common_fragment_with_bar
    }


}
