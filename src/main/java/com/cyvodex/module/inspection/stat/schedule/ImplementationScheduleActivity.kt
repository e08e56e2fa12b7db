/*
 * Opens implementation progress statistics as ImplementationScheduleFragment screens, stacked by
 * organization hierarchy level. restore builds a Filter for the logged-in user's organization at
 * the current time. Users whose organization levelCode is 8 are sent to the monthly list through
 * the router, and this activity closes. Everyone else gets a first fragment, and switchFragment
 * then adds one fragment per drilled level, tagged by level, hiding the one below. Drilling down
 * first pops the entries for the target level and every deeper one; the transaction steps match
 * the problem statistics screen but carry no indicator.
 */
package com.cyvodex.module.inspection.stat.schedule

import android.os.Bundle
import androidx.fragment.app.FragmentManager.POP_BACK_STACK_INCLUSIVE
import com.cyvodex.app.base.manager.user.UserManager
import com.cyvodex.app.base.model.virtual.Filter
import com.cyvodex.module.inspection.R
import app.inspection.route.CyteRexRouter
import com.project.module.inspection.stat.InspectionState
import schedule.progress.ImplementationScheduleFragment
import com.blankj.utilcode.util.LogUtils
import net.cyvodex.lib.base.BaseActivity

class ImplementationScheduleActivity : BaseActivity() {
    /**
     * Set in restore to the starting filter's level. A later call with that same level replaces
     * the container's content instead of stacking a new fragment.
     */
    private var currentLevel = 1
    override fun getId(): Int = R.layout.statistics_v1_activity_common_fragment

    override fun restore(savedInstanceState: Bundle?) {
        // The filter starts with "全部" as its religion and the current time as its time.
        val filter = Filter(religion = "全部", time = System.currentTimeMillis())
        filter.initOrganizationCode(UserManager.getSession().organizationCode)
        val organizationLevel = UserManager.getSession().account2?.organization?.levelCode
        // A null levelCode falls through to the else branch, so the fragments are shown here.
        if (organizationLevel != null && organizationLevel == 8) {
            CyteRexRouter.INSTANCE.openMonthlyList(this, filter, 2, true)
            finish()
        }else{
            currentLevel = filter.hierarchy
            // currentLevel now equals the filter's level, so this call takes the replace path. No
            // back-stack entry is added, so back from here finishes the activity.
            switchFragment(filter, false)
        }
    }

    private fun levelTag(level:Int) = "OrganizationLevel$level"

    private fun filterTag(filter: Filter) = levelTag(filter.hierarchy)

    fun switchFragment(filter: Filter, addBackStack: Boolean = true, toNext: Boolean = false){
        // Logs every fragment tag and the back-stack size before any change. The first fragment,
        // added by replace without a tag, logs as null.
        val strBuilder = StringBuilder()
        supportFragmentManager.fragments.forEach {
            strBuilder.append(it.tag).append(",")
        }
        LogUtils.dTag(
            javaClass.simpleName,
            "当前层级=${filter.hierarchy} count=${supportFragmentManager.backStackEntryCount} 堆栈fragment=$strBuilder"
        )
        if (toNext) {
            // The InspectionState flag is raised only while the pops run and is lowered right
            // after them.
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
        if (filter.hierarchy == currentLevel) {
            fmTransaction.replace(R.id.fl_content, ImplementationScheduleFragment.newInstance(filter))
        }else{
            if (!toNext) {
                fmTransaction.setCustomAnimations(R.anim.open_enter,
                R.anim.open_exit, R.anim.close_enter, R.anim.close_exit)
                    .add(R.id.fl_content, ImplementationScheduleFragment.newInstance(filter), filterTag(filter))
            }else{
                // Only the pop-exit animation is set, so a drilled-down fragment appears without
                // animation but animates out on back.
                fmTransaction.setCustomAnimations(0, 0, 0, R.anim.close_exit)
                    .add(R.id.fl_content, ImplementationScheduleFragment.newInstance(filter), filterTag(filter))
            }
            //        隐藏当前fragment
            if(supportFragmentManager.fragments.isNotEmpty()) {
                // Before commit the new fragment is not yet in the fragments list, so last() is
                // the previously shown fragment.
                fmTransaction.hide(supportFragmentManager.fragments.last())
            }
            if (addBackStack) {
                fmTransaction.addToBackStack(filterTag(filter))
            }
        }
        // The commit is asynchronous; the immediate pops above have already completed.
        fmTransaction.commit()
    }
}
