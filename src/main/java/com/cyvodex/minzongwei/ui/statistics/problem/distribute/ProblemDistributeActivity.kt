/*
 * Shows problem counts spread across organization levels, putting one fragment per hierarchy level
 * into a single content container. Launcher.start packs a Filter and an IndicatorStatOfProblem
 * into the intent. initView reads the filter back and shows the first level without a back-stack
 * name. Later calls to showFilter build each deeper level's fragment from a filter plus the
 * intent's indicator. Each level is tagged by its hierarchy value (1, 2, 4 or 8), so levels can be
 * cleared again by tag.
 */
package com.cyvodex.minzongwei.ui.statistics.problem.distribute

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.v4.app.FragmentManager
import com.cyvodex.minzongwei.R
import com.cyvodex.minzongwei.base.BaseActivity
import com.cyvodex.minzongwei.extension.LoadingHelper
import com.cyvodex.minzongwei.model.entity.IndicatorStatOfProblem
import com.cyvodex.minzongwei.model.virtual.Filter

class ProblemDistributeActivity : BaseActivity() {

    companion object Launcher {
        /**
         * The keys "filter" and "indicator" must match the ones read in initView and showFilter,
         * which use getParcelableExtra.
         */
        fun start(context: Context, filter: Filter, indicator: IndicatorStatOfProblem) {
            val intent = Intent(context, ProblemDistributeActivity::class.java)
            intent.putExtra("filter", filter)
            intent.putExtra("indicator", indicator)
            context.startActivity(intent)
        }
    }

    override val layoutId: Int
        get() = R.layout.activity_common_fragment

    /**
     * The hierarchy treated as the root. When a filter's hierarchy equals it, showFilter uses the
     * first branch: no animation, tag, back-stack name or isIndicatorMode. It stays 1 here.
     */
    private var level = 1

    /**
     * Passing isAddTransaction false makes the first screen the "1(init)" node of the diagram in
     * showFilter.
     */
    override fun initView(savedInstanceState: Bundle?) {
        val filter = intent.getParcelableExtra<Filter>("filter")
        filter.hierarchy
        showFilter(filter, false)
    }

    /**
     * isLoadAllFragments first clears tagged levels from the filter's hierarchy upward.
     * isAddTransaction names the transaction with the level tag. Example: hierarchy 4 with
     * isLoadAllFragments true clears tags for levels 4 and 8, then builds a new level-4 fragment
     * tagged "OrganizationLevel4".
     */
    fun showFilter(filter: Filter, isAddTransaction: Boolean = true, isLoadAllFragments: Boolean = false, isIndicatorMode: Boolean = false) {
        if (isLoadAllFragments) {
            val fragmentManager = supportFragmentManager
            LoadingHelper.setLoading(true)
            /*
                           8
                           ^
               1 ---2 ---> 4
               ^    ^
             1(init)
            */
            when (filter.hierarchy) {
                // Hierarchies 1 and 2 clear levels 2, 4 and 8. The root fragment is created
                // without a tag argument, so it is never cleared here.
                1, 2 -> {
                    fragmentManager.a(levelTag(2), FragmentManager.POP_BACK_STACK_INCLUSIVE)
                    fragmentManager.a(levelTag(4), FragmentManager.POP_BACK_STACK_INCLUSIVE)
                    fragmentManager.a(levelTag(8), FragmentManager.POP_BACK_STACK_INCLUSIVE)

                }
                4 -> {
                    fragmentManager.a(levelTag(4), FragmentManager.POP_BACK_STACK_INCLUSIVE)
                    fragmentManager.a(levelTag(8), FragmentManager.POP_BACK_STACK_INCLUSIVE)

                }
                8 -> {
                    fragmentManager.a(levelTag(8), FragmentManager.POP_BACK_STACK_INCLUSIVE)
                }
            }
            LoadingHelper.setLoading(false)
        }
        val transaction = supportFragmentManager.a()
        val indicator = intent.getParcelableExtra<IndicatorStatOfProblem>("indicator")
        if (filter.hierarchy == level) {
            transaction.b(com.cyvodex.pinganzongjiao.R.id.fl_content, ProblemDistributeFragmentFactory.create(filter, indicator))
        } else {
            // Normal drill-down uses full open and close animations. After clearing levels, only
            // the last close animation is kept, so the rebuilt level appears without an entry
            // animation.
            if (!isLoadAllFragments) {
                transaction.setCustomAnimations(R.anim.open_enter, R.anim.open_exit, R.anim.close_enter, R.anim.close_exit)
            } else {
                transaction.setCustomAnimations(0, 0, 0, R.anim.close_exit)
            }
            transaction.a(com.cyvodex.pinganzongjiao.R.id.fl_content, ProblemDistributeFragmentFactory.create(filter, indicator, isIndicatorMode), getFragmentTag(filter))
            // fragments.last() throws on an empty list, hence the guard.
            if (supportFragmentManager.fragments.isNotEmpty()) {
                transaction.b(supportFragmentManager.fragments.last())
            }
            if (isAddTransaction) {
                transaction.a(getFragmentTag(filter))
            }
        }
        transaction.c()
    }

    private fun getFragmentTag(filter: Filter) = levelTag(filter.hierarchy)

    /**
     * Example: hierarchy 4 gives "OrganizationLevel4". The same string serves as fragment tag and
     * back-stack name, which the clearing calls match on.
     */
    private fun levelTag(level: Int) = "OrganizationLevel$level"


}
