/*
 * Creates the navigation actions that leave the organization ranking screen: one that reopens the
 * same screen with new arguments, and one to the place ranking. Each action is a private data
 * class that keeps its arguments and writes them into a Bundle under the keys the matching Args
 * class reads. A key renamed here must also be renamed in that fromBundle.
 */
package app.ui.inspection.rank

import android.os.Bundle
import androidx.navigation.NavDirections
import com.cyvodex.module.firesafety.R

/**
 * The private constructor means no instances are made; only the companion factories are used.
 */
class OrganizationRankDirections private constructor() {
    private data class ActionToOrganizationRankSelf(
            val time: Long,
            val organizationCode: String,
            val enableClose: Boolean = false) : NavDirections {
        override fun getActionId(): Int = R.id.action_to_organizationRank_self

        /**
         * The keys match OrganizationRankFragmentArgs.fromBundle, and no religion is passed to
         * this destination.
         */
        override fun getArguments(): Bundle {
            val result = Bundle()
            result.putLong("time", this.time)
            result.putString("organizationCode", this.organizationCode)
            result.putBoolean("enableClose", this.enableClose)
            return result
        }
    }

    private data class ActionToPlaceRank(
            val time: Long,
            val religion: String,
            val organizationCode: String,
            val enableClose: Boolean = false) : NavDirections {
        override fun getActionId(): Int = R.id.action_to_placeRank

        /**
         * Each call builds a new Bundle with all four values, including enableClose even when it
         * has the default false.
         */
        override fun getArguments(): Bundle {
            val result = Bundle()
            result.putLong("time", this.time)
            result.putString("religion", this.religion)
            result.putString("organizationCode", this.organizationCode)
            result.putBoolean("enableClose", this.enableClose)
            return result
        }
    }

    companion object {
        fun actionToOrganizationRankSelf(
                time: Long,
                organizationCode: String,
                enableClose: Boolean = false): NavDirections = ActionToOrganizationRankSelf(time,
                organizationCode, enableClose)

        /**
         * Returns the NavDirections interface, so callers never see the private class.
         */
        fun actionToPlaceRank(
                time: Long,
                religion: String,
                organizationCode: String,
                enableClose: Boolean = false): NavDirections = ActionToPlaceRank(time, religion,
                organizationCode, enableClose)
    }
}
