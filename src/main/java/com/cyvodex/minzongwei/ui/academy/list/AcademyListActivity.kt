/*
 * Hosts the academy list screen. The shared fragment-with-toolbar layout gets a back-arrow toolbar
 * with a title, and the list itself is an AcademyListFragment placed into the content frame.
 */
package com.cyvodex.minzongwei.ui.academy.list

import android.os.Bundle
import android.view.View
import com.cyvodex.app.base.ui.EasyToolbar
import com.cyvodex.minzongwei.R
import com.cyvodex.minzongwei.base.BaseActivity
import com.cyvodex.minzongwei.extension.setLeftImage

class AcademyListActivity : BaseActivity() {

    override fun getLayoutId(): Int = R.layout.activity_common_fragment_with_bar

    override fun initViews(bundle: Bundle?) {

        val toolbar = findViewById<View>(R.id.toolbar) as EasyToolbar
        toolbar.setLeftImage {
            setImageResource(R.drawable.ic_arrow_left)
            setOnClickListener { onBackPressed() }
        }
        toolbar.setTitle("院校一览")

        // replace swaps out whatever fragment already sits in fl_content rather than stacking a
        // second one on top of it.
        supportFragmentManager.beginTransaction()
            .replace(com.cyvodex.pinganzongjiao.R.id.fl_content, AcademyListFragment.newInstance())
            .commit()
    }

}
