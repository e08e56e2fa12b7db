/*
 * Defines the single navigation action toward the QuaveTor screen, which carries a time, two
 * string codes, an indicator id and name, and two flags. The companion function actionToQuaveTor
 * is the entry point and builds the private action object. That object maps to
 * R.id.action_to_quaveTor and writes its seven fields into a fresh Bundle each time getArguments
 * is called. equals and hashCode cover all seven fields, so two actions with identical values can
 * be used in place of each other.
 */
package app.risk.analyze

import android.os.Bundle
import androidx.navigation.NavDirections
import com.cyvodex.module.syrato.R

@Suppress("UNCHECKED_CAST")
class QuaveTorFragmentDirections private constructor() {
    /**
     * The directions for action_to_quaveTor. The Bundle key strings are the contract with the
     * receiving fromBundle: renaming a key on one side only makes that argument read as missing.
     */
    private data class ActionToQuaveTor(
        val time: Long,
        val religion: String,
        val organizationCode: String,
        val indicatorId: String,
        val indicatorName: String,
        val enableClose: Boolean,
        val isPlaceList: Boolean
    ) : NavDirections {
        override fun getActionId(): Int = R.id.action_to_quaveTor

        /**
         * A new Bundle is built on every call, so changing the returned Bundle leaves the action's
         * fields untouched.
         */
        override fun getArguments(): Bundle {
            val result = Bundle()
            result.putLong("time", this.time)
            result.putString("religion", this.religion)
            result.putString("organizationCode", this.organizationCode)
            result.putString("indicatorId", this.indicatorId)
            result.putString("indicatorName", this.indicatorName)
            result.putBoolean("enableClose", this.enableClose)
            result.putBoolean("isPlaceList", this.isPlaceList)
            return result
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other == null || javaClass != other.javaClass) return false

            other as ActionToQuaveTor

            if (time != other.time) return false
            if (religion != other.religion) return false
            if (organizationCode != other.organizationCode) return false
            if (indicatorId != other.indicatorId) return false
            if (indicatorName != other.indicatorName) return false
            if (enableClose != other.enableClose) return false
            if (isPlaceList != other.isPlaceList) return false

            return true
        }

        /**
         * Each field is folded in with the factor 31 in declaration order; reordering these lines
         * changes the hash values but not equality.
         */
        override fun hashCode(): Int {
            var result = time.hashCode()
            result = 31 * result + religion.hashCode()
            result = 31 * result + organizationCode.hashCode()
            result = 31 * result + indicatorId.hashCode()
            result = 31 * result + indicatorName.hashCode()
            result = 31 * result + (if (enableClose) 1 else 0)
            // Booleans add 1 or 0: if every earlier part is 0, enableClose true and isPlaceList
            // false give 31*1+0 = 31.
            result = 31 * result + (if (isPlaceList) 1 else 0)
            return result
        }

        override fun toString(): String {
            return "ActionToQuaveTor(time=$time, religion=$religion, organizationCode=$organizationCode, indicatorId=$indicatorId, indicatorName=$indicatorName, enableClose=$enableClose, isPlaceList=$isPlaceList)"
        }
    }

    companion object {
        /**
         * Both trailing flags default to false, so a caller that passes only the five leading
         * values gets a Bundle with both flags false.
         */
        fun actionToQuaveTor(
            time: Long,
            religion: String,
            organizationCode: String,
            indicatorId: String,
            indicatorName: String,
            enableClose: Boolean = false,
            isPlaceList: Boolean = false
        ): NavDirections =
            ActionToQuaveTor(
                time,
                religion,
                organizationCode,
                indicatorId,
                indicatorName,
                enableClose,
                isPlaceList
            )
    }
}
