/*
 * Shows problem statistics as a stack of ProblemStatisticsFragment screens, one per organization
 * hierarchy level. start packs a Filter and an IndicatorStatOfProblem into the intent. restore
 * reads the filter back and shows the first level without a back-stack entry. Each later
 * switchFragment call adds a fragment tagged by its level over the previous one, which it hides.
 * When drilling down, entries for the target level and every deeper level are popped before the
 * new fragment is added.
 */
package com.cyvodex.module.inspection.stat.problem.statistics

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.FragmentManager.POP_BACK_STACK_INCLUSIVE
import com.cyvodex.app.base.model.entity.IndicatorStatOfProblem
import com.cyvodex.app.base.model.virtual.Filter
import com.cyvodex.module.inspection.R
import app.inspection.stat.problem.statistics.ProblemStatisticsFragment
import com.project.module.inspection.stat.InspectionState
import net.cyvodex.lib.base.BaseActivity

class ProblemStatisticsActivity : BaseActivity() {
    /**
     * This is compared with filter.hierarchy: a matching level replaces the container's content,
     * and any other level is added on top. Nothing in this class changes it from 1.
     */
    private var currentLevel = 1
    companion object {
        fun start(context: Context, filter: Filter, indicatorStatOfProblem: IndicatorStatOfProblem) {
            val starter = Intent(context, ProblemStatisticsActivity::class.java)
            starter.putExtra("filter", filter)
            starter.putExtra("indicator",indicatorStatOfProblem)
            context.startActivity(starter)
        }
    }

    override fun getId(): Int = R.layout.statistics_v1_activity_common_fragment

    override fun restore(savedInstanceState: Bundle?) {
        // The non-null assertion throws if the activity was started without the "filter" extra,
        // which start always puts.
        val filter = intent.getParcelableExtra<Filter>("filter")
        switchFragment(filter!!, false)
    }

    private fun levelTag(level:Int) = "OrganizationLevel$level"

    private fun filterTag(filter: Filter) = levelTag(filter.hierarchy)

    /**
     * @param toNext 是否为点击查看下级，还是返回上级
     */
    fun switchFragment(filter: Filter, addBackStack: Boolean = true, toNext: Boolean = false, showPlaceOnly:Boolean = false){
        if (toNext) {
            InspectionState.INSTANCE.isEnabled = true
            // 回退目标层级及其以下层级的Fragment
            when (filter.hierarchy) {
                1, 2 -> {
                    supportFragmentManager.popBackStackImmediate(levelTag(2), POP_BACK_STACK_INCLUSIVE)
                    supportFragmentManager.popBackStackImmediate(levelTag(4), POP_BACK_STACK_INCLUSIVE)
                    supportFragmentManager.popBackStackImmediate(levelTag(8), POP_BACK_STACK_INCLUSIVE)
                }
                4 -> {
                    supportFragmentManager.popBackStackImmediate(levelTag(4), POP_BACK_STACK_INCLUSIVE)
                    supportFragmentManager.popBackStackImmediate(levelTag(8), POP_BACK_STACK_INCLUSIVE)
                }
                8 -> {
                    supportFragmentManager.popBackStackImmediate(levelTag(8), POP_BACK_STACK_INCLUSIVE)
                }
            }
            InspectionState.INSTANCE.isEnabled = false
        }
        val fmTransaction = supportFragmentManager.beginTransaction()
        // The indicator is read from the intent again on each call, so every level shares the one
        // passed to start.
        val indicator = intent.getParcelableExtra<IndicatorStatOfProblem>("indicator")
        if (filter.hierarchy == currentLevel) {
            fmTransaction.replace(R.id.fl_content, ProblemStatisticsFragment.newInstance(filter, indicator))
        }else{
            if (!toNext) {
                fmTransaction.setCustomAnimations(R.anim.open_enter,
                    R.anim.open_exit, R.anim.close_enter, R.anim.close_exit)
            }else{
                // Only the pop-exit animation is kept, so a drilled-down fragment appears without
                // animation but slides out on back.
                fmTransaction.setCustomAnimations(0, 0, 0, R.anim.close_exit)
            }
            fmTransaction.add(R.id.fl_content, ProblemStatisticsFragment.newInstance(filter,indicator,showPlaceOnly), filterTag(filter))
            //        隐藏当前fragment
            if(supportFragmentManager.fragments.isNotEmpty()) {
                fmTransaction.hide(supportFragmentManager.fragments.last())
            }
            // restore skips this for the first fragment, so back then finishes the activity
            // instead of emptying the container.
            if (addBackStack) {
                fmTransaction.addToBackStack(filterTag(filter))
            }
        }
        // The commit runs asynchronously, after the immediate pops above have already finished.
        fmTransaction.commit()
    }
}
