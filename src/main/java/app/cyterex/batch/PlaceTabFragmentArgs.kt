/*
 * Holds five navigation arguments for a place tab screen and rebuilds them from a Bundle.
 * fromBundle throws IllegalArgumentException when time, religion or organizationCode is absent, or
 * when either string is null. enableClose falls back to false and page falls back to 0. equals,
 * hashCode and toString all cover the same five fields, so instances built from equal values
 * compare equal and hash alike.
 */
package app.cyterex.batch

import android.os.Bundle
import androidx.navigation.NavArgs

class PlaceTabFragmentArgs(
    val time: Long,
    val religion: String,
    val organizationCode: String,
    val enableClose: Boolean,
    val page: Long
) : NavArgs {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Requires the exact same class, not merely a compatible type, before comparing fields.
        if (other == null || this::class != other::class) return false

        other as PlaceTabFragmentArgs

        if (time != other.time) return false
        if (religion != other.religion) return false
        if (organizationCode != other.organizationCode) return false
        if (enableClose != other.enableClose) return false
        if (page != other.page) return false

        return true
    }

    override fun hashCode(): Int {
        var result = time.hashCode()
        result = 31 * result + religion.hashCode()
        result = 31 * result + organizationCode.hashCode()
        // The boolean contributes 1 or 0. Each step multiplies the running hash by 31, so field
        // order affects the result.
        result = 31 * result + (if (enableClose) 1 else 0)
        result = 31 * result + page.hashCode()
        return result
    }

    override fun toString(): String {
        return "PlaceTabFragmentArgs(time=$time, religion=$religion, organizationCode=$organizationCode, enableClose=$enableClose, page=$page)"
    }

    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): PlaceTabFragmentArgs {
            // Sets the class loader before any read, so custom types stored in the bundle can be
            // unmarshalled with this class's loader.
            bundle.classLoader = PlaceTabFragmentArgs::class.java.classLoader
            val __time: Long
            // containsKey is checked because getLong returns 0 for a missing key, which would be
            // indistinguishable from a real 0.
            __time = if (bundle.containsKey("time")) {
                bundle.getLong("time")
            } else {
                throw IllegalArgumentException("Required argument \"time\" is missing and does not have an android:defaultValue")
            }
            val __religion: String?
            __religion = if (bundle.containsKey("religion")) {
                // A key that is present but mapped to null fails with its own message, separate
                // from the missing-key case.
                bundle.getString("religion")
                    ?: throw IllegalArgumentException("Argument \"religion\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"religion\" is missing and does not have an android:defaultValue")
            }
            val __organizationCode: String?
            __organizationCode = if (bundle.containsKey("organizationCode")) {
                bundle.getString("organizationCode")
                    ?: throw IllegalArgumentException("Argument \"organizationCode\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"organizationCode\" is missing and does not have an android:defaultValue")
            }
            val __enableClose: Boolean
            __enableClose = if (bundle.containsKey("enableClose")) {
                // Optional argument: a missing key gives false instead of throwing.
                bundle.getBoolean("enableClose")
            } else {
                false
            }
            val __page: Long
            // Optional argument: a missing key gives 0L instead of throwing.
            __page = if (bundle.containsKey("page")) {
                bundle.getLong("page")
            } else {
                0L
            }
            return PlaceTabFragmentArgs(__time, __religion, __organizationCode, __enableClose, __page)
        }
    }
}
