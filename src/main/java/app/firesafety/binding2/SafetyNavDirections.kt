/*
 * Builds the navigation actions for the fire-safety screens, each pairing a navigation action id
 * with a Bundle of arguments. Callers use the companion's factory functions, which fill in
 * defaults and return one of the nested data classes typed only as NavDirections. When such an
 * object is passed to a NavController's navigate, the Navigation component reads getActionId to
 * pick the action and getArguments for the destination's arguments. No state is shared: each
 * action object keeps its values in read-only properties and builds a new Bundle on every
 * getArguments call.
 */
package app.firesafety.binding2

import android.os.Bundle
import androidx.navigation.NavDirections
import com.cyvodex.module.firesafety.R

/**
 * The class has no instance members of its own, so it is used only through its companion and
 * nested types.
 */
class SafetyNavDirections
{
    // Because the companion is named, callers can write either SafetyNavDirections.actionToX(...)
    // or SafetyNavDirections.DirectionsFactory.actionToX(...).
    companion object DirectionsFactory
    {
        // Unlike every other factory here, this one takes no time value, so the resulting Bundle
        // carries no "time" key.
        public fun actionToCheckStat(religion: String?, organizationCode: String?, enableClose: Boolean = false): NavDirections
        {
            return ActionToCheckStat(religion, organizationCode, enableClose)
        }

        public fun actionToNotCheckStat(time: Long, religion: String?, organizationCode: String?, enableClose: Boolean = false): NavDirections
        {
            return ActionToNotCheckStat(time, religion, organizationCode, enableClose)
        }

        // Takes no religion, so this action's Bundle has only time, organizationCode and
        // enableClose.
        public fun actionToOrganizationRank(time: Long, organizationCode: String?, enableClose: Boolean = false): NavDirections
        {
            return ActionToOrganizationRank(time, organizationCode, enableClose)
        }

        public fun actionToPlaceRank(time: Long, religion: String?, organizationCode: String?, enableClose: Boolean = false): NavDirections
        {
            return ActionToPlaceRank(time, religion, organizationCode, enableClose)
        }

        // page is last and defaults to 0L, so actionToPlaceTab(t, r, o) yields page 0 and
        // enableClose false; naming the argument is needed to set page alone.
        public fun actionToPlaceTab(time: Long, religion: String?, organizationCode: String?, enableClose: Boolean = false, page: Long = 0L): NavDirections
        {
            return ActionToPlaceTab(time, religion, organizationCode, enableClose, page)
        }

        public fun actionToRiskAnalyze(time: Long, religion: String?, organizationCode: String?, enableClose: Boolean = false): NavDirections
        {
            return ActionToRiskAnalyze(time, religion, organizationCode, enableClose)
        }

        // type comes before enableClose here, so a positional call such as (t, r, o, 2L, true)
        // sets type to 2 and enableClose to true.
        public fun actionToGalteZo(time: Long, religion: String?, organizationCode: String?, type: Long, enableClose: Boolean = false): NavDirections
        {
            return ActionToGalteZo(time, religion, organizationCode, type, enableClose)
        }

        public fun actionToSchedule(time: Long, religion: String?, organizationCode: String?, enableClose: Boolean = false): NavDirections
        {
            return ActionToSchedule(time, religion, organizationCode, enableClose)
        }
    }

    // As a data class, two instances with equal fields compare equal and share a hash code,
    // regardless of which Bundle either has produced.
    public data class ActionToCheckStat(
        public val religion: String?,
        public val organizationCode: String?,
        public val enableClose: Boolean
    ) : NavDirections
    {
        // A null religion or organizationCode is still written under its key with a null value, so
        // the key exists but reading it as a String gives null.
        public override fun getArguments(): Bundle
            {
                val result = Bundle()
                result.putString("religion", this.religion)
                result.putString("organizationCode", this.organizationCode)
                result.putBoolean("enableClose", this.enableClose)
                return result
            }

        public override fun getActionId(): Int
            = R.id.action_to_checkStat

    }

