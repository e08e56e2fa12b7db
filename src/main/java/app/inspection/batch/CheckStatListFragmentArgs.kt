/*
 * Carries the three navigation arguments of the stat list screen and rebuilds them from a Bundle.
 * fromBundle fills any absent key with its default, an empty string or false, so the screen can
 * open with no arguments at all. equals, hashCode and toString compare, hash and print all three
 * fields together.
 */
package app.inspection.batch

import android.os.Bundle
import androidx.navigation.NavArgs

class CheckStatListFragmentArgs(
    val religion: String? = "",
    val organizationCode: String? = "",
    val enableClose: Boolean = false
) : NavArgs {
    
    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmStatic
        fun fromBundle(bundle: Bundle): CheckStatListFragmentArgs {
            bundle.classLoader = CheckStatListFragmentArgs::class.java.classLoader
            // A key that is present but holds null gives null, while an absent key gives "", so
            // equals keeps the two cases apart.
            val religion: String? = if (bundle.containsKey("religion")) bundle.getString("religion") else ""
            val organizationCode: String? = if (bundle.containsKey("organizationCode")) bundle.getString("organizationCode") else ""
            val enableClose: Boolean = if (bundle.containsKey("enableClose"))
                bundle.getBoolean("enableClose")
            else
                false
            return CheckStatListFragmentArgs(religion, organizationCode, enableClose)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false

        other as CheckStatListFragmentArgs

        if (religion != other.religion) return false
        if (organizationCode != other.organizationCode) return false
        if (enableClose != other.enableClose) return false

        return true
    }

    override fun hashCode(): Int {
        // The nullable hashCode gives 0 for null: with both strings null and enableClose true, the
        // result runs 0, then 0, then 31*0+1 = 1.
        var result = religion.hashCode()
        result = 31 * result + organizationCode.hashCode()
        result = 31 * result + (if (enableClose) 1 else 0)
        return result
    }

    override fun toString(): String {
        return "CheckStatListFragmentArgs(religion=$religion, organizationCode=$organizationCode, enableClose=$enableClose)"
    }
}
