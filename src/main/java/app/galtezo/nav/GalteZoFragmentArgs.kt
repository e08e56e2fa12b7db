/*
 * Reads the four navigation arguments out of a Bundle into an immutable value object. fromBundle
 * checks time, religion and organizationCode in that order and throws IllegalArgumentException for
 * the first one that is missing. It also throws for a string key that is present but holds null.
 * enableClose alone is optional and falls back to false. equals, hashCode and toString are written
 * by hand over the same four fields in the same order, so equal instances hash alike.
 */
package app.galtezo.nav

import android.os.Bundle

import androidx.navigation.NavArgs

/**
 * Arguments read back from the bundle that ActionToGalteZoSelf builds. Two instances are equal
 * only when all four field values match.
 */
class GalteZoFragmentArgs(
        val time: Long,
        val religion: String,
        val organizationCode: String,
        val enableClose: Boolean
) : NavArgs {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GalteZoFragmentArgs) return false
        if (time != other.time) return false
        if (religion != other.religion) return false
        if (organizationCode != other.organizationCode) return false
        if (enableClose != other.enableClose) return false
        return true
    }

    /**
     * Folds the fields with multiplier 31, starting from time's hash. enableClose adds 1 or 0
     * last, so two args that differ only in that flag have hashes exactly one apart.
     */
    override fun hashCode(): Int {
        var result = time.hashCode()
        result = 31 * result + religion.hashCode()
        result = 31 * result + organizationCode.hashCode()
        result = 31 * result + if (enableClose) 1 else 0
        return result
    }

    override fun toString(): String {
        return "GalteZoFragmentArgs(time=$time, religion=$religion, organizationCode=$organizationCode, enableClose=$enableClose)"
    }

    companion object {

        @JvmStatic
        fun fromBundle(bundle:Bundle):GalteZoFragmentArgs{
            // The class loader is set on the bundle before any value is read from it, so the reads
            // below use this class's loader.
            bundle.classLoader = GalteZoFragmentArgs::class.java.classLoader
            if (bundle.containsKey("time")) {
                val time = bundle.getLong("time")
                if (bundle.containsKey("religion")) {
                    val religion = bundle.getString("religion") ?: throw IllegalArgumentException(
                            "Argument \"religion\" is marked as non-null but was passed a null value."
                    )
                    if (bundle.containsKey("organizationCode")) {
                        val organizationCode = bundle.getString("organizationCode")
                                ?: throw IllegalArgumentException(
                                        "Argument \"organizationCode\" is marked as non-null but was passed a null value."
                                )
                        // A present key is read as a boolean and an absent one gives false, the
                        // same default that actionToGalteZoSelf uses.
                        val enableClose = if (bundle.containsKey("enableClose")) bundle.getBoolean("enableClose") else false
                        return GalteZoFragmentArgs(time, religion, organizationCode, enableClose)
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
