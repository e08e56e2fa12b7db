/*
 * Rebuilds the not-checked statistics list arguments from a Bundle, such as the one
 * ActionToNotCheckSelf.getArguments produces. time, religion and organizationCode are required,
 * and a missing key throws IllegalArgumentException. religion and organizationCode also throw when
 * the key is present but holds null. Only enableClose is optional and falls back to false,
 * matching the constructor default.
 */
package app.firesafety.cyterex.batch

import android.os.Bundle
import androidx.navigation.NavArgs

data class NotCheckStatListFragmentArgs(
    val time: Long,
    val religion: String,
    val organizationCode: String,
    val enableClose: Boolean = false
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): NotCheckStatListFragmentArgs {
            // The class loader is set before any read because a Bundle needs one to unmarshal
            // parcelled values.
            bundle.classLoader = NotCheckStatListFragmentArgs::class.java.classLoader
            val __time : Long
            if (bundle.containsKey("time")) {
                // The containsKey check matters because getLong returns 0 for an absent key, which
                // would look like a real time of zero.
                __time = bundle.getLong("time")
            } else {
                throw IllegalArgumentException("Required argument \"time\" is missing and does not have an android:defaultValue")
            }
            val __religion : String?
            if (bundle.containsKey("religion")) {
                __religion = bundle.getString("religion")
                // A key written explicitly with a null string passes containsKey, so null is
                // rejected separately here.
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
                // A Bundle without "enableClose" yields false, the same value the directions use
                // when the caller omits it.
                __enableClose = false
            }
            return NotCheckStatListFragmentArgs(__time, __religion, __organizationCode, __enableClose)
        }
    }
}
