/*
 * Opens the notice overview for the user's organization and moves between organization levels,
 * with one NotificationOverViewFragment per level in fl_content. initView builds a Filter with
 * status 29. When the account's level code is 8, it hands off to NotificationListActivity instead.
 * When AppConfig is enabled, showFragment uses a plain add-or-replace path. Otherwise it tags each
 * fragment as OrganizationLevel plus its hierarchy, so fragments can be stacked, hidden and later
 * popped by tag. The companion popping flag is set while those pops run, and callers read it
 * through isPopping().
 */
package com.cyvodex.module.notice.notification.overview

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.FragmentManager
import j.i.a.b.config.AppConfig
import app.notice.adapter.pager.NotificationOverViewFragment
import com.cyvodex.app.base.manager.user.UserManager
import com.cyvodex.app.base.model.virtual.Filter
import com.cyvodex.module.notice.R
import com.cyvodex.module.notice.notification.list.NotificationListActivity
import com.blankj.utilcode.util.LogUtils
import net.cyvodex.lib.base.BaseActivity

class NotificationOverViewActivity : BaseActivity() {

    override fun getLayoutId(): Int = R.layout.activity_common_fragment

    /**
     * Hierarchy of the first fragment shown; showFragment replaces rather than stacks when a
     * filter has this same hierarchy.
     */
    private var currentHierarchy = 1

    override fun initView(savedInstanceState: Bundle?) {
        val filter = Filter(time = System.currentTimeMillis())
        with(filter) {
            status = 29
            initOrganizationCode(UserManager.instance.organizationCode)
        }
        currentHierarchy = filter.hierarchy

        // Level code 8 skips the overview, and finish removes this activity so back does not
        // return to it.
        UserManager.instance.account?.organization?.levelCode?.takeIf {
            it == 8
        }?.also {
            //层级8直接进入列表页
            NotificationListActivity.start(this, filter)
            finish()
        } ?: run {
            currentHierarchy = filter.hierarchy
            showFragment(filter, false)
        }
    }

    private fun levelTag(level: Int) = "OrganizationLevel$level"
    private fun tagFor(filter: Filter) = levelTag(filter.hierarchy)

    fun showFragment(filter: Filter, rightIn: Boolean = true, forward: Boolean = false, wait: Int = 0) {
        if (AppConfig.instance.isEnabled) {
            supportFragmentManager.beginTransaction().apply {
                val newFragment = NotificationOverViewFragment.newInstance(filter, wait)
                // Stacks the new fragment over the last one with animations and a back stack
                // entry, so pressing back shows the hidden one again.
                if (rightIn) {
                    setCustomAnimations(R.anim.open_enter, R.anim.open_exit, R.anim.close_enter, R.anim.close_exit)
                    add(R.id.fl_content, newFragment)
                    if (supportFragmentManager.fragments.isNotEmpty()) {
                        hide(supportFragmentManager.fragments.last())
                    }

                    addToBackStack(null)

                } else {
                    replace(R.id.fl_content, newFragment)
                }
                commit()
            }

            return
        }

        // Going forward first pops the back stack entries named for levels 8, 4 and 2 as far as
        // the filter's hierarchy reaches. Each pop also removes every entry above that name, and a
        // name not on the stack pops nothing. For hierarchy 4, entries from OrganizationLevel4
        // upward go first, then those from OrganizationLevel8 upward.
        if (forward) {
            val fm = supportFragmentManager
            popping = true
            when (filter.hierarchy) {
                8 -> {
                    fm.popBackStackImmediate(levelTag(8), FragmentManager.POP_BACK_STACK_INCLUSIVE)
                }
                4 -> {
                    fm.popBackStackImmediate(levelTag(4), FragmentManager.POP_BACK_STACK_INCLUSIVE)
                    fm.popBackStackImmediate(levelTag(8), FragmentManager.POP_BACK_STACK_INCLUSIVE)
                }
                1, 2 -> {
                    fm.popBackStackImmediate(levelTag(2), FragmentManager.POP_BACK_STACK_INCLUSIVE)
                    fm.popBackStackImmediate(levelTag(4), FragmentManager.POP_BACK_STACK_INCLUSIVE)
                    fm.popBackStackImmediate(levelTag(8), FragmentManager.POP_BACK_STACK_INCLUSIVE)
                }
            }
            popping = false
        }

        val ft = supportFragmentManager.beginTransaction()
        if (filter.hierarchy == currentHierarchy) { //同一层级
            LogUtils.d(tag, "replace fragment")
            ft.replace(R.id.fl_content, NotificationOverViewFragment.newInstance(filter, wait), tagFor(filter))
        } else {
            if (!forward) {
                ft.setCustomAnimations(R.anim.open_enter, R.anim.open_exit, R.anim.close_enter, R.anim.close_exit)
            } else {
                ft.setCustomAnimations(0, 0, 0, R.anim.close_exit)
            }

            val newFragment = NotificationOverViewFragment.newInstance(filter, wait)
            ft.add(R.id.fl_content, newFragment, tagFor(filter))
            // The fragment added above is not in fragments until the transaction runs, so only
            // older level fragments are hidden.
            supportFragmentManager.fragments.reversed().forEach {
                if (it.tag?.startsWith("OrganizationLevel") == true) {
                    ft.hide(it)
                }
            }
            if (rightIn) {
                // Naming the entry with the level tag is what lets the forward pops find it later.
                ft.addToBackStack(tagFor(filter))
            }

        }

        ft.commit()
    }

    companion object {
        fun isPopping() = popping
        /**
         * Kept in the companion, so every instance of this activity shares one flag.
         */
        var popping = false

        fun start(context: Context) {
            val intent = Intent(context, NotificationOverViewActivity::class.java)
            context.startActivity(intent)
        }
    }
}
