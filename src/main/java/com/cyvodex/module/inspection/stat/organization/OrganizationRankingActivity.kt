/*
 * Shows organization rankings as a stack of OrganizationRankingFragment levels in fl_content, one
 * fragment per Filter hierarchy. restore builds a Filter for the current time from the session's
 * organization code. A TOWN-level user is sent straight to the monthly list and the activity
 * finishes; otherwise the first level is shown with no back stack entry. Each deeper level is
 * added on top under its hierarchy tag and hides the previous fragment, so back navigation can pop
 * it again.
 */
package com.cyvodex.module.inspection.stat.organization

import android.os.Bundle
import app.inspection.route.CyteRexRouter
import com.cyvodex.app.base.manager.user.UserManager
import com.cyvodex.app.base.model.entity.OrganizationLevelEnum
import com.cyvodex.app.base.model.virtual.Filter
import com.cyvodex.module.inspection.R
import com.project.module.inspection.stat.InspectionState
import net.cyvodex.lib.base.BaseActivity

class OrganizationRankingActivity : BaseActivity() {

    private fun getLevelTag(hierarchy: Int) = "OrganizationLevel$hierarchy"

    private fun getFragmentTag(filter: Filter) = getLevelTag(filter.hierarchy)

    /**
     * With fromBackEvent, the tagged entries are popped first using flag 1 (inclusive), which
     * removes the named level and everything above it. The level is then added again without an
     * enter animation. Example: hierarchy 4 pops OrganizationLevel4 and whatever lies above it, so
     * the OrganizationLevel8 pop finds nothing, and a fresh level-4 fragment is added.
     */
    fun showFragment(filter: Filter, addToBackStack: Boolean = true, fromBackEvent: Boolean = false) {
        if (fromBackEvent) {
            // InspectionState.INSTANCE.isEnabled is true only while these pops run.
            InspectionState.INSTANCE.isEnabled = true
            // Drop every level deeper than the one being shown.
            when(filter.hierarchy) {
                1, 2 -> {
                    supportFragmentManager.popBackStackImmediate(getLevelTag(2), 1)
                    supportFragmentManager.popBackStackImmediate(getLevelTag(4), 1)
                    supportFragmentManager.popBackStackImmediate(getLevelTag(8), 1)
                }
                4 -> {
                    supportFragmentManager.popBackStackImmediate(getLevelTag(4), 1)
                    supportFragmentManager.popBackStackImmediate(getLevelTag(8), 1)
                }
                8 -> {
                    supportFragmentManager.popBackStackImmediate(getLevelTag(8), 1)
                }
            }
            InspectionState.INSTANCE.isEnabled = false
        }
        val transaction = supportFragmentManager.beginTransaction()
        // The PROVINCE level replaces the container's content with no tag, animation or back stack
        // entry.
        if (filter.hierarchy == OrganizationLevelEnum.PROVINCE) {
            transaction.replace(
                R.id.fl_content,
                OrganizationRankingFragment.newInstance(filter)
            )
        } else {
            if (!fromBackEvent) {
                transaction.setCustomAnimations(R.anim.open_enter, R.anim.open_exit, R.anim.close_enter, R.anim.close_exit)
            } else {
                transaction.setCustomAnimations(0, 0, R.anim.close_enter, R.anim.close_exit)
            }
            val to = OrganizationRankingFragment.newInstance(filter)
            transaction.add(R.id.fl_content, to, getFragmentTag(filter))
            // Hides the most recently added fragment so that only the new level is visible.
            if (supportFragmentManager.fragments.isNotEmpty()) {
                transaction.hide(supportFragmentManager.fragments.last())
            }
            if (addToBackStack) {
                transaction.addToBackStack(getFragmentTag(filter))
            }
        }
        transaction.commit()
    }

    override fun getId() = R.layout.statistics_v1_activity_common_fragment

    override fun restore(savedInstanceState: Bundle?) {

        val time = System.currentTimeMillis()
        val filter = Filter(
            time = time
        )
        filter.initOrganizationCode(UserManager.getSession().organizationCode)
        if (UserManager.getSession().account2?.organization?.levelCode == OrganizationLevelEnum.TOWN) {
            CyteRexRouter.INSTANCE.openMonthlyList(this, filter, 3, true)
            finish()
        } else {
            showFragment(filter, false)
        }

    }
}
