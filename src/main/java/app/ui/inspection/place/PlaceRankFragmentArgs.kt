/*
 * Builds the place ranking screen's arguments from a Bundle with the same checks as the place list
 * arguments, but without isFinished. time, religion and organizationCode are required and throw
 * IllegalArgumentException when missing or null, while enableClose defaults to false. The keys
 * match those written by OrganizationRankDirections.actionToPlaceRank.
 */
package app.ui.inspection.place

import android.os.Bundle
import androidx.navigation.NavArgs

data class PlaceRankFragmentArgs(
        val time: Long,
        val religion: String,
        val organizationCode: String,
        val enableClose: Boolean = false) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PlaceRankFragmentArgs {
            // The class loader is set first so the bundle's contents unmarshal with this class's
            // loader.
            bundle.classLoader = PlaceRankFragmentArgs::class.java.classLoader
            val __time : Long
            if (bundle.containsKey("time")) {
                __time = bundle.getLong("time")
            } else {
                throw IllegalArgumentException("Required argument \"time\" is missing and does not have an android:defaultValue")
            }
            val __religion : String?
            if (bundle.containsKey("religion")) {
                // getString can return null even when the key exists, hence the explicit null
                // check below.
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
            // A missing enableClose is not an error. For example, a bundle holding only time,
            // religion and organizationCode yields enableClose = false.
            if (bundle.containsKey("enableClose")) {
                __enableClose = bundle.getBoolean("enableClose")
            } else {
                __enableClose = false
            }
            return PlaceRankFragmentArgs(__time, __religion, __organizationCode, __enableClose)
        }
    }
}
