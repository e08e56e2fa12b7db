/*
 * Holds typed navigation arguments rebuilt from a Bundle by fromBundle. time, religion and
 * organizationCode are required, and enableClose falls back to false. fromBundle throws
 * IllegalArgumentException when a required key is absent, or when a required string key is present
 * but mapped to null.
 */
package app.syrato.ui.pager

import android.os.Bundle
import androidx.navigation.NavArgs

data class PlaceListFragmentArgs(
    val time: Long,
    val religion: String,
    val organizationCode: String,
    val enableClose: Boolean=false
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PlaceListFragmentArgs {
            // The class loader is set before any read, which a bundle needs when it may hold
            // parcelables of app classes.
            bundle.classLoader = PlaceListFragmentArgs::class.java.classLoader
            val __time : Long
            if (bundle.containsKey("time")) {
                // The containsKey check comes first because getLong returns 0 for a missing key,
                // which could not be told apart from a real 0.
                __time = bundle.getLong("time")
            } else {
                throw IllegalArgumentException("Required argument \"time\" is missing and does not have an android:defaultValue")
            }
            val __religion : String?
            if (bundle.containsKey("religion")) {
                __religion = bundle.getString("religion")
                // A key that is present but holds null is rejected as well, so the non-null
                // property never receives null.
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
            // Unlike the other three, a missing enableClose is not an error and yields false.
            val __enableClose :Boolean = if (bundle.containsKey("enableClose")) bundle.getBoolean("enableClose") else false
            return PlaceListFragmentArgs(__time, __religion, __organizationCode, __enableClose)
        }
    }
}
