/*
 * Builds the navigation actions for the stat list screen. Each private data class pairs one action
 * id with the Bundle its destination reads, and callers reach them only through the companion
 * factories as NavDirections. The self action carries religion, organizationCode and enableClose.
 * The place tab action adds time and page, with enableClose defaulting to false and page to 0.
 */
package app.firesafety.cyterex.batch

import android.os.Bundle
import androidx.navigation.NavDirections
import com.cyvodex.module.firesafety.R

class CheckStatListDirections private constructor() {
  private data class ActionStatListSelf(
    val religion: String,
    val organizationCode: String,
    val enableClose: Boolean
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_statList_self

    override fun getArguments(): Bundle {
      val result = Bundle()
      // These three keys are the exact names CheckStatListFragmentArgs.fromBundle looks up, and
      // that parser throws if religion or organizationCode is missing.
      result.putString("religion", this.religion)
      result.putString("organizationCode", this.organizationCode)
      result.putBoolean("enableClose", this.enableClose)
      return result
    }
  }

  private data class ActionToPlaceTab(
    val time: Long,
    val religion: String,
    val organizationCode: String,
    val enableClose: Boolean = false,
    val page: Long = 0L
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_to_placeTab

    override fun getArguments(): Bundle {
      val result = Bundle()
      result.putLong("time", this.time)
      result.putString("religion", this.religion)
      result.putString("organizationCode", this.organizationCode)
      result.putBoolean("enableClose", this.enableClose)
      // page is always written, so a receiver gets 0 rather than a missing key when the caller
      // keeps the default.
      result.putLong("page", this.page)
      return result
    }
  }

  companion object {
    fun createActionStatListSelf(
      religion: String,
      organizationCode: String,
      enableClose: Boolean
    ): NavDirections = ActionStatListSelf(religion,organizationCode,enableClose)

    fun createActionToPlaceTab(
      time: Long,
      religion: String,
      organizationCode: String,
      enableClose: Boolean = false,
      page: Long = 0L
    ): NavDirections = ActionToPlaceTab(time,religion,organizationCode,enableClose,page)
  }
}
