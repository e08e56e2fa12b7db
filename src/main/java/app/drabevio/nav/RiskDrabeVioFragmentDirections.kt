/*
 * Builds the navigation actions that leave this fragment: one back to the same destination and one
 * to the place tab. Each action writes its fields into a Bundle under fixed keys. The companion
 * factories return them typed as NavDirections.
 */
package app.drabevio.nav

import android.os.Bundle
import androidx.navigation.NavDirections
import com.cyvodex.module.firesafety.R

/**
 * The private constructor means this class is never instantiated, so callers use only the
 * companion factories or the nested classes.
 */
class RiskDrabeVioFragmentDirections private constructor() {

    data class ActionToSelf(
        val religion: String,
        val organizationCode: String,
        val enableClose: Boolean
    ) : NavDirections {
        override fun getActionId(): Int = R.id.action_to_self

        override fun getArguments(): Bundle {
            val result = Bundle()
            // These keys must match the names RiskDrabeVioFragmentArgs.fromBundle reads. A
            // renamed key makes it throw for religion or organizationCode.
            result.putString("religion", this.religion)
            result.putString("organizationCode", this.organizationCode)
            result.putBoolean("enableClose", this.enableClose)
            return result
        }
    }

    /**
     * Extends the self action's three arguments with time and page, both stored as longs.
     */
    data class ActionToPlaceTab(
        val time: Long,
        val religion: String,
        val organizationCode: String,
        val enableClose: Boolean,
        val page: Long
    ) : NavDirections {
        override fun getActionId(): Int = R.id.action_to_placeTab

        override fun getArguments(): Bundle {
            val result = Bundle()
            result.putLong("time", this.time)
            result.putString("religion", this.religion)
            result.putString("organizationCode", this.organizationCode)
            result.putBoolean("enableClose", this.enableClose)
            result.putLong("page", this.page)
            return result
        }
    }

    companion object {

        /**
         * toPlaceTab(t, "r", "c") gives enableClose false and page 0, so its bundle carries page
         * 0L and enableClose false.
         */
        fun toPlaceTab(
            time: Long,
            religion: String,
            organizationCode: String,
            enableClose: Boolean = false,
            page: Long = 0
        ) = ActionToPlaceTab(
            time, religion, organizationCode, enableClose, page
        ) as NavDirections

        /**
         * Unlike toPlaceTab, this has no defaults, so enableClose must always be passed.
         */
        fun toSelf(
            religion: String,
            organizationCode: String,
            enableClose: Boolean
        ) = ActionToSelf(
            religion, organizationCode, enableClose
        ) as NavDirections
    }
}
