/*
 * Hosts the appeal list under a toolbar whose back arrow calls onBackPressed. The list itself is a
 * PlaceAppealListFragment, placed in the fl_content container of a shared fragment-with-toolbar
 * layout.
 */
package com.cyvodex.minzongwei.ui.appeal.list

import android.os.Bundle
import com.cyvodex.app.base.ui.EasyToolbar
import com.cyvodex.minzongwei.R
import com.cyvodex.minzongwei.base.BaseActivity

class PlaceAppealListActivity : BaseActivity(){

    override fun setupViews(savedInstanceState: Bundle?) {
        findViewById<EasyToolbar>(R.id.toolbar).apply {
            setTitle("申述列表")
            setLeftView {
                setImageResource(R.drawable.ic_arrow_left)
                setOnClickListener { onBackPressed() }
            }
        }
        // replace removes any fragment already in the container, so each run of setupViews leaves
        // exactly one list fragment there.
        supportFragmentManager.beginTransaction().replace(com.cyvodex.pinganzongjiao.R.id.fl_content, PlaceAppealListFragment.newInstance()).commit()
    }

    override fun getLayoutId(): Int = R.layout.activity_common_fragment_with_bar

    companion object

}
