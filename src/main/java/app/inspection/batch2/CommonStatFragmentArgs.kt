/*
 * Rebuilds a fragment's navigation arguments from a Bundle and rejects bundles that lack a
 * required value. fromBundle sets the class loader first, then reads the two strings and the int.
 * It throws IllegalArgumentException when one of those keys is missing or a string is null, and
 * lets enableClose fall back to false.
 */
package app.inspection.batch2

import android.os.Bundle
import androidx.navigation.NavArgs

data class CommonStatFragmentArgs(
    val religion: String,
    val organizationCode: String,
    val type: Int,
    val enableClose: Boolean
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CommonStatFragmentArgs {
            // The loader is set before any read so that the bundle unpacks its contents with this
            // class's loader.
            bundle.classLoader = CommonStatFragmentArgs::class.java.classLoader
            val __religion : String
            if (bundle.containsKey("religion")) {
                __religion = bundle.getString("religion") ?: throw IllegalArgumentException("Argument \"religion\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"religion\" is missing and does not have an android:defaultValue")
            }
            val __organizationCode : String
            if (bundle.containsKey("organizationCode")) {
                __organizationCode = bundle.getString("organizationCode") ?: throw IllegalArgumentException("Argument \"organizationCode\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"organizationCode\" is missing and does not have an android:defaultValue")
            }
            val __type : Int
            if (bundle.containsKey("type")) {
                // The containsKey check is needed because getInt returns 0 for an absent key,
                // which would look the same as a real 0.
                __type = bundle.getInt("type")
            } else {
                throw IllegalArgumentException("Required argument \"type\" is missing and does not have an android:defaultValue")
            }
            val __enableClose : Boolean
            if (bundle.containsKey("enableClose")) {
                __enableClose = bundle.getBoolean("enableClose")
            } else {
                // enableClose is the only optional argument, so a bundle without the key still
                // builds the args, with false.
                __enableClose = false
            }
            return CommonStatFragmentArgs(__religion, __organizationCode, __type, __enableClose)
        }
    }
}
