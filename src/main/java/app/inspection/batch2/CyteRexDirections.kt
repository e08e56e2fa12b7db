/*
 * Builds the navigation actions for this screen as data classes, each carrying its values and
 * writing them into a Bundle under fixed keys. The keys ActionToSelf writes are exactly those
 * CommonStatFragmentArgs.fromBundle reads. ActionToPlaceRank also carries a time as a long.
 */
package app.inspection.batch2

import android.os.Bundle
import androidx.navigation.NavDirections
import com.cyvodex.module.syrato.R

class CyteRexDirections {
  companion object {
    fun toPlaceRank(
      time: Long,
      religion: String,
      organizationCode: String,
      enableClose: Boolean
    ): NavDirections {
      return ActionToPlaceRank(time, religion, organizationCode, enableClose)
    }

    fun toSelf(
      religion: String,
      organizationCode: String,
      type: Int,
      enableClose: Boolean
    ): NavDirections {
      return ActionToSelf(religion, organizationCode, type, enableClose)
    }
  }

  data class ActionToPlaceRank(
    val time: Long,
    val religion: String,
    val organizationCode: String,
    val enableClose: Boolean
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_to_placeRank

    override fun getArguments(): Bundle {
      val result = Bundle()
      // The key strings must match the ones the destination reads, or it will report them as
      // missing.
      result.putLong("time", this.time)
      result.putString("religion", this.religion)
      result.putString("organizationCode", this.organizationCode)
      result.putBoolean("enableClose", this.enableClose)
      return result
    }
  }

  data class ActionToSelf(
    val religion: String,
    val organizationCode: String,
    val type: Int,
    val enableClose: Boolean
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_to_self

    override fun getArguments(): Bundle {
      val result = Bundle()
      result.putString("religion", this.religion)
      result.putString("organizationCode", this.organizationCode)
      // type is written with putInt to match getInt on the reading side. enableClose is always
      // written, so that side's false default is never needed for bundles built here.
      result.putInt("type", this.type)
      result.putBoolean("enableClose", this.enableClose)
      return result
    }
  }
}
