/*
 * Holds the risk analysis screen's arguments and rebuilds them from a Bundle with value equality.
 * fromBundle reads time, religion, organizationCode and enableClose in that order. It throws
 * IllegalArgumentException at the first required key that is missing or null, so a bad bundle
 * never yields a partial object. These keys match what CheckStatListDirections' place tab action
 * writes, apart from page, which is not read here.
 */
package app.stat.riskAnalyze

import android.os.Bundle
import androidx.navigation.NavArgs

class RiskAnalyzeFragmentArgs(
  val time: Long,
  val religion: String,
  val organizationCode: String,
  val enableClose: Boolean
) : NavArgs {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is RiskAnalyzeFragmentArgs) return false
    if (time != other.time) return false
    if (religion != other.religion) return false
    if (organizationCode != other.organizationCode) return false
    if (enableClose != other.enableClose) return false
    return true
  }

  override fun hashCode(): Int {
    // The hash starts from time's Long hash, which is its high and low 32 bits XORed together.
    // Each later field is then folded in as 31 * result plus that field's hash.
    var result = time.hashCode()
    result = 31 * result + religion.hashCode()
    result = 31 * result + organizationCode.hashCode()
    result = 31 * result + (if (enableClose) 1 else 0)
    return result
  }

  override fun toString(): String {
    return "RiskAnalyzeFragmentArgs(time=$time, religion=$religion, organizationCode=$organizationCode, enableClose=$enableClose)"
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): RiskAnalyzeFragmentArgs {
      bundle.classLoader = RiskAnalyzeFragmentArgs::class.java.classLoader
      val __time : Long
      if (bundle.containsKey("time")) {
        // time has no fallback, unlike enableClose: a bundle without it fails here, where getLong
        // alone would have returned 0.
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
      // enableClose falls back to false when absent, which matches the default used by the place
      // tab and QuaveTor actions.
      __enableClose = if (bundle.containsKey("enableClose")) {
        bundle.getBoolean("enableClose")
      } else {
        false
      }
      return RiskAnalyzeFragmentArgs(__time, __religion, __organizationCode, __enableClose)
    }
  }
}
