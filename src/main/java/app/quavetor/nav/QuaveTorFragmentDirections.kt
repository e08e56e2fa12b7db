/*
 * Builds the NavDirections that leave the quaveTor destination, through the factories
 * toRiskAnalyze and toQuaveTorSelf. Each private action class keeps its arguments as fields,
 * reports a fixed action id from R, and writes those fields into a fresh Bundle in getArguments.
 * Callers only see the NavDirections returned by the companion factories. equals and hashCode
 * cover every field, so two actions built from the same values compare equal and hash alike.
 */
package app.quavetor.nav

import android.os.Bundle
import androidx.navigation.NavDirections
import com.cyvodex.module.firesafety.R

class QuaveTorFragmentDirections {

    /**
     * Carries only four values and writes no indicatorId, indicatorName or isPlaceList keys, so
     * its Bundle holds just time, religion, organizationCode and enableClose.
     */
    private class ActionToRiskAnalyze(
        val time: Long,
        val religion: String,
        val organizationCode: String,
        val enableClose: Boolean
    ) : NavDirections {

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ActionToRiskAnalyze) return false

            if (time != other.time) return false
            if (religion != other.religion) return false
            if (organizationCode != other.organizationCode) return false
            if (enableClose != other.enableClose) return false

            return true
        }

        override fun hashCode(): Int {
            // Folds each field in with the multiplier 31, with booleans as 1 or 0. With
            // enableClose true the last step is 31 * previous + 1, and with false it is 31 *
            // previous, so the flag alone changes the hash. Int overflow simply wraps.
            var result = time.hashCode()
            result = 31 * result + religion.hashCode()
            result = 31 * result + organizationCode.hashCode()
            result = 31 * result + (if (enableClose) 1 else 0)
            return result
        }

        override fun toString(): String {
            return "ActionToRiskAnalyze(time=$time, religion=$religion, organizationCode=$organizationCode, enableClose=$enableClose)"
        }

        /**
         * The id names the navigation action, while the values travel separately in the Bundle
         * from getArguments.
         */
        override fun getActionId(): Int {
            return R.id.action_to_riskAnalyze
        }

        override fun getArguments(): Bundle {
            // A new Bundle is built on every call, so a caller that changes it does not affect
            // later calls.
            val result = Bundle()
            result.putLong("time", time)
            result.putString("religion", religion)
            result.putString("organizationCode", organizationCode)
            result.putBoolean("enableClose", enableClose)

            return result
        }
    }

    /**
     * Returns to risk statistics with all seven fields QuaveTorFragmentArgs reads, so fromBundle
     * finds every required key.
     */
    private class ActionToQuaveTorSelf(
        val time: Long,
        val religion: String,
        val organizationCode: String,
        val indicatorId: String,
        val indicatorName: String,
        val enableClose: Boolean,
        val isPlaceList: Boolean
    ) : NavDirections {
        /**
         * Compares all seven fields, the same seven folded into hashCode below, so equal actions
         * always hash equally.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ActionToQuaveTorSelf) return false

            if (time != other.time) return false
            if (religion != other.religion) return false
            if (organizationCode != other.organizationCode) return false
            if (indicatorId != other.indicatorId) return false
            if (indicatorName != other.indicatorName) return false
            if (enableClose != other.enableClose) return false
            if (isPlaceList != other.isPlaceList) return false

            return true
        }

        override fun hashCode(): Int {
            var result = time.hashCode()
            result = 31 * result + religion.hashCode()
            result = 31 * result + organizationCode.hashCode()
            result = 31 * result + indicatorId.hashCode()
            result = 31 * result + indicatorName.hashCode()
            result = 31 * result + (if (enableClose) 1 else 0)
            result = 31 * result + (if (isPlaceList) 1 else 0)
            return result
        }

        override fun toString(): String {
            return "ActionToQuaveTorSelf(time=$time, religion=$religion, organizationCode=$organizationCode, indicatorId=$indicatorId, indicatorName=$indicatorName, enableClose=$enableClose, isPlaceList=$isPlaceList)"
        }

        override fun getActionId(): Int {
            return R.id.action_to_quaveTor_self
        }

        /**
         * Key names match QuaveTorFragmentArgs.fromBundle exactly. A required argument added there
         * must be written here too.
         */
        override fun getArguments(): Bundle {
            val result = Bundle()
            result.putLong("time", time)
            result.putString("religion", religion)
            result.putString("organizationCode", organizationCode)
            result.putString("indicatorId", indicatorId)
            result.putString("indicatorName", indicatorName)
            result.putBoolean("enableClose", enableClose)
            result.putBoolean("isPlaceList", isPlaceList)

            return result
        }
    }

    companion object {
        /**
         * enableClose has no default here, so every caller must choose it explicitly.
         */
        fun toRiskAnalyze(
            time: Long,
            religion: String,
            organizationCode: String,
            enableClose: Boolean
        )
            : NavDirections = ActionToRiskAnalyze(
                time,
                religion,
                organizationCode,
                enableClose
            )

        /**
         * Both flags must be passed here, even though QuaveTorFragmentArgs defaults them to false.
         */
        fun toQuaveTorSelf(
            time: Long,
            religion: String,
            organizationCode: String,
            indicatorId: String,
            indicatorName: String,
            enableClose: Boolean,
            isPlaceList: Boolean
        ): NavDirections
                = ActionToQuaveTorSelf(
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
