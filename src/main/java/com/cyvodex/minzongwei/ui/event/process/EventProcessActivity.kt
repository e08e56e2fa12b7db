/*
 * Shows a toolbar screen titled as the event list and puts a new ProcessFragments instance in its
 * content container. A left-arrow image on the toolbar's right side acts as back.
 */
package com.cyvodex.minzongwei.ui.event.process

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.cyvodex.minzongwei.R
import com.cyvodex.minzongwei.base.BaseActivity
import com.cyvodex.minzongwei.extension.setRight
import kotlinx.android.synthetic.main.activity_common_fragment_with_bar.*

class EventProcessActivity : BaseActivity() {

    override fun getLayoutId(): Int {
        return R.layout.activity_common_fragment_with_bar
    }

    override fun initView(savedInstanceState: Bundle?) {
        toolbar.run {
            setTitle("事件列表")
            setRight {
                setImageResource(R.drawable.ic_arrow_left)
                setOnClickListener {
                    onBackPressed()
                }
            }
        }

        supportFragmentManager.beginTransaction()
                .replace(com.cyvodex.pinganzongjiao.R.id.fl_content, ProcessFragments.newInstance())
                .commit()
    }

    companion object {

        /**
         * Uses a plain Intent with no extras, so nothing is passed on to the fragment from here.
         */
        fun start(context: Context) {
            context.startActivity(Intent(context, EventProcessActivity::class.java))
        }
    }
}
