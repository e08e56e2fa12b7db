/*
 * Builds the NavDirections for two outgoing actions: one that reopens the same destination and one
 * that goes to the place tab. Callers use the companion factory functions, which wrap the values
 * in data classes. The navigation component then reads getActionId and getArguments to resolve the
 * action and carry the bundle. The private constructor prevents any instance of the outer class,
 * so it only groups the actions.
 */
package app.firesafety.kpi.rank

import android.os.Bundle
import androidx.navigation.NavDirections
import com.cyvodex.module.firesafety.R

class GalteZoFragmentDirections private constructor() {
    /**
     * Carries the same five fields as GalteZoFragmentArgs, so navigating with it reopens the
     * destination with a new time, religion, organization or type.
     */
    data class ActionToGalteZoSelf(
        val time: Long,
        val religion: String,
        val organizationCode: String,
        val type: Long,
        val enableClose: Boolean = false
    ) : NavDirections {
        override fun getActionId() = R.id.action_to_galteZo_self

        /**
         * These keys must match what GalteZoFragmentArgs.fromBundle reads. A mismatch makes
         * argument parsing throw on arrival.
         */
        override fun getArguments() = Bundle().apply {
            putLong("time", time)
            putString("religion", religion)
            putString("organizationCode", organizationCode)
            putLong("type", type)
            // enableClose is always written, so the receiving side never takes its false default
            // because of a missing key.
            putBoolean("enableClose", enableClose)
        }
    }

    data class ActionToPlaceTab(
        val time: Long,
        val religion: String,
        val organizationCode: String,
        val enableClose: Boolean = false,
        val page: Long
    ) : NavDirections {
        override fun getActionId() = R.id.action_to_placeTab

        /**
         * This destination receives "page" instead of "type", so GalteZoFragmentArgs.fromBundle
         * would reject this bundle.
         */
        override fun getArguments() = Bundle().apply {
            putLong("time", time)
            putString("religion", religion)
            putString("organizationCode", organizationCode)
            putBoolean("enableClose", enableClose)
            putLong("page", page)
        }
    }

    companion object {
        /**
         * Declared to return the NavDirections interface, so callers never see the concrete data
         * class.
         */
        fun actionToGalteZoSelf(
            time: Long,
            religion: String,
            organizationCode: String,
            type: Long,
            enableClose: Boolean = false
        ): NavDirections = ActionToGalteZoSelf(
            time,
            religion,
            organizationCode,
            type,
            enableClose
        )

        /**
         * enableClose has a default but comes before page, so a caller can only skip it by passing
         * page as a named argument.
         */
        fun actionToPlaceTab(
            time: Long,
            religion: String,
            organizationCode: String,
            enableClose: Boolean = false,
            page: Long
        ): NavDirections = ActionToPlaceTab(time, religion, organizationCode, enableClose, page)
    }
}
