/*
 * Describes the indicator screen's two outgoing navigation actions. Each is a data class that
 * pairs a resource action id with a Bundle of arguments built on each getArguments call. Callers
 * create them through the companion factories, and whatever consumes a NavDirections reads only
 * getActionId and getArguments.
 */
package app.indicator.stat

import android.os.Bundle
import androidx.navigation.NavDirections
import com.cyvodex.module.syrato.R

/**
 * The private constructor leaves only the nested classes and the companion usable, so this holder
 * cannot be instantiated from outside.
 */
class QuaveTorFragmentDirections private constructor() {
  data class ActionToQuaveTorSelf(
    val time: Long,
    val religion: String,
    val organizationCode: String,
    val indicatorId: String,
    val indicatorName: String,
    val enableClose: Boolean,
    val isPlaceList: Boolean
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_to_quaveTor_self

    /**
     * Writes every key QuaveTorFragmentArgs.fromBundle requires, plus both optional booleans.
     */
    override fun getArguments(): Bundle {
      val __result = Bundle()
      __result.putLong("time", this.time)
      __result.putString("religion", this.religion)
      __result.putString("organizationCode", this.organizationCode)
      __result.putString("indicatorId", this.indicatorId)
      __result.putString("indicatorName", this.indicatorName)
      __result.putBoolean("enableClose", this.enableClose)
      __result.putBoolean("isPlaceList", this.isPlaceList)
      return __result
    }
  }

  /**
   * Carries only a subset of the keys, with no indicatorId, indicatorName or isPlaceList, so its
   * receiver must not require them.
   */
  data class ActionToRiskAnalyze(
    val time: Long,
    val religion: String,
    val organizationCode: String,
    val enableClose: Boolean
  ) : NavDirections {
    /**
     * Each action exposes one fixed resource id. Changing it retargets the action without changing
     * the bundle it sends.
     */
    override fun getActionId(): Int = R.id.action_to_riskAnalyze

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
     * Both factories return NavDirections rather than the concrete class, so callers see only the
     * action id and the argument bundle.
     */
    fun actionToQuaveTorSelf(
      time: Long,
      religion: String,
      organizationCode: String,
      indicatorId: String,
      indicatorName: String,
      enableClose: Boolean,
      isPlaceList: Boolean
    ): NavDirections = ActionToQuaveTorSelf(time, religion, organizationCode, indicatorId,
        indicatorName, enableClose, isPlaceList)

    fun actionToRiskAnalyze(
      time: Long,
      religion: String,
      organizationCode: String,
      enableClose: Boolean
    ): NavDirections = ActionToRiskAnalyze(time, religion, organizationCode, enableClose)
  }
}
