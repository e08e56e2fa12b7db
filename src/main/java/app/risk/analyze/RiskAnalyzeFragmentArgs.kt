/*
 * Reads the risk analysis screen's arguments from a Bundle and holds them as typed values. time,
 * religion and organizationCode are required. fromBundle throws IllegalArgumentException when one
 * of their keys is absent, and for the two strings also when the stored value is null. enableClose
 * falls back to false. equals, hashCode and toString treat all four fields as one value.
 */
package app.risk.analyze

import android.os.Bundle
import androidx.navigation.NavArgs

class RiskAnalyzeFragmentArgs(
    val time: Long,
    val religion: String,
    val organizationCode: String,
    val enableClose: Boolean
) : NavArgs {
    
    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmStatic
        fun fromBundle(bundle: Bundle): RiskAnalyzeFragmentArgs {
            bundle.classLoader = RiskAnalyzeFragmentArgs::class.java.classLoader
            // Only the key's presence is checked, so a stored Long is taken as it is, 0 included.
            val time: Long = if (bundle.containsKey("time")) bundle.getLong("time") else throw IllegalArgumentException("Required argument \"time\" is missing and does not have an android:defaultValue")
            // A missing key and a key mapped to null throw with different messages, which tells an
            // absent argument apart from a null one.
            val religion: String = if (bundle.containsKey("religion")) bundle.getString("religion") ?: throw IllegalArgumentException("Argument \"religion\" is marked as non-null but was passed a null value.") else throw IllegalArgumentException("Required argument \"religion\" is missing and does not have an android:defaultValue")
            val organizationCode: String = if (bundle.containsKey("organizationCode")) bundle.getString(
                "organizationCode"
            ) ?: throw IllegalArgumentException("Argument \"organizationCode\" is marked as non-null but was passed a null value.") else throw IllegalArgumentException("Required argument \"organizationCode\" is missing and does not have an android:defaultValue")
            // This is the only optional argument; an absent key gives false rather than an error.
            val enableClose: Boolean = if (bundle.containsKey("enableClose"))
                bundle.getBoolean("enableClose")
            else
                false
            return RiskAnalyzeFragmentArgs(time, religion, organizationCode, enableClose)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false

        other as RiskAnalyzeFragmentArgs

        if (time != other.time) return false
        if (religion != other.religion) return false
        if (organizationCode != other.organizationCode) return false
        if (enableClose != other.enableClose) return false

        return true
    }

    override fun hashCode(): Int {
        // A time of 5 with empty strings and enableClose false hashes to ((5*31+0)*31+0)*31+0 =
        // 148955.
        var result = time.hashCode()
        result = 31 * result + religion.hashCode()
        result = 31 * result + organizationCode.hashCode()
        result = 31 * result + (if (enableClose) 1 else 0)
        return result
    }

    override fun toString(): String {
        return "RiskAnalyzeFragmentArgs(time=$time, religion=$religion, organizationCode=$organizationCode, enableClose=$enableClose)"
    }
}
