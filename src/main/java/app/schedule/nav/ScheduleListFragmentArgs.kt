/*
 * Holds the schedule list destination's arguments and rebuilds them from a Bundle. fromBundle
 * requires time, religion and organizationCode. It throws IllegalArgumentException when one is
 * absent or a string is stored as null, and treats a missing enableClose as false, the same as the
 * constructor default.
 */
package app.schedule.nav

import android.os.Bundle
import androidx.navigation.NavArgs

data class ScheduleListFragmentArgs(
        val time: Long,
        val religion: String,
        val organizationCode: String,
        val enableClose: Boolean = false
        ) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ScheduleListFragmentArgs {
            // Set before reading so that unparcelling uses this class's loader.
            bundle.classLoader = ScheduleListFragmentArgs::class.java.classLoader
            val __time : Long
            // Checked explicitly because getLong yields 0 for an absent key, which would otherwise
            // pass as a valid time.
            if (bundle.containsKey("time")) {
                __time = bundle.getLong("time")
            } else {
                throw IllegalArgumentException("Required argument \"time\" is missing and does not have an android:defaultValue")
            }
            val __religion : String?
            if (bundle.containsKey("religion")) {
                __religion = bundle.getString("religion")
                // A key stored with a null string still passes containsKey, so null is rejected
                // separately.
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
            if (bundle.containsKey("enableClose")) {
                __enableClose = bundle.getBoolean("enableClose")
            } else {
                __enableClose = false
            }
            return ScheduleListFragmentArgs(
                    __time,
                    __religion,
                    __organizationCode,
                    __enableClose
            )
        }
    }
}
