/*
 * Builds the navigation actions the stat list screen can fire: a self action that reopens the list
 * and an action to the place list. Each private action class pairs a fixed action id with a Bundle
 * built from its fields. The companion factory functions are the only way to create these actions,
 * and they return them as plain NavDirections. The Bundle key names written here must match the
 * ones the receiving screen reads, because a misspelt key reads back as absent.
 */
package app.inspection.batch

import android.os.Bundle
import androidx.navigation.NavDirections
import com.cyvodex.module.syrato.R

@Suppress("UNCHECKED_CAST")
class CheckStatListFragmentDirections private constructor() {
    /**
     * Its fields are nullable and are written with putString even when null, so the receiving side
     * sees the key present with a null value rather than falling back to its empty default.
     */
    private data class ActionStatListSelf(
        val religion: String? = "",
        val organizationCode: String? = "",
        val enableClose: Boolean = false
    ) : NavDirections {
        override fun getActionId(): Int = R.id.action_statList_self

        override fun getArguments(): Bundle {
            val result = Bundle()
            result.putString("religion", this.religion)
            result.putString("organizationCode", this.organizationCode)
            result.putBoolean("enableClose", this.enableClose)
            return result
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other == null || javaClass != other.javaClass) return false

            other as ActionStatListSelf

            if (religion != other.religion) return false
            if (organizationCode != other.organizationCode) return false
            if (enableClose != other.enableClose) return false

            return true
        }

        override fun hashCode(): Int {
            // A null string adds 0 here, which matches how CheckStatListFragmentArgs hashes the
            // same three fields.
            var result = religion.hashCode()
            result = 31 * result + organizationCode.hashCode()
            result = 31 * result + (if (enableClose) 1 else 0)
            return result
        }

        override fun toString(): String {
            return "ActionStatListSelf(religion=$religion, organizationCode=$organizationCode, enableClose=$enableClose)"
        }
    }

    /**
     * Unlike the self action, every field here is required and non-null, and time travels as a
     * Long under the key "time".
     */
    private data class ActionToPlaceList(
        val time: Long,
        val religion: String,
        val organizationCode: String,
        val enableClose: Boolean
    ) : NavDirections {
        override fun getActionId(): Int = R.id.action_to_placeList

        override fun getArguments(): Bundle {
            val result = Bundle()
            result.putLong("time", this.time)
            result.putString("religion", this.religion)
            result.putString("organizationCode", this.organizationCode)
            result.putBoolean("enableClose", this.enableClose)
            return result
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other == null || javaClass != other.javaClass) return false

            other as ActionToPlaceList

            if (time != other.time) return false
            if (religion != other.religion) return false
            if (organizationCode != other.organizationCode) return false
            if (enableClose != other.enableClose) return false

            return true
        }

        override fun hashCode(): Int {
            // Long.hashCode folds the high 32 bits into the low ones, so a time of 5 hashes to 5
            // before the strings are mixed in.
            var result = time.hashCode()
            result = 31 * result + religion.hashCode()
            result = 31 * result + organizationCode.hashCode()
            result = 31 * result + (if (enableClose) 1 else 0)
            return result
        }

        override fun toString(): String {
            return "ActionToPlaceList(time=$time, religion=$religion, organizationCode=$organizationCode, enableClose=$enableClose)"
        }
    }

    companion object {
        /**
         * Takes all three values with no defaults, even though the action class declares defaults
         * for them.
         */
        fun actionStatListSelf(
            religion: String?,
            organizationCode: String?,
            enableClose: Boolean
        ): NavDirections = ActionStatListSelf(religion, organizationCode, enableClose)

        /**
         * Only enableClose has a default, false; the caller must supply time, religion and
         * organizationCode.
         */
        fun actionToPlaceList(
            time: Long,
            religion: String,
            organizationCode: String,
            enableClose: Boolean = false
        ): NavDirections = ActionToPlaceList(
            time,
            religion, organizationCode,
            enableClose
        )
    }
}
