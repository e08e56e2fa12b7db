/*
 * Shows organization scores as a stack of OrganizationScoreFragment levels keyed by the Filter's
 * hierarchy. For an account whose organization levelCode is 8, it instead hands off to
 * InspectPlaceListActivity and closes. Each level is tagged OrganizationLevel plus its hierarchy,
 * and the same tag is passed when addToBackStack is set, so clearStack can target levels 2, 4 and
 * 8 by name.
 */
package com.cyvodex.minzongwei.ui.statistics.organization

import android.os.Bundle
import android.support.v4.app.n
import com.cyvodex.minzongwei.R
import com.cyvodex.minzongwei.base.BaseActivity
import com.cyvodex.minzongwei.extension.LoadingHelper
import com.cyvodex.minzongwei.manager.account.AccountManager
import com.cyvodex.minzongwei.model.virtual.Filter
import com.cyvodex.minzongwei.ui.place.inspect.list.InspectPlaceListActivity

/**
 * 类介绍: 单位评分
 */
class OrganizationScoreActivity : BaseActivity() {
	override fun getLayoutId()= R.layout.activity_common_fragment

	override fun initView(savedInstanceState: Bundle?) {
		// The filter starts at the current time and the signed-in organization; a null levelCode
		// is not 8, so such accounts take the fragment path.
		val filter = Filter(time = System.currentTimeMillis()).apply {
			initOrganizationCode(AccountManager.getInstance().currentOrganizationCode)
		}
		val hierarchy = AccountManager.getInstance().account?.organization?.levelCode
		if (hierarchy==8){
			InspectPlaceListActivity.start(this,filter,3)
			finish()
		}else{
			showHierarchyFragment(filter, false)
		}
	}

	/**
	 * 显示层级界面
	 */
	fun showHierarchyFragment(filter: Filter, addToBackStack: Boolean = true, clearStack: Boolean = false) {
		if (clearStack) {
			val fragmentManager = supportFragmentManager
			LoadingHelper.setLoading(true)
			// Example: clearing to hierarchy 4 passes OrganizationLevel4 and OrganizationLevel8
			// with POP_BACK_STACK_INCLUSIVE, leaving level 2 untouched; hierarchies 1 and 2 pass
			// all three tags, and any other value passes none.
			when (filter.hierarchy) {
				2,1 -> {
					fragmentManager.a(buildLevelTag(2), n.POP_BACK_STACK_INCLUSIVE)
					fragmentManager.a(buildLevelTag(4), n.POP_BACK_STACK_INCLUSIVE)
					fragmentManager.a(buildLevelTag(8), n.POP_BACK_STACK_INCLUSIVE)
				}
				4 -> {
					fragmentManager.a(buildLevelTag(4), n.POP_BACK_STACK_INCLUSIVE)
					fragmentManager.a(buildLevelTag(8), n.POP_BACK_STACK_INCLUSIVE)
				}
				8 -> {
					fragmentManager.a(buildLevelTag(8), n.POP_BACK_STACK_INCLUSIVE)
				}
			}
			LoadingHelper.setLoading(false)
		}

		val fragmentTransaction = supportFragmentManager.a()

		// Hierarchy 1 uses no animations and no tag, and ignores addToBackStack.
		if (filter.hierarchy==1){
			fragmentTransaction.b(com.cyvodex.pinganzongjiao.R.id.fl_content, OrganizationScoreFragment.newInstance(filter))
		}else{
			if (!clearStack) {
				fragmentTransaction.a(R.anim.open_enter, R.anim.open_exit, R.anim.close_enter, R.anim.close_exit)
			}else{
				// When clearing, the enter and exit animations are zero and only the close pair is
				// set.
				fragmentTransaction.a(0,0,R.anim.close_enter, R.anim.close_exit)
			}
			fragmentTransaction.a(com.cyvodex.pinganzongjiao.R.id.fl_content, OrganizationScoreFragment.newInstance(filter), levelTag(filter))
			//隐藏
			val fragments = supportFragmentManager.d()
			// The size check keeps last() from throwing on an empty fragment list.
			if (fragments.size != 0) {
				fragmentTransaction.b(supportFragmentManager.d().last())
			}
			//加入回退栈
			if (addToBackStack) {
				fragmentTransaction.a(levelTag(filter))
			}
		}
		fragmentTransaction.c()

	}

	private fun levelTag(filter: Filter): String {
		return buildLevelTag(filter.hierarchy)
	}

	private fun buildLevelTag(level: Int): String {
		return "OrganizationLevel$level"
	}
}
