/*
 * Defines the schedule list screen's two outgoing actions. Both write the same four keys (time,
 * religion, organizationCode, enableClose) and differ only in their action id.
 */
package app.nav.schedule

import android.os.Bundle
import androidx.navigation.NavDirections
import com.cyvodex.module.syrato.R

class ScheduleListFragmentDirections private constructor() {
  data class ActionToScheduleSelf(
    val time: Long,
    val religion: String,
    val organizationCode: String,
    val enableClose: Boolean
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_to_schedule_self

    /**
     * The Bundle is built fresh on each call from the data class fields, so callers never share
     * one instance.
     */
    override fun getArguments(): Bundle {
      val __result = Bundle()
      __result.putLong("time", this.time)
      __result.putString("religion", this.religion)
      __result.putString("organizationCode", this.organizationCode)
      __result.putBoolean("enableClose", this.enableClose)
      return __result
    }
  }

  data class ActionToPlaceList(
    val time: Long,
    val religion: String,
    val organizationCode: String,
    val enableClose: Boolean
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_to_placeList

    override fun getArguments(): Bundle {
      val __result = Bundle()
      __result.putLong("time", this.time)
      __result.putString("religion", this.religion)
      __result.putString("organizationCode", this.organizationCode)
      __result.putBoolean("enableClose", this.enableClose)
      return __result
    }
  }

  companion object {
    /**
     * This factory has no default, so every call must pass enableClose.
     */
    fun actionToScheduleSelf(
      time: Long,
      religion: String,
      organizationCode: String,
      enableClose: Boolean
    ): NavDirections = ActionToScheduleSelf(time, religion, organizationCode, enableClose)

    /**
     * Only this factory defaults enableClose to false, so callers may omit it when heading to the
     * place list.
     */
    fun actionToPlaceList(
      time: Long,
      religion: String,
      organizationCode: String,
      enableClose: Boolean = false
    ): NavDirections = ActionToPlaceList(time, religion, organizationCode, enableClose)
  }
}
