/*
 * Rebuilds the typed arguments for the common statistics screen from a navigation Bundle, checking
 * each key before it builds the data class. religion, organizationCode and type are required, and
 * religion and organizationCode must also be non-null. Only enableClose may be absent, and it then
 * falls back to false.
 */
package app.firesafety.cyterex.nav

import android.os.Bundle
import androidx.navigation.NavArgs

data class CommonStatFragmentArgs(
  val religion: String,
  val organizationCode: String,
  val type: Int,
  val enableClose: Boolean = false
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): CommonStatFragmentArgs {
      // The class loader is set before any value is read from the bundle.
      bundle.setClassLoader(CommonStatFragmentArgs::class.java.classLoader)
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
      val __type : Int
      if (bundle.containsKey("type")) {
        // The containsKey check comes first because getInt returns 0 for a missing key, which
        // would hide an absent type.
        __type = bundle.getInt("type")
      } else {
        throw IllegalArgumentException("Required argument \"type\" is missing and does not have an android:defaultValue")
      }
      val __enableClose : Boolean
      if (bundle.containsKey("enableClose")) {
        __enableClose = bundle.getBoolean("enableClose")
      } else {
        // This matches the constructor default, so leaving the flag out behaves the same as
        // passing false.
        __enableClose = false
      }
      return CommonStatFragmentArgs(__religion, __organizationCode, __type, __enableClose)
    }
  }
}
