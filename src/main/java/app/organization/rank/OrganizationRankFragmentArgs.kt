/*
 * Rebuilds the organization-rank screen's arguments from a navigation Bundle, checking that each
 * key is present before reading it. time and organizationCode are required and throw
 * IllegalArgumentException when absent, a null organizationCode also throws, and enableClose falls
 * back to false.
 */
package app.organization.rank

import android.os.Bundle
import androidx.navigation.NavArgs
import kotlin.jvm.JvmStatic

data class OrganizationRankFragmentArgs(
        val time: Long,
        val organizationCode: String,
        val enableClose: Boolean
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle:Bundle):OrganizationRankFragmentArgs{
            // The class loader is set before any read so the bundle can unparcel its contents with
            // this module's classes.
            bundle.classLoader=OrganizationRankFragmentArgs::class.java.classLoader
            val __time : Long
            // containsKey is checked first because getLong returns 0 for a missing key, and that 0
            // would otherwise pass unnoticed.
            if(bundle.containsKey("time")){
                __time=bundle.getLong("time")

            }else{
                throw IllegalArgumentException("Required argument \"time\" is missing and does not have an android:defaultValue")
            }
            val __organizationCode : String?
            if(bundle.containsKey("organizationCode")){
                __organizationCode=bundle.getString("organizationCode")
                if(__organizationCode==null){
                    throw IllegalArgumentException("Argument \"organizationCode\" is marked as non-null but was passed a null value.")

                }
            }else{
                throw IllegalArgumentException("Required argument \"organizationCode\" is missing and does not have an android:defaultValue")
            }
            val __enableClose : Boolean
            if(bundle.containsKey("enableClose")){
                __enableClose=bundle.getBoolean("enableClose")

            }else{
                __enableClose=false
            }
            return OrganizationRankFragmentArgs(__time,__organizationCode,__enableClose)


        }
    }


}
