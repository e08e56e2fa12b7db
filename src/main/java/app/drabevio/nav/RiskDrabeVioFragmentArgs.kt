/*
 * Rebuilds navigation arguments from a Bundle. religion and organizationCode must be present and
 * non-null, or an IllegalArgumentException is thrown, while enableClose is optional and defaults
 * to false.
 */
package app.drabevio.nav

import android.os.Bundle
import androidx.navigation.NavArgs

data class RiskDrabeVioFragmentArgs(
    val religion: String,
    val organizationCode: String,
    val enableClose: Boolean
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): RiskDrabeVioFragmentArgs {
            bundle.classLoader = RiskDrabeVioFragmentArgs::class.java.classLoader
            val __religion : String
            // Checking containsKey first separates a missing key from a key stored with a null
            // value. Both throw, but with different messages.
            if (bundle.containsKey("religion")) {
                __religion = bundle.getString("religion")
                    ?: throw IllegalArgumentException("Argument \"religion\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"religion\" is missing and does not have an android:defaultValue")
            }
            val __organizationCode : String
            if (bundle.containsKey("organizationCode")) {
                __organizationCode = bundle.getString("organizationCode")
                    ?: throw IllegalArgumentException("Argument \"organizationCode\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"organizationCode\" is missing and does not have an android:defaultValue")
            }
            var __enableClose : Boolean
            // getBoolean is reached only when the key exists, so an absent enableClose becomes
            // false.
            if (bundle.containsKey("enableClose")) {
                __enableClose = bundle.getBoolean("enableClose")
            } else {
                __enableClose = false
            }
            return RiskDrabeVioFragmentArgs(__religion, __organizationCode, __enableClose)
        }
    }
}
