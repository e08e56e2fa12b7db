/*
 * Holds the five navigation arguments a destination receives and rebuilds them from a Bundle.
 * fromBundle checks keys in a fixed order (time, religion, organizationCode, type) and throws
 * IllegalArgumentException at the first one missing, or when a string key is present but holds
 * null. enableClose alone is optional and falls back to false. These keys must stay in step with
 * the ones GalteZoFragmentDirections.ActionToGalteZoSelf writes.
 */
package app.firesafety.kpi.rank

import android.os.Bundle
import androidx.navigation.NavArgs

data class GalteZoFragmentArgs(
    val time: Long,
    val religion: String,
    val organizationCode: String,
    val type: Long,
    val enableClose: Boolean = false
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): GalteZoFragmentArgs {
            // Set before any read, so the bundle unparcels its values with this class's loader.
            bundle.classLoader = GalteZoFragmentArgs::class.java.classLoader
            if (bundle.containsKey("time")) {
                // Bundle.getLong returns 0 when the key exists but holds another type, so a
                // wrongly typed time passes the containsKey check as 0.
                val time = bundle.getLong("time")
                if (bundle.containsKey("religion")) {
                    // A key that is present but maps to null, or to a non-string value, still
                    // fails here with the non-null error rather than the missing-argument error.
                    val religion = bundle.getString("religion")
                        ?: throw IllegalArgumentException("Argument \"religion\" is marked as non-null but was passed a null value.")
                    if (bundle.containsKey("organizationCode")) {
                        val organizationCode = bundle.getString("organizationCode")
                            ?: throw IllegalArgumentException("Argument \"organizationCode\" is marked as non-null but was passed a null value.")
                        if (bundle.containsKey("type")) {
                            val type = bundle.getLong("type")
                            // A bundle without enableClose gives false, the same value as the
                            // constructor default.
                            val enableClose =
                                if (bundle.containsKey("enableClose")) bundle.getBoolean("enableClose") else false
                            return GalteZoFragmentArgs(
                                time,
                                religion,
                                organizationCode,
                                type,
                                enableClose
                            )
                        } else {
                            throw IllegalArgumentException("Required argument \"type\" is missing and does not have an android:defaultValue")
                        }
                    } else {
                        throw IllegalArgumentException("Required argument \"organizationCode\" is missing and does not have an android:defaultValue")
                    }
                } else {
                    throw IllegalArgumentException("Required argument \"religion\" is missing and does not have an android:defaultValue")
                }
            } else {
                throw IllegalArgumentException("Required argument \"time\" is missing and does not have an android:defaultValue")
            }
        }
    }
}
