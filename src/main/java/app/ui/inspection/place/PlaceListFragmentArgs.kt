/*
 * Rebuilds the place list screen's navigation arguments from a Bundle. fromBundle reads each key
 * in turn and throws IllegalArgumentException for the first required key that is missing, or for a
 * string key that is present with a null value. Only enableClose is optional, and it falls back to
 * false, matching the constructor default.
 */
package app.ui.inspection.place

import android.os.Bundle
import androidx.navigation.NavArgs

data class PlaceListFragmentArgs(
        val time: Long,
        val religion: String,
        val organizationCode: String,
        val isFinished: Boolean,
        val enableClose: Boolean = false) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PlaceListFragmentArgs {
            // Set before any read so the bundle's values unmarshal with this class's class loader.
            bundle.classLoader = PlaceListFragmentArgs::class.java.classLoader
            val __time : Long
            // The containsKey check is needed because getLong returns 0 for a missing key, which
            // could not be told apart from a real time of 0.
            if (bundle.containsKey("time")) {
                __time = bundle.getLong("time")
            } else {
                throw IllegalArgumentException("Required argument \"time\" is missing and does not have an android:defaultValue")
            }
            val __religion : String?
            if (bundle.containsKey("religion")) {
                __religion = bundle.getString("religion")
                // A key stored explicitly as null still passes containsKey, so this second check
                // keeps null out of the non-null property.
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
            val __isFinished : Boolean
            // getBoolean gives false for a missing key, so absence is detected first instead of
            // being read as not finished.
            if (bundle.containsKey("isFinished")) {
                __isFinished = bundle.getBoolean("isFinished")
            } else {
                throw IllegalArgumentException("Required argument \"isFinished\" is missing and does not have an android:defaultValue")
            }
            val __enableClose : Boolean
            if (bundle.containsKey("enableClose")) {
                __enableClose = bundle.getBoolean("enableClose")
            } else {
                __enableClose = false
            }
            return PlaceListFragmentArgs(__time, __religion, __organizationCode, __isFinished,
                    __enableClose)
        }
    }
}
