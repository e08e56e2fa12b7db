/*
 * Holds four navigation arguments for a destination and rebuilds them from a Bundle. fromBundle
 * reads the same keys that PlaceListDirections writes. It treats time, religion and
 * organizationCode as required and enableClose as optional, while equals, hashCode and toString
 * cover all four values.
 */
package app.inspection.batch

import android.os.Bundle
import androidx.navigation.NavArgs

class NotCheckStatListFragmentArgs(
        val time: Long,
        val religion: String,
        val organizationCode: String,
        val enableClose: Boolean
) : NavArgs {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        // Equal only to another instance of this class whose four values all match.
        return if (other !is NotCheckStatListFragmentArgs) false else this.time == other.time
                && this.religion == other.religion
                && this.organizationCode == other.organizationCode
                && this.enableClose == other.enableClose
    }

    override fun hashCode(): Int {
        // Combines the same four values used by equals with the 31 multiplier, counting
        // enableClose as 1 or 0.
        var result = this.time.hashCode()
        result = 31 * result + religion.hashCode()
        result = 31 * result + organizationCode.hashCode()
        result = 31 * result + (if (this.enableClose) 1 else 0)
        return result
    }

    override fun toString(): String {
        return "NotCheckStatListFragmentArgs(time=$time, religion=$religion," +
                " organizationCode=$organizationCode, enableClose=$enableClose)"
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): NotCheckStatListFragmentArgs {
            val _time: Long
            val _religion: String
            val _organizationCode: String
            val _enableClose: Boolean
            // Setting the class loader before any read lets the Bundle unparcel its contents with
            // this module's classes.
            bundle.classLoader = NotCheckStatListFragmentArgs::class.java.classLoader
            if (bundle.containsKey("time")) {
                // Only the key's presence is checked, so a stored value of another type makes
                // getLong return 0.
                _time = bundle.getLong("time")
            } else {
                throw IllegalArgumentException("Required argument \"time\" is missing and does not have an android:defaultValue")
            }
            if (bundle.containsKey("religion")) {
                // A present key holding a null String is rejected, just as a missing key is below.
                _religion = bundle.getString("religion") ?: throw IllegalArgumentException("Argument \"religion\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"religion\" is missing and does not have an android:defaultValue")
            }
            if (bundle.containsKey("organizationCode")) {
                _organizationCode = bundle.getString("organizationCode") ?: throw IllegalArgumentException("Argument \"organizationCode\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"organizationCode\" is missing and does not have an android:defaultValue")
            }
            // The only optional argument: an absent key means false.
            if (bundle.containsKey("enableClose")) {
                _enableClose = bundle.getBoolean("enableClose")
            } else {
                _enableClose = false
            }
            return NotCheckStatListFragmentArgs(time = _time, religion = _religion, organizationCode = _organizationCode, enableClose = _enableClose)
        }
    }
}
