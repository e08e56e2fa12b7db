/*
 * Models a veto item and moves it across Android process or component boundaries by packing it
 * into a Parcel. writeToParcel and the Parcel constructor must agree on the exact order of every
 * field. Nullable numbers, the organization and each list are each preceded by an int flag, 1 for
 * present or 0 for absent. Nested organizations and places are written inline through their own
 * writeToParcel and rebuilt through their CREATOR.
 */
package com.cyvodex.minzongwei.model.entity

import android.os.Parcel
import android.os.Parcelable
import java.util.Date

/**
 * Every property is nullable with a null default, so an empty instance can be built and filled
 * later.
 */
data class VetoItem(
    var id : Int?= null,
    var VetoItem_ID: String?= null,
    var Name: String?= null,
    var Summary : String?= null,
    var Status: Int?= null,
    var CheckinTime: Date?=null,
    var Code: String?= null,
    var Organization: Organization?= null,
    var VetoOfOrganizations : ArrayList<VetoOfOrganization>?= null,
    var VetoOfPlaces: ArrayList<VetoOfPlace>?=null
):BaseEntity() ,Parcelable {
    /**
     * Reads fields in the same order writeToParcel writes them, so moving or adding a field on one
     * side only corrupts every later read.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() != 0) parcel.readInt() else null,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() != 0) parcel.readInt() else null,
        parcel.readSerializable() as Date?,
        parcel.readString(),
        if (parcel.readInt() != 0) com.cyvodex.minzongwei.model.entity.Organization.CREATOR.createFromParcel(parcel) else null,
        if (parcel.readInt() != 0){
            val VetoOfOrganizationList = ArrayList<VetoOfOrganization>()
            val VetoOfOrganizationLength = parcel.readInt()
            for( i in 0 until VetoOfOrganizationLength){
                VetoOfOrganizationList.add(VetoOfOrganization.CREATOR.createFromParcel(parcel))
            }
            VetoOfOrganizationList
        } else null,
        if (parcel.readInt() != 0){
            val VetoOfPlaceList = ArrayList<VetoOfPlace>()
            val VetoOfPlaceLength = parcel.readInt()
            for( i in 0 until VetoOfPlaceLength){
                VetoOfPlaceList.add(VetoOfPlace.CREATOR.createFromParcel(parcel))
            }
            VetoOfPlaceList
        } else null
    )

    /**
     * Returns 0 because no file descriptors are written.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if( id != null){
            parcel.writeInt(1)
            parcel.writeInt(id!!)
        }else parcel.writeInt(0)
        parcel.writeString(VetoItem_ID)
        parcel.writeString(Name)
        parcel.writeString(Summary)

        if(Status!=null){
            parcel.writeInt(1)
            parcel.writeInt(Status!!)
        }else parcel.writeInt(0)

        // A null date goes through writeSerializable as null, and readSerializable returns null
        // for it, so dates need no flag.
        parcel.writeSerializable(CheckinTime)
        parcel.writeString(Code)

        if (Organization!=null){
            parcel.writeInt(1)
            // The nested object is written into this same parcel right after its flag, which is
            // why the reader calls Organization.CREATOR at that position.
            Organization!!.writeToParcel(parcel,0)
        }else{
            parcel.writeInt(0)
        }

        if (VetoOfOrganizations!=null){
            parcel.writeInt(1)
            // The size comes before the elements so the reader knows how many records to consume.
            // For example, two places write 1, 2, then two records.
            parcel.writeInt(VetoOfOrganizations!!.size)
            VetoOfOrganizations!!.forEach{
                it.writeToParcel(parcel,0)
            }
        }else{
            parcel.writeInt(0)
        }

        if (VetoOfPlaces!=null){
            parcel.writeInt(1)
            parcel.writeInt(VetoOfPlaces!!.size)
            VetoOfPlaces!!.forEach{
                it.writeToParcel(parcel,0)
            }
        }else{
            parcel.writeInt(0)
        }
    }

    /**
     * Parcelable lookup needs a static CREATOR, and naming the companion object CREATOR gives the
     * class that static field.
     */
    companion object CREATOR : Parcelable.Creator<VetoItem> {
        override fun createFromParcel(parcel: Parcel): VetoItem {
            return VetoItem(parcel)
        }

        override fun newArray(size: Int): Array<VetoItem?> {
            return arrayOfNulls(size)
        }
    }
}