    public data class ActionToNotCheckStat(
        public val time: Long,
        public val religion: String?,
        public val organizationCode: String?,
        public val enableClose: Boolean
    ) : NavDirections
    {
        // The key strings are what the destination reads, so renaming one here breaks that lookup
        // unless the destination uses the same new name.
        public override fun getArguments(): Bundle
            {
                val result = Bundle()
                result.putLong("time", this.time)
                result.putString("religion", this.religion)
                result.putString("organizationCode", this.organizationCode)
                result.putBoolean("enableClose", this.enableClose)
                return result
            }

        public override fun getActionId(): Int
            = R.id.action_to_notCheckStat

    }

    // No religion property, so no "religion" key ever appears in this action's arguments.
    public data class ActionToOrganizationRank(
        public val time: Long,
        public val organizationCode: String?,
        public val enableClose: Boolean
    ) : NavDirections
    {
        public override fun getArguments(): Bundle
            {
                val result = Bundle()
                result.putLong("time", this.time)
                result.putString("organizationCode", this.organizationCode)
                result.putBoolean("enableClose", this.enableClose)
                return result
            }

        public override fun getActionId(): Int
            = R.id.action_to_organizationRank

    }

    public data class ActionToPlaceRank(
        public val time: Long,
        public val religion: String?,
        public val organizationCode: String?,
        public val enableClose: Boolean
    ) : NavDirections
    {
        public override fun getArguments(): Bundle
            {
                val result = Bundle()
                result.putLong("time", this.time)
                result.putString("religion", this.religion)
                result.putString("organizationCode", this.organizationCode)
                result.putBoolean("enableClose", this.enableClose)
                return result
            }

        public override fun getActionId(): Int
            = R.id.action_to_placeRank

    }

    // Only action with a page argument; it is stored as a Long, not an Int.
    public data class ActionToPlaceTab(
        public val time: Long,
        public val religion: String?,
        public val organizationCode: String?,
        public val enableClose: Boolean,
        public val page: Long
    ) : NavDirections
    {
        // Adds page last, after the four keys that the other time-based actions also write.
        public override fun getArguments(): Bundle
            {
                val result = Bundle()
                result.putLong("time", this.time)
                result.putString("religion", this.religion)
                result.putString("organizationCode", this.organizationCode)
                result.putBoolean("enableClose", this.enableClose)
                result.putLong("page", this.page)
                return result
            }

        public override fun getActionId(): Int
            = R.id.action_to_placeTab

    }

    public data class ActionToRiskAnalyze(
        public val time: Long,
        public val religion: String?,
        public val organizationCode: String?,
        public val enableClose: Boolean
    ) : NavDirections
    {
        public override fun getArguments(): Bundle
            {
                val result = Bundle()
                result.putLong("time", this.time)
                result.putString("religion", this.religion)
                result.putString("organizationCode", this.organizationCode)
                result.putBoolean("enableClose", this.enableClose)
                return result
            }

        public override fun getActionId(): Int
            = R.id.action_to_riskAnalyze

    }

    // Adds a Long type on top of the usual time, religion, organizationCode and enableClose
    // fields.
    public data class ActionToGalteZo(
        public val time: Long,
        public val religion: String?,
        public val organizationCode: String?,
        public val type: Long,
        public val enableClose: Boolean
    ) : NavDirections
    {
        // Stores type as a Long, so the destination has to read it as a Long.
        public override fun getArguments(): Bundle
            {
                val result = Bundle()
                result.putLong("time", this.time)
                result.putString("religion", this.religion)
                result.putString("organizationCode", this.organizationCode)
                result.putLong("type", this.type)
                result.putBoolean("enableClose", this.enableClose)
                return result
            }

        public override fun getActionId(): Int
            = R.id.action_to_galteZo

    }

    // Has the same fields and Bundle keys as ActionToRiskAnalyze and differs only in the action id
    // it returns.
    public data class ActionToSchedule(
        public val time: Long,
        public val religion: String?,
        public val organizationCode: String?,
        public val enableClose: Boolean
    ) : NavDirections
    {
        // Every call builds a new Bundle from the read-only properties, so changes a caller makes
        // to a returned Bundle never reach this object.
        public override fun getArguments(): Bundle
            {
                val result = Bundle()
                result.putLong("time", this.time)
                result.putString("religion", this.religion)
                result.putString("organizationCode", this.organizationCode)
                result.putBoolean("enableClose", this.enableClose)
                return result
            }

        // The id comes from the module's generated R class, so this action works only while the
        // navigation graph defines action_to_schedule.
        public override fun getActionId(): Int
            = R.id.action_to_schedule

    }
}
