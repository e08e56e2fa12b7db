/*
 * Parses the schedule list screen's four navigation arguments from a Bundle using the same checks
 * as the indicator parser. Time and the two strings are required. A required key that is absent,
 * or a string key mapped to null, throws IllegalArgumentException.
 */
package app.nav.schedule

import android.os.Bundle
import androidx.navigation.NavArgs

data class ScheduleListFragmentArgs(
    val time: Long,
    val religion: String,
    val organizationCode: String,
    val enableClose: Boolean
) : NavArgs {
  companion object {
    @JvmStatic
    @Throws(IllegalArgumentException::class)
    fun fromBundle(bundle: Bundle): ScheduleListFragmentArgs {
      // The loader is set first so that reads resolve classes through this class's loader.
      bundle.classLoader = ScheduleListFragmentArgs::class.java.classLoader
      val __time : Long
      // containsKey is tested because getLong gives 0 for an absent key, which would hide the
      // omission.
      if (bundle.containsKey("time")) {
        __time = bundle.getLong("time")
      } else {
        throw IllegalArgumentException("Required argument \"time\" is missing and does not have an android:defaultValue")
      }
      val __religion : String?
      if (bundle.containsKey("religion")) {
        __religion = bundle.getString("religion")
        if (__religion == null) {
          throw IllegalArgumentException("Argument \"religion\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"religion\" is missing and does not have an android:defaultValue")
      }
      val __organizationCode : String?
      if (bundle.containsKey("organizationCode")) {
        __organizationCode = bundle.getString("organizationCode")
        if (__organizationCode == null) {
          throw IllegalArgumentException("Argument \"organizationCode\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"organizationCode\" is missing and does not have an android:defaultValue")
      }
      val __enableClose : Boolean
      // Only enableClose is optional, and an absent key means false.
      if (bundle.containsKey("enableClose")) {
        __enableClose = bundle.getBoolean("enableClose")
      } else {
        __enableClose = false
      }
      // These four keys are exactly the ones written by both actions in
      // ScheduleListFragmentDirections.
      return ScheduleListFragmentArgs(__time, __religion, __organizationCode, __enableClose)
    }
  }
}
