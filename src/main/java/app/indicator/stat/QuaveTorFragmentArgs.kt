/*
 * Rebuilds the indicator screen's navigation arguments from a Bundle, reading each key by name and
 * failing at once when a required one is absent. The companion's fromBundle is the only entry
 * point. It checks five required keys in a fixed order, time and then the four strings, and throws
 * IllegalArgumentException at the first one that is missing or null. It then fills the two
 * booleans, using false when a key is absent.
 */
package app.indicator.stat

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * Key names must match those written by QuaveTorFragmentDirections.ActionToQuaveTorSelf.
 */
data class QuaveTorFragmentArgs(
    val time: Long,
    val religion: String,
    val organizationCode: String,
    val indicatorId: String,
    val indicatorName: String,
    val enableClose: Boolean,
    val isPlaceList: Boolean
) : NavArgs {
  companion object {
    @JvmStatic
    @Throws(IllegalArgumentException::class)
    fun fromBundle(bundle: Bundle): QuaveTorFragmentArgs {
      // The class loader is set before any read so that unparcelling the bundle resolves classes
      // through the loader that loaded this class.
      bundle.classLoader = QuaveTorFragmentArgs::class.java.classLoader
      val __time : Long
      // containsKey is tested because getLong returns 0 for an absent key, which would otherwise
      // let a missing time pass silently as 0.
      if (bundle.containsKey("time")) {
        __time = bundle.getLong("time")
      } else {
        throw IllegalArgumentException("Required argument \"time\" is missing and does not have an android:defaultValue")
      }
      val __religion : String?
      if (bundle.containsKey("religion")) {
        // A key that is present but mapped to null still passes containsKey, so a second null
        // check is needed. The same two-step rule repeats for organizationCode, indicatorId and
        // indicatorName.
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
      val __indicatorId : String?
      if (bundle.containsKey("indicatorId")) {
        __indicatorId = bundle.getString("indicatorId")
        if (__indicatorId == null) {
          throw IllegalArgumentException("Argument \"indicatorId\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"indicatorId\" is missing and does not have an android:defaultValue")
      }
      val __indicatorName : String?
      if (bundle.containsKey("indicatorName")) {
        __indicatorName = bundle.getString("indicatorName")
        if (__indicatorName == null) {
          throw IllegalArgumentException("Argument \"indicatorName\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"indicatorName\" is missing and does not have an android:defaultValue")
      }
      // Unlike the fields above, both booleans are optional and become false when their key is
      // absent, so a Bundle without them still parses.
      val __enableClose : Boolean
      if (bundle.containsKey("enableClose")) {
        __enableClose = bundle.getBoolean("enableClose")
      } else {
        __enableClose = false
      }
      val __isPlaceList : Boolean
      if (bundle.containsKey("isPlaceList")) {
        __isPlaceList = bundle.getBoolean("isPlaceList")
      } else {
        __isPlaceList = false
      }
      // Argument order must follow the constructor. The four strings share one type, so swapping
      // two would compile but mislabel the values.
      return QuaveTorFragmentArgs(__time, __religion, __organizationCode, __indicatorId,
          __indicatorName, __enableClose, __isPlaceList)
    }
  }
}
