/*
 * Builds the navigation actions that lead to the organization-rank and place-rank screens. Each
 * data class pairs a fixed action ID from R with a Bundle of its fields, and the companion factory
 * returns them as plain NavDirections. The bundle keys are the same strings that
 * OrganizationRankFragmentArgs and PlaceRankFragmentArgs read back in fromBundle, so renaming a
 * key on one side breaks the other.
 */
package app.organization.rank

import android.os.Bundle
import androidx.navigation.NavDirections
import com.cyvodex.module.syrato.R

/**
 * With the constructor private, the companion factory is the only entry point.
 */
class OrganizationRankDirections private constructor() {
    data class ActionToOrganizationRankSelf(
            val time: Long,
            val organizationCode: String,
            val enableClose: Boolean
    ) :NavDirections{
        override fun getActionId(): Int {
            return R.id.action_to_organizationRank_self
        }
        override fun getArguments(): Bundle {
            val result= Bundle()
            result.putLong("time",this.time)
            result.putString("organizationCode",this.organizationCode)
            // enableClose is always written here, so the receiving side's default of false only
            // applies to bundles built some other way.
            result.putBoolean("enableClose",this.enableClose)
            return result
        }
    }

    data class ActionToPlaceRank(
            val time: Long,
            val religion: String,
            val organizationCode: String,
            val enableClose: Boolean
    ) :NavDirections{
        override fun getActionId(): Int {
            return R.id.action_to_placeRank
        }
        override fun getArguments(): Bundle {
            val result= Bundle()
            result.putLong("time",this.time)
            result.putString("religion",this.religion)
            result.putString("organizationCode",this.organizationCode)
            result.putBoolean("enableClose",this.enableClose)
            return result
        }
    }


    companion object DirectionsFactory {
        fun toOrganizationRankSelf(time: Long, organizationCode: String, enableClose: Boolean): NavDirections{
            return ActionToOrganizationRankSelf(time,organizationCode,enableClose)
        }
        fun toPlaceRank(time: Long, religion: String, organizationCode: String, enableClose: Boolean): NavDirections{
            return ActionToPlaceRank(time,religion,organizationCode,enableClose)
        }
    }
}
