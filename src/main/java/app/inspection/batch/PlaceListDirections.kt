/*
 * Builds navigation actions that carry time, religion, organizationCode and enableClose as Bundle
 * arguments. Each nested class pairs a destination action id with a getArguments that writes the
 * four values under the keys that NotCheckStatListFragmentArgs.fromBundle reads back. Each also
 * compares and hashes by those values. The companion factories return these actions as the general
 * NavDirections type.
 */
package app.inspection.batch

import android.os.Bundle
import androidx.navigation.NavDirections
import com.cyvodex.module.syrato.R

class PlaceListDirections {
    /**
     * Action with id action_to_notCheck_self; all four values are required at construction.
     */
    class ActionToNotCheckSelf(
            val time: Long,
            val religion: String,
            val organizationCode: String,
            val enableClose: Boolean
    ) : NavDirections {
        override fun getActionId(): Int {
            return R.id.action_to_notCheck_self
        }

        override fun getArguments(): Bundle {
            // A new Bundle is built on each call, so changes the receiver makes to it do not reach
            // this object.
            val result = Bundle()
            result.putLong("time", this.time)
            result.putString("religion", this.religion)
            result.putString("organizationCode", this.organizationCode)
            result.putBoolean("enableClose", this.enableClose)
            return result
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true

            // Equal only to the same action type with all four values matching, so an
            // ActionToPlaceList with identical values is not equal.
            return if (other !is ActionToNotCheckSelf) false else this.time == other.time && this.religion == other.religion && this.organizationCode == other.organizationCode && this.enableClose == other.enableClose
        }

        override fun hashCode(): Int {
            // Uses the same 31-based combination as the argument class, with enableClose counted
            // as 1 or 0.
            var result = this.time.hashCode()
            result = 31 * result + religion.hashCode()
            result = 31 * result + organizationCode.hashCode()
            result = 31 * result + (if (this.enableClose) 1 else 0)
            return result
        }

        override fun toString(): String {
            return "ActionToNotCheckSelf(time=$time, religion=$religion," +
                    " organizationCode=$organizationCode, enableClose=$enableClose)"
        }
    }

    /**
     * Action with id action_to_placeList, carrying the same four arguments under the same keys.
     */
    class ActionToPlaceList(
            val time: Long,
            val religion: String,
            val organizationCode: String,
            val enableClose: Boolean
    ) : NavDirections {
        override fun getActionId(): Int {
            return R.id.action_to_placeList
        }

        override fun getArguments(): Bundle {
            // A receiver using NotCheckStatListFragmentArgs.fromBundle throws if time, religion or
            // organizationCode is missing, so these keys must stay in step with it.
            val result = Bundle()
            result.putLong("time", this.time)
            result.putString("religion", this.religion)
            result.putString("organizationCode", this.organizationCode)
            result.putBoolean("enableClose", this.enableClose)
            return result
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true

            return if (other !is ActionToPlaceList) false else this.time == other.time && this.religion == other.religion && this.organizationCode == other.organizationCode && this.enableClose == other.enableClose
        }

        override fun hashCode(): Int {
            var result = this.time.hashCode()
            result = 31 * result + religion.hashCode()
            result = 31 * result + organizationCode.hashCode()
            result = 31 * result + (if (this.enableClose) 1 else 0)
            return result
        }

        override fun toString(): String {
            return "ActionToPlaceList(time=$time, religion=$religion, organizationCode=$organizationCode, enableClose=$enableClose)"
        }
    }

    companion object {
        fun actionToNotCheckSelf(
                time: Long,
                religion: String,
                organizationCode: String,
                enableClose: Boolean
        ): NavDirections {
            return ActionToNotCheckSelf(time = time, religion = religion, organizationCode = organizationCode, enableClose = enableClose)
        }
        /**
         * enableClose defaults to false here, unlike actionToNotCheckSelf, where it must be given.
         */
        fun actionToPlaceList(
                time: Long,
                religion: String,
                organizationCode: String,
                enableClose: Boolean = false
        ): NavDirections {
            return ActionToPlaceList(time = time, religion = religion, organizationCode = organizationCode, enableClose = enableClose)
        }
    }
}
