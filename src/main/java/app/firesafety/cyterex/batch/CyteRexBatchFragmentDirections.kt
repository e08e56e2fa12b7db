/*
 * Builds the navigation directions from the batch screen to two destinations. Each destination
 * gets time, religion and organizationCode, plus a close flag, packed into a Bundle under fixed
 * string keys. The receiving screen reads those keys back by name. The companion functions are the
 * call sites' entry points and return the data classes typed only as NavDirections.
 */
package app.firesafety.cyterex.batch

import android.os.Bundle
import androidx.navigation.NavDirections
import com.cyvodex.module.firesafety.R

/**
 * The private constructor means the outer class is never instantiated; it only groups the actions
 * and factory functions.
 */
class CyteRexBatchFragmentDirections private constructor() {
    data class ActionToNotCheckSelf(
        val time: Long,
        val religion: String,
        val organizationCode: String,
        val enableClose: Boolean = false
    ) : NavDirections {
        /**
         * This id must exist as an action in the navigation graph, or navigating with these
         * directions fails.
         */
        override fun getActionId(): Int = R.id.action_to_notCheck_self

        /**
         * A new Bundle is built on each call. Its keys match the ones
         * NotCheckStatListFragmentArgs.fromBundle reads, so renaming one side alone breaks
         * argument parsing.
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

    data class ActionToPlaceList(
        val time: Long,
        val religion: String,
        val organizationCode: String,
        val isFinished: Boolean,
        val enableClose: Boolean = false
    ) : NavDirections {
        override fun getActionId(): Int = R.id.action_to_placeList

        /**
         * Same keys as ActionToNotCheckSelf plus "isFinished". When the caller omits enableClose,
         * false is still written explicitly.
         */
        override fun getArguments(): Bundle {
            val result = Bundle()
            result.putLong("time", this.time)
            result.putString("religion", this.religion)
            result.putString("organizationCode", this.organizationCode)
            result.putBoolean("isFinished", this.isFinished)
            result.putBoolean("enableClose", this.enableClose)
            return result
        }
    }

    companion object {
        fun actionToNotCheckSelf(
            time: Long,
            religion: String,
            organizationCode: String,
            enableClose: Boolean = false
        ): NavDirections = ActionToNotCheckSelf(time, religion, organizationCode, enableClose)

        fun actionToPlaceList(
            time: Long,
            religion: String,
            organizationCode: String,
            isFinished: Boolean,
            enableClose: Boolean = false
        ): NavDirections = ActionToPlaceList(time, religion, organizationCode, isFinished, enableClose)
    }
}
