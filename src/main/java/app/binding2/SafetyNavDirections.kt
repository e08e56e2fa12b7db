/*
 * Navigation directions for actions that pass a time, region-like filters and a close flag to
 * their destinations. Callers use the companion factories, which return the NavDirections
 * interface and each build one matching data class. The Navigation component reads getActionId to
 * pick the action and getArguments for the destination's arguments. Each getArguments call builds
 * a new Bundle whose keys repeat the property names, so the receiving destination must read
 * exactly these keys and types. Null strings are stored as null values, and enableClose is false
 * unless given.
 */
package app.binding2

import android.os.Bundle
import androidx.navigation.NavDirections
import com.cyvodex.module.syrato.R

/**
 * The private constructor means the outer class is never instantiated; only its companion and
 * nested classes are used.
 */
class SafetyNavDirections private constructor() {
    companion object {

        /**
         * Returns the interface type, so callers need not depend on the concrete data class.
         */
        fun createActionToPlaceRank(
            time: Long,
            religion: String?,
            organizationCode: String?,
            enableClose: Boolean=false
        ): NavDirections =
            ActionToPlaceRank(time, religion, organizationCode, enableClose)

        /**
         * Unlike the place rank action, this one carries no religion argument.
         */
        fun createActionToOrganizationRank(
            time: Long,
            organizationCode: String?,
            enableClose: Boolean=false
        ): NavDirections =
            ActionToOrganizationRank(time, organizationCode, enableClose)

        /**
         * No time argument: the resulting bundle holds only the two strings and the flag.
         */
        fun createActionToCheckStat(
            religion: String?,
            organizationCode: String?,
            enableClose: Boolean=false
        ): NavDirections = ActionToCheckStat(religion, organizationCode, enableClose)

        fun createActionToRiskAnalyze(
            time: Long,
            religion: String?,
            organizationCode: String?,
            enableClose: Boolean=false
        ): NavDirections =
            ActionToRiskAnalyze(time, religion, organizationCode, enableClose)

        fun createActionToGalteZo(
            time: Long,
            religion: String?,
            organizationCode: String?,
            enableClose: Boolean=false
        ): NavDirections =
            ActionToGalteZo(time, religion, organizationCode, enableClose)

        /**
         * The only factory that adds an Int, stored under the key "type".
         */
        fun createActionToCommonStat(
            religion: String?,
            organizationCode: String?,
            type: Int,
            enableClose: Boolean=false
        ): NavDirections =
            ActionToCommonStat(religion, organizationCode, type, enableClose)
    }

    /**
     * As a data class it compares by its four properties, so two directions built from the same
     * values are equal.
     */
    data class ActionToPlaceRank(
        val time: Long,
        val religion: String?,
        val organizationCode: String?,
        val enableClose: Boolean=false
    ) : NavDirections {

        /**
         * A fresh Bundle on every call means changes a caller makes to one result never reach
         * later calls.
         */
        override fun getArguments(): Bundle {
            val bundle =  Bundle()
            bundle.putLong("time", time)
            bundle.putString("religion", religion)
            bundle.putString("organizationCode", organizationCode)
            bundle.putBoolean("enableClose", enableClose)
            return bundle
        }

        /**
         * The id comes from the module's generated R class and must name an action in the
         * navigation graph.
         */
        override fun getActionId(): Int =
            R.id.action_to_placeRank
    }

    data class ActionToOrganizationRank(
        val time: Long,
        val organizationCode: String?,
        val enableClose: Boolean=false
    ) : NavDirections {

        /**
         * Three entries only; a destination reading "religion" here would get null.
         */
        override fun getArguments(): Bundle {
            val bundle =  Bundle()
            bundle.putLong("time", time)
            bundle.putString("organizationCode", organizationCode)
            bundle.putBoolean("enableClose", enableClose)
            return bundle
        }

        override fun getActionId(): Int =
            R.id.action_to_organizationRank
    }

    data class ActionToCheckStat(
        val religion: String?,
        val organizationCode: String?,
        val enableClose: Boolean=false
    ) : NavDirections {

        /**
         * Because time is absent, a destination reading it with getLong would get its default of
         * 0.
         */
        override fun getArguments(): Bundle {
            val bundle =  Bundle()
            bundle.putString("religion", religion)
            bundle.putString("organizationCode", organizationCode)
            bundle.putBoolean("enableClose", enableClose)
            return bundle
        }

        override fun getActionId(): Int =
            R.id.action_to_checkStat
    }

    data class ActionToRiskAnalyze(
        val time: Long,
        val religion: String?,
        val organizationCode: String?,
        val enableClose: Boolean=false
    ) : NavDirections {

        override fun getArguments(): Bundle {
            val bundle =  Bundle()
            bundle.putLong("time", time)
            bundle.putString("religion", religion)
            bundle.putString("organizationCode", organizationCode)
            bundle.putBoolean("enableClose", enableClose)
            return bundle
        }

        override fun getActionId(): Int =
            R.id.action_to_riskAnalyze
    }

    data class ActionToGalteZo(
        val time: Long,
        val religion: String?,
        val organizationCode: String?,
        val enableClose: Boolean=false
    ) : NavDirections {

        override fun getArguments(): Bundle {
            val bundle =  Bundle()
            bundle.putLong("time", time)
            bundle.putString("religion", religion)
            bundle.putString("organizationCode", organizationCode)
            bundle.putBoolean("enableClose", enableClose)
            return bundle
        }

        override fun getActionId(): Int =
            R.id.action_to_galteZo
    }

    /**
     * type sits between the strings and the flag in the constructor, so positional callers must
     * keep that order.
     */
    data class ActionToCommonStat(
        val religion: String?,
        val organizationCode: String?,
        val type: Int,
        val enableClose: Boolean=false
    ) : NavDirections {

        override fun getArguments(): Bundle {
            val bundle =  Bundle()
            bundle.putString("religion", religion)
            bundle.putString("organizationCode", organizationCode)
            // Stored with putInt, so the destination must read it as an Int.
            bundle.putInt("type", type)
            bundle.putBoolean("enableClose", enableClose)
            return bundle
        }

        override fun getActionId(): Int =
            R.id.action_to_commonStat
    }
}
