/*
 * Reads the stat list screen's three arguments from a Bundle and gives them value equality.
 * fromBundle checks the keys in order and throws IllegalArgumentException when religion or
 * organizationCode is absent or null. enableClose falls back to false when absent. equals,
 * hashCode and toString cover the same three fields in the same order.
 */
package app.firesafety.cyterex.batch

import android.os.Bundle
import androidx.navigation.NavArgs

class CheckStatListFragmentArgs(
  val religion: String,
  val organizationCode: String,
  val enableClose: Boolean
) : NavArgs {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is CheckStatListFragmentArgs) return false
    if (religion != other.religion) return false
    if (organizationCode != other.organizationCode) return false
    if (enableClose != other.enableClose) return false
    return true
  }

  override fun hashCode(): Int {
    var result = religion.hashCode()
    result = 31 * result + organizationCode.hashCode()
    // The boolean adds 1 or 0, so two args that differ only in enableClose have hashes exactly one
    // apart.
    result = 31 * result + (if (enableClose) 1 else 0)
    return result
  }

  override fun toString(): String {
    return "CheckStatListFragmentArgs(religion=$religion, organizationCode=$organizationCode, enableClose=$enableClose)"
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): CheckStatListFragmentArgs {
      // The class loader is set before any value is read, so unparcelling the bundle can resolve
      // this module's classes.
      bundle.classLoader = CheckStatListFragmentArgs::class.java.classLoader
      val __religion : String?
      if (bundle.containsKey("religion")) {
        __religion = bundle.getString("religion")
        // containsKey alone is not enough: a key can be present with a null value, which getString
        // returns as null and which this check rejects.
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
      __enableClose = if (bundle.containsKey("enableClose")) {
        bundle.getBoolean("enableClose")
      } else {
        false
      }
      return CheckStatListFragmentArgs(__religion, __organizationCode, __enableClose)
    }
  }
}
