/*
 * Builds the NavDirections for two actions, toPlaceList and toScheduleSelf. Each private class
 * stores its values, returns its R action id, and writes those values into a new Bundle in
 * getArguments. equals and hashCode cover every field. ActionToScheduleSelf writes exactly the
 * four keys ScheduleListFragmentArgs.fromBundle reads, so that reader finds every required one.
 */
package app.schedule.nav

import android.os.Bundle
import androidx.navigation.NavDirections
import com.cyvodex.module.firesafety.R

class ScheduleListFragmentDirections {

    /**
     * Adds isFinished to the four values shared with ActionToScheduleSelf, and writes it under its
     * own key in getArguments.
     */
    private class ActionToPlaceList(
        val time: Long,
        val religion: String,
        val organizationCode: String,
        val isFinished: Boolean,
        val enableClose: Boolean
    ) : NavDirections {

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ActionToPlaceList) return false

            if (time != other.time) return false
            if (religion != other.religion) return false
            if (organizationCode != other.organizationCode) return false
            if (isFinished != other.isFinished) return false
            if (enableClose != other.enableClose) return false

            return true
        }

        override fun hashCode(): Int {
            var result = time.hashCode()
            result = 31 * result + religion.hashCode()
            result = 31 * result + organizationCode.hashCode()
            // isFinished is folded in before enableClose, so swapping the two flags changes the
            // hash. With h as the hash after organizationCode, true,false ends as 31*(31*h+1)+0
            // and false,true ends as 31*(31*h+0)+1.
            result = 31 * result + (if (isFinished) 1 else 0)
            result = 31 * result + (if (enableClose) 1 else 0)
            return result
        }

        override fun toString(): String {
            return "ActionToPlaceList(time=$time, religion=$religion, organizationCode=$organizationCode, isFinished=$isFinished, enableClose=$enableClose)"
        }

        override fun getActionId(): Int {
            return R.id.action_to_placeList
        }

        override fun getArguments(): Bundle {
            val result = Bundle()
            result.putLong("time", time)
            result.putString("religion", religion)
            result.putString("organizationCode", organizationCode)
            result.putBoolean("isFinished", isFinished)
            result.putBoolean("enableClose", enableClose)
            return result
        }
    }

    private class ActionToScheduleSelf(
        val time: Long,
        val religion: String,
        val organizationCode: String,
        val enableClose: Boolean
    ) : NavDirections {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ActionToScheduleSelf) return false

            if (time != other.time) return false
            if (religion != other.religion) return false
            if (organizationCode != other.organizationCode) return false
            if (enableClose != other.enableClose) return false

            return true
        }

        override fun hashCode(): Int {
            var result = time.hashCode()
            result = 31 * result + religion.hashCode()
            result = 31 * result + organizationCode.hashCode()
            result = 31 * result + (if (enableClose) 1 else 0)
            return result
        }

        override fun toString(): String {
            return "ActionToScheduleSelf(time=$time, religion=$religion, organizationCode=$organizationCode, enableClose=$enableClose)"
        }

        override fun getActionId(): Int {
            return R.id.action_to_schedule_self
        }

        /**
         * No isFinished key is written here; ScheduleListFragmentArgs does not read one.
         */
        override fun getArguments(): Bundle {
            val result = Bundle()
            result.putLong("time", time)
            result.putString("religion", religion)
            result.putString("organizationCode", organizationCode)
            result.putBoolean("enableClose", enableClose)

            return result
        }
    }

    companion object {
        /**
         * enableClose defaults to false only in this factory; toScheduleSelf below has no default,
         * so its callers must pass the flag.
         */
        fun toPlaceList(
            time: Long,
            religion: String,
            organizationCode: String,
            isFinished: Boolean,
            enableClose: Boolean = false
        )
            : NavDirections = ActionToPlaceList(
                time,
                religion,
                organizationCode,
                isFinished,
                enableClose
            )

        fun toScheduleSelf(
            time: Long,
            religion: String,
            organizationCode: String,
            enableClose: Boolean
        ) : NavDirections
                = ActionToScheduleSelf(
            time,
            religion,
            organizationCode,
            enableClose
        )
    }
}
