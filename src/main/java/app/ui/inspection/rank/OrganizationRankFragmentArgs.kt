/*
 * Rebuilds the organization ranking screen's arguments from a Bundle such as the one
 * ActionToOrganizationRankSelf produces. time and organizationCode are required and throw
 * IllegalArgumentException when absent, and organizationCode is also rejected when stored as null.
 * enableClose falls back to false.
 */
package app.ui.inspection.rank

import android.os.Bundle
import androidx.navigation.NavArgs

data class OrganizationRankFragmentArgs(
        val time: Long,
        val organizationCode: String,
        val enableClose: Boolean = false) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): OrganizationRankFragmentArgs {
            bundle.classLoader = OrganizationRankFragmentArgs::class.java.classLoader
            val __time : Long
            // getLong yields 0 for a missing key, so the key's presence is checked first.
            if (bundle.containsKey("time")) {
                __time = bundle.getLong("time")
            } else {
                throw IllegalArgumentException("Required argument \"time\" is missing and does not have an android:defaultValue")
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
            // Unlike the two keys above, a missing key is allowed here.
            if (bundle.containsKey("enableClose")) {
                __enableClose = bundle.getBoolean("enableClose")
            } else {
                __enableClose = false
            }
            return OrganizationRankFragmentArgs(__time, __organizationCode, __enableClose)
        }
    }
}
