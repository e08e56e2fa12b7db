/*
 * Hosts a drill-down of schedule fragments in fl_content, one per filter hierarchy value. initData
 * builds a default filter and either shows the first fragment or hands accounts at level 8 to
 * InspectPlaceListActivity and closes. showFragment is called for every later level: on refresh it
 * first passes the manager the tags of this level and each deeper one, then puts
 * ScheduleFragmentFactory's fragment in place. rootHierarchy, set once in initData, decides which
 * call gets the untagged root treatment and which gets a tag, animations and a back-stack entry.
 */
package com.cyvodex.minzongwei.ui.statistics.schedule

import android.os.Bundle
import com.blankj.utilcode.util.LogUtils
import com.cyvodex.minzongwei.R
import com.cyvodex.minzongwei.base.BaseActivity
import com.cyvodex.minzongwei.extension.LoadingHelper
import com.cyvodex.minzongwei.manager.account.AccountManager
import com.cyvodex.minzongwei.model.virtual.Filter
import com.cyvodex.minzongwei.ui.place.inspect.list.InspectPlaceListActivity

/**
 * 巡查进度表
 */
class ScheduleProgressActivity : BaseActivity() {

    override val layoutId: Int
        get() = R.layout.activity_common_fragment

    /**
     * Each showFragment call compares the filter's hierarchy with this value, so it must be set
     * before the first call.
     */
    private var rootHierarchy: Int = 1  // 缓存第一次进来的时候的组织等级

    override fun initData(savedInstanceState: Bundle?) {

        // The organization code is initialized from the access token before hierarchy is read
        // below.
        val defFilter = Filter(religionName = "全部", time = System.currentTimeMillis()).apply { initOrganizationCode(AccountManager.accountHolder.getAccessToken()) }
        val currAccountLevel = AccountManager.accountHolder.getValidAccount()?.organization?.levelCode

        // A missing account or organization gives a null level, which is not 8, so it also lands
        // here.
        if (currAccountLevel != 8) {     // 非【地点】等级，就进这个Activity
            rootHierarchy = defFilter.hierarchy
            // rootHierarchy was just taken from this filter, so this call goes down the root
            // branch.
            showFragment(defFilter, replace = false)
        } else {
            InspectPlaceListActivity.start(this, defFilter, 2)
            // Finishing leaves only the place list, so going back skips this empty screen.
            finish()
        }

    }

    /**
     * 显示对应层级fragment的入口
     */
    fun showFragment(filter: Filter, replace: Boolean = true, isRefresh: Boolean = false) {

        // 打印栈
        var log = ""
        // Builds the tag list only for the log, e.g. "OrganizationLevel2,OrganizationLevel4,".
        supportFragmentManager.fragments.forEach {
            log += "${it.tag},"
        }
        LogUtils.a(BaseActivity.AppLogTag.mark(), "当前层级=${filter.hierarchy} count=${supportFragmentManager.c()} 堆栈fragment=$log")

        // 1. 刷新时，先清掉在它之上的节点
        if (isRefresh) {
            val nav = supportFragmentManager
            LoadingHelper.localLoading(true)
            // Hierarchy 1 or 2 passes the tags for 2, 4 and 8, hierarchy 4 passes 4 and 8,
            // hierarchy 8 passes only 8, and any other value passes none.
            when (filter.hierarchy) {
                1, 2 -> {
                    nav.a(levelTag(2), 1)
                    nav.a(levelTag(4), 1)
                    nav.a(levelTag(8), 1)
                }
                4 -> {
                    nav.a(levelTag(4), 1)
                    nav.a(levelTag(8), 1)
                }
                8 -> {
                    nav.a(levelTag(8), 1)
                }
            }
            LoadingHelper.localLoading(false)
        }

        // 2. 换fragment
        val logic = supportFragmentManager.beginTransaction()

        // 根层级不加动画和回退栈
        if (filter.hierarchy == rootHierarchy) {
            logic.b(R.id.fl_content, ScheduleFragmentFactory.make(filter))

        } else {
            // setCustomAnimations takes enter, exit, pop-enter and pop-exit in that order, so on
            // refresh the new fragment appears at once and animates only when popped.
            if (!isRefresh) {
                logic.setCustomAnimations(
                    R.anim.open_enter,
                    R.anim.open_exit,
                    R.anim.close_enter,
                    R.anim.close_exit
                )
            } else {
                logic.setCustomAnimations(0, 0, 0, R.anim.close_exit)
            }
            // The tag is "OrganizationLevel" plus the hierarchy, e.g. "OrganizationLevel4", the
            // same string the refresh step passes, so a later refresh at this level or above
            // reaches it.
            logic.a(R.id.fl_content, ScheduleFragmentFactory.make(filter), fragmentTag(filter))
            // last() throws on an empty list; the list is read before the commit, so it is the
            // fragment currently on top, not the new one.
            if (supportFragmentManager.fragments.isNotEmpty()) {
                logic.b(supportFragmentManager.fragments.last())
            }
            // 添加到栈顶
            if (replace) {
                logic.addToBackStack(fragmentTag(filter))
            }
        }
        logic.c()

    }

    private fun levelTag(i: Int): String {
        return "OrganizationLevel" + i
    }

    private fun fragmentTag(filter: Filter): String {
        return levelTag(filter.hierarchy)
    }

}
