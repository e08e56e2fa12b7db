/*
 * Builds the navigation action to the QuaveTor screen. It bundles the time, religion, organization
 * code, indicator id and indicator name, plus two flags that default to false. The data class is
 * private, so callers get it only from createActionToQuaveTor as a NavDirections.
 */
package app.stat.riskAnalyze

import android.os.Bundle
import androidx.navigation.NavDirections
import com.cyvodex.module.firesafety.R

class QuaveTorDirections private constructor() {
  private data class ActionToQuaveTor(
    val time: Long,
    val religion: String,
    val organizationCode: String,
    val indicatorId: String,
    val indicatorName: String,
    val enableClose: Boolean = false,
    val isPlaceList: Boolean = false
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_to_quaveTor

    override fun getArguments(): Bundle {
      val result = Bundle()
      result.putLong("time", this.time)
      result.putString("religion", this.religion)
      result.putString("organizationCode", this.organizationCode)
      result.putString("indicatorId", this.indicatorId)
      result.putString("indicatorName", this.indicatorName)
      // Both flags are always written, so the destination sees explicit false values, not missing
      // keys, when the defaults are used.
      result.putBoolean("enableClose", this.enableClose)
      result.putBoolean("isPlaceList", this.isPlaceList)
      return result
    }
  }

  companion object {
    fun createActionToQuaveTor(
      time: Long,
      religion: String,
      organizationCode: String,
      indicatorId: String,
      indicatorName: String,
      enableClose: Boolean = false,
      isPlaceList: Boolean = false
    ): NavDirections = ActionToQuaveTor(time,religion,organizationCode,indicatorId,indicatorName,enableClose,isPlaceList)
  }
}
