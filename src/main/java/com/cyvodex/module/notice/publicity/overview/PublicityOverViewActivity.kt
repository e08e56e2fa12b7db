/*
 * Drills through organization levels of the publicity overview, one fragment per level, inside
 * fl_content. restore builds a Filter from the current organization's code, falling back to "1".
 * It records that filter's hierarchy as the starting level and shows the first fragment without a
 * back-stack entry. showFragment then has two paths: when AppConfig.isEnabled() it simply adds and
 * hides, or replaces. Otherwise it may first pop deeper tagged levels, then either replaces the
 * current level or adds a new tagged level and hides the others. The shared popping flag stays
 * true only while those pops run.
 */
package com.cyvodex.module.notice.publicity.overview

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.FragmentManager
import com.cyvodex.app.base.model.virtual.Filter
import com.cyvodex.module.notice.R
import j.i.a.b.config.AppConfig
import com.cyvodex.app.base.manager.organization.OrganizationDictManager
import app.place.adapter.pager.PublicityOverviewFragment
import com.blankj.utilcode.util.LogUtils
import net.cyvodex.lib.base.BaseActivity

class PublicityOverViewActivity : BaseActivity() {

    override fun getId(): Int = R.layout.activity_common_fragment

    companion object {

        /**
         * Lives in the companion, so it is shared by every instance; other code can read it
         * through isPopping while back-stack pops run.
         */
        var popping = false

        fun isPopping() = popping

        fun start(context: Context) {
            context.startActivity(Intent(context, PublicityOverViewActivity::class.java))
        }
    }

    /**
     * Level of the first filter shown; a later filter with this same level replaces the page
     * instead of stacking on it.
     */
    private var currentHierarchy = 1

    /**
     * Code 4 gives "OrganizationLevel4"; the same string is used as the fragment tag and the
     * back-stack name, so pops by name find those entries.
     */
    private fun tagFor(code: Int) = "OrganizationLevel$code"

    private fun tagFor(filter: Filter) = tagFor(filter.hierarchy)

    override fun restore(bundle: Bundle?) {

        val filter = Filter().apply {
            initOrganizationCode(OrganizationDictManager.instance.currentOrganization?.code ?: "1")
        }

        currentHierarchy = filter.hierarchy

        // With no back stack and no pop, this takes the replace or plain add branch and leaves no
        // entry, so back closes the activity.
        showFragment(filter, false, false, 0)
    }

    fun showFragment(filter: Filter, addToBackStack: Boolean = true, pop: Boolean = false, defaultTabPosition: Int = 0) {
        LogUtils.d(tag, "first=$currentHierarchy  now=${filter.hierarchy}")

        // This path ignores pop and defaultTabPosition and sets no tags, so the tagged pops below
        // never match its fragments.
        if (AppConfig.isEnabled()) {

            val transaction = supportFragmentManager.beginTransaction()

            val fragment = PublicityOverviewFragment.newInstance(filter)
            if (addToBackStack) {
                transaction.setCustomAnimations(R.anim.open_enter, R.anim.open_exit, R.anim.close_enter, R.anim.close_exit)
                transaction.add(R.id.fl_content, fragment)
                // Hides only the most recently listed fragment, not every visible one.
                if (supportFragmentManager.fragments.isNotEmpty()) {
                    transaction.hide(supportFragmentManager.fragments.last())
                }
                transaction.addToBackStack(null)
            } else {
                transaction.replace(R.id.fl_content, fragment)
            }

            transaction.commit()

            return
        }

        // 其次判断页面是否需要返回多个页面后跳转
        if (pop) {
            val fm = supportFragmentManager
            popping = true
            // Each level pops its own tag and every deeper one, inclusive. For example, level 4
            // pops the entries named "OrganizationLevel4" and "OrganizationLevel8", while levels 1
            // and 2 also pop "OrganizationLevel2". Names with no entry pop nothing.
            when (filter.hierarchy) {
                1, 2 -> {
                    fm.popBackStackImmediate(tagFor(2), FragmentManager.POP_BACK_STACK_INCLUSIVE)
                    fm.popBackStackImmediate(tagFor(4), FragmentManager.POP_BACK_STACK_INCLUSIVE)
                    fm.popBackStackImmediate(tagFor(8), FragmentManager.POP_BACK_STACK_INCLUSIVE)
                }
                4 -> {
                    fm.popBackStackImmediate(tagFor(4), FragmentManager.POP_BACK_STACK_INCLUSIVE)
                    fm.popBackStackImmediate(tagFor(8), FragmentManager.POP_BACK_STACK_INCLUSIVE)
                }
                8 -> {
                    fm.popBackStackImmediate(tagFor(8), FragmentManager.POP_BACK_STACK_INCLUSIVE)
                }
            }
            popping = false
        }

        val transaction = supportFragmentManager.beginTransaction()
        // 如果当前层级和查询层级一致代表要替换在当前页面上
        if (filter.hierarchy == currentHierarchy) {
            LogUtils.d(tag, "replace fragment")
            // Replacing in place keeps the tag, so later tagged pops and hides still find this
            // fragment.
            transaction.replace(R.id.fl_content, PublicityOverviewFragment.newInstance(filter, defaultTabPosition), tagFor(filter))
        } else {
            if (!pop) {
                transaction.setCustomAnimations(R.anim.open_enter, R.anim.open_exit, R.anim.close_enter, R.anim.close_exit)
            } else {
                // When popping, the enter and exit animations are switched off; only the pop-exit
                // animation is kept.
                transaction.setCustomAnimations(0, 0, 0, R.anim.close_exit)
            }
            val fragment = PublicityOverviewFragment.newInstance(filter, defaultTabPosition)
            transaction.add(R.id.fl_content, fragment, tagFor(filter))
            // Hides every level fragment by its tag prefix, including ones already hidden;
            // untagged fragments are left as they are.
            supportFragmentManager.fragments.reversed().forEach { fm ->
                if (fm.tag?.startsWith("OrganizationLevel") == true) transaction.hide(fm)
            }
            // The back-stack name matches the tag, which is what lets the popBackStackImmediate
            // calls above unwind to this level.
            if (addToBackStack) transaction.addToBackStack(tagFor(filter))
        }

        transaction.commit()
    }
}
