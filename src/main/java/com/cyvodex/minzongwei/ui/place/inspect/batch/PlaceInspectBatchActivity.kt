/*
 * Screen that shows a toolbar with a back arrow and puts a PlaceInspectBatchFragment into the
 * fl_content container, building that fragment from the place ID of the place held by
 * AccountManager.
 */
package com.cyvodex.minzongwei.ui.place.inspect.batch

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.cyvodex.minzongwei.R
import com.cyvodex.minzongwei.base.BaseActivity
import com.cyvodex.minzongwei.manager.account.AccountManager
import kotlinx.android.synthetic.main.activity_common_fragment_with_bar.*

/**
 * 例月检查情况
 */
class PlaceInspectBatchActivity : BaseActivity() {
    override fun getLayoutResId(): Int = R.layout.activity_common_fragment_with_bar

    override fun initViews(savedInstanceState: Bundle?) {
        toolbar.setTitle("例月检查情况")
        toolbar.left {
            setImageResource(R.drawable.ic_arrow_left)
            setOnClickListener { onBackPressed() }
        }

        val ft = supportFragmentManager.beginTransaction()
        // With no place set, the ID falls back to an empty string and the fragment is still
        // created with it.
        val placeId = AccountManager.getInstance().getPlace()?.place_ID ?: ""
        val fragment = PlaceInspectBatchFragment.newInstance(placeId)
        ft.b(com.cyvodex.pinganzongjiao.R.id.fl_content, fragment)
        ft.c()
    }

    companion object {
        /**
         * No extras are passed, so the place is always read from AccountManager when initViews
         * runs.
         */
        fun start(context: Context) {
            context.startActivity(Intent(context, PlaceInspectBatchActivity::class.java))
        }
    }

}
