/*
 * Rebuilds the place-rank screen's arguments from a navigation Bundle, such as the one
 * ActionToPlaceRank produces. time, religion and organizationCode must all be present, and a null
 * value in either string key also throws IllegalArgumentException. enableClose is optional and
 * defaults to false.
 */
package app.place.rank

import android.os.Bundle
import androidx.navigation.NavArgs
import kotlin.jvm.JvmStatic

data class PlaceRankFragmentArgs(
        val time: Long,
        val religion: String,
        val organizationCode: String,
        val enableClose: Boolean
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle:Bundle):PlaceRankFragmentArgs{
            // Setting the class loader first lets the bundle resolve any parcelled values against
            // this module's classes.
            bundle.classLoader=PlaceRankFragmentArgs::class.java.classLoader
            val __time : Long
            if(bundle.containsKey("time")){
                __time=bundle.getLong("time")

            }else{
                throw IllegalArgumentException("Required argument \"time\" is missing and does not have an android:defaultValue")
            }
            val __religion : String?
            if(bundle.containsKey("religion")){
                __religion=bundle.getString("religion")
                // getString returns null both for a stored null and for a value of another type,
                // so this check rejects either case.
                if(__religion==null){
                    throw IllegalArgumentException("Argument \"religion\" is marked as non-null but was passed a null value.")

                }
            }else{
                throw IllegalArgumentException("Required argument \"religion\" is missing and does not have an android:defaultValue")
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
                // Only this argument has a default, so a bundle with just the three required keys
                // still parses.
                __enableClose=false
            }
            return PlaceRankFragmentArgs(__time,__religion,__organizationCode,__enableClose)


        }
    }


}
