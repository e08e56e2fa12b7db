/*
 * Sets up the message screen: a titled toolbar whose left arrow calls onBackPressed, a CustomPager
 * filled by HomePagerAdapter, and a TabLayout linked to that pager.
 */
package com.cyvodex.module.common.message

import android.os.Bundle
import app.home.pager.HomePagerAdapter
import com.google.android.material.tabs.TabLayout
import com.cyvodex.app.base.extension.postReflex
import com.cyvodex.app.base.ui.CustomPager
import com.cyvodex.app.base.ui.EasyToolbar
import com.cyvodex.module.common.R
import net.cyvodex.lib.base.BaseActivity

class MessageActivity : BaseActivity() {

    override fun getId(): Int = R.layout.common_activity_message

    override fun restore(savedInstanceState: Bundle?) {
        val toolbar: EasyToolbar = findViewById(R.id.toolbar)
        toolbar.title = "消息通知"
        toolbar.setupLeftIcon {
            it.setImageResource(R.drawable.common_ic_arrow_left)
            it.setOnClickListener {
                onBackPressed()
            }
        }
        //ViewPager
        val viewPager = findViewById<CustomPager>(R.id.viewPager)
        viewPager.adapter = HomePagerAdapter(supportFragmentManager)
        //导航栏
        val tabLayout = findViewById<TabLayout>(R.id.tabLayout)
        // The link is made after the adapter is set, so the tabs can take their titles from the
        // adapter's pages.
        tabLayout.setupWithViewPager(findViewById(R.id.viewPager))
        findViewById<TabLayout>(R.id.tabLayout).postReflex()
    }

}
