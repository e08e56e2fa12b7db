/*
 * Builds navigation actions for the statistics screens. Each companion factory wraps its arguments
 * in a private NavDirections that supplies an action id and an argument Bundle. actionToSelf
 * writes the same keys that CommonStatFragmentArgs.fromBundle reads. actionToPlaceRank writes a
 * time instead of a type.
 */
package app.firesafety.cyterex.nav

import android.os.Bundle
import androidx.navigation.NavDirections
import com.cyvodex.module.firesafety.R

/**
 * The private constructor leaves the companion factories as the only way to create these actions.
 */
class FragmentDirections private constructor() {
  private data class ActionToSelf(
    val religion: String?,
    val organizationCode: String?,
    val type: Int,
    val enableClose: Boolean = false
  ) : NavDirections {
    override fun getActionId(): Int
      = R.id.action_to_self

    @Suppress("CAST_NEVER_SUCCEEDS")
    override fun getArguments(): Bundle
      {
        val result = Bundle()
        // Null strings are still written under their keys, but CommonStatFragmentArgs.fromBundle
        // rejects a null religion or organizationCode.
        result.putString("religion", this.religion)
        result.putString("organizationCode", this.organizationCode)
        result.putInt("type", this.type)
        result.putBoolean("enableClose", this.enableClose)
        return result
      }
  }

  private data class ActionToPlaceRank(
    val time: Long,
    val religion: String?,
    val organizationCode: String?,
    val enableClose: Boolean = false
  ) : NavDirections {
    override fun getActionId(): Int
      = R.id.action_to_placeRank

    @Suppress("CAST_NEVER_SUCCEEDS")
    override fun getArguments(): Bundle
      {
        // Every field is written, including enableClose when it is false, so the receiving side
        // always finds all four keys.
        val result = Bundle()
        result.putLong("time", this.time)
        result.putString("religion", this.religion)
        result.putString("organizationCode", this.organizationCode)
        result.putBoolean("enableClose", this.enableClose)
        return result
      }
  }

  companion object {
    fun actionToSelf(
      religion: String?,
      organizationCode: String?,
      type: Int,
      enableClose: Boolean = false
    ): NavDirections = ActionToSelf(religion, organizationCode, type, enableClose)

    fun actionToPlaceRank(
      time: Long,
      religion: String?,
      organizationCode: String?,
      enableClose: Boolean = false
    ): NavDirections = ActionToPlaceRank(time, religion, organizationCode, enableClose)
  }
}
