/*
 * Holds the arguments of the quaveTor destination and rebuilds them from a navigation Bundle.
 * fromBundle reads five required keys and two optional flags. It throws IllegalArgumentException
 * at the first required key that is absent or, for a string, stored as null, and an absent flag
 * becomes false. The key names must match those written by ActionToQuaveTorSelf.getArguments,
 * since fromBundle looks values up only by these names.
 */
package app.quavetor.nav

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * enableClose and isPlaceList default to false both here and in fromBundle, so a direct
 * constructor call and a Bundle without those keys give the same values.
 */
data class QuaveTorFragmentArgs(
        val time: Long,
        val religion: String,
        val organizationCode: String,
        val indicatorId: String,
        val indicatorName: String,
        val enableClose: Boolean = false,
        val isPlaceList: Boolean = false
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): QuaveTorFragmentArgs {
            // Set before any value is read, so anything unparcelled from the Bundle resolves with
            // this class's loader.
            bundle.classLoader = QuaveTorFragmentArgs::class.java.classLoader
            val __time : Long
            // containsKey is checked first because getLong returns 0 for a missing key, which
            // would let an absent time pass as a real value; a key holding a non-long value still
            // reads as 0.
            if (bundle.containsKey("time")) {
                __time = bundle.getLong("time")
            } else {
                throw IllegalArgumentException(
                        "Required argument \"time\" is missing and does not have an android:defaultValue")
            }
            val __religion : String?
            if (bundle.containsKey("religion")) {
                __religion = bundle.getString("religion")
                // containsKey is true for a key stored with putString(key, null), so null is
                // checked separately. Such a Bundle fails here instead of building args with a
                // null in a non-null field.
                if (__religion == null) {
                    throw IllegalArgumentException(
                            "Argument \"religion\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException(
                        "Required argument \"religion\" is missing and does not have an android:defaultValue")
            }
            val __organizationCode : String?
            if (bundle.containsKey("organizationCode")) {
                __organizationCode = bundle.getString("organizationCode")
                if (__organizationCode == null) {
                    throw IllegalArgumentException(
                            "Argument \"organizationCode\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException(
                        "Required argument \"organizationCode\" is missing and does not have an android:defaultValue")
            }
            val __indicatorId : String?
            if (bundle.containsKey("indicatorId")) {
                __indicatorId = bundle.getString("indicatorId")
                if (__indicatorId == null) {
                    throw IllegalArgumentException(
                            "Argument \"indicatorId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException(
                        "Required argument \"indicatorId\" is missing and does not have an android:defaultValue")
            }
            val __indicatorName : String?
            if (bundle.containsKey("indicatorName")) {
                __indicatorName = bundle.getString("indicatorName")
                if (__indicatorName == null) {
                    throw IllegalArgumentException(
                            "Argument \"indicatorName\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException(
                        "Required argument \"indicatorName\" is missing and does not have an android:defaultValue")
            }
            val __enableClose : Boolean
            // Unlike the strings, a missing flag is not an error; the else branch gives the same
            // false the constructor defaults to.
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
            return QuaveTorFragmentArgs(
                    __time,
                    __religion,
                    __organizationCode,
                    __indicatorId,
                    __indicatorName,
                    __enableClose,
                    __isPlaceList
            )
        }
    }
}
