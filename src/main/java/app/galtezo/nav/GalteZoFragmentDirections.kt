/*
 * Builds the navigation action that opens the GalteZo destination again with a new time, religion
 * and organization code. actionToGalteZoSelf wraps its arguments in ActionToGalteZoSelf. Its
 * getActionId supplies the action resource id, and its getArguments writes the bundle that
 * GalteZoFragmentArgs.fromBundle reads on the other side. Equality and hashing cover all four
 * fields, so two actions built from the same values compare equal.
 */
package app.galtezo.nav

import android.os.Bundle

import androidx.navigation.NavDirections

import com.cyvodex.module.syrato.R

class GalteZoFragmentDirections {

    companion object {
        /**
         * enableClose defaults to false, so callers may pass only the first three values.
         */
        fun actionToGalteZoSelf(time: Long,
                                 religion: String,
                                 organizationCode: String,
                                 enableClose: Boolean = false): NavDirections {
            return ActionToGalteZoSelf(time, religion, organizationCode, enableClose)
        }
    }

    class ActionToGalteZoSelf(
            val time: Long,
            val religion: String,
            val organizationCode: String,
            val enableClose: Boolean
    ) : NavDirections {
        /**
         * Fixed id from the module's R class, the same for every instance whatever its arguments.
         */
        override fun getActionId(): Int = R.id.action_to_galteZo_self

        /**
         * These keys must match the ones GalteZoFragmentArgs.fromBundle reads. enableClose is
         * always written, so the receiver never falls back to its default.
         */
        override fun getArguments(): Bundle {
            return Bundle().apply {
                putLong("time", time)
                putString("religion", religion)
                putString("organizationCode", organizationCode)
                putBoolean("enableClose", enableClose)
            }
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ActionToGalteZoSelf) return false
            if (time != other.time) return false
            if (religion != other.religion) return false
            if (organizationCode != other.organizationCode) return false
            if (enableClose != other.enableClose) return false
            return true
        }

        /**
         * Uses the same 31-based fold as GalteZoFragmentArgs.hashCode, so an action and the args
         * read from its bundle hash to the same value, though they never compare equal across the
         * two types.
         */
        override fun hashCode(): Int {
            var result = time.hashCode()
            result = 31 * result + religion.hashCode()
            result = 31 * result + organizationCode.hashCode()
            result = 31 * result + if (enableClose) 1 else 0
            return result
        }

        override fun toString(): String {
            return "ActionToGalteZoSelf(time=$time, religion=$religion, organizationCode=$organizationCode, enableClose=$enableClose)"
        }


    }
}
