/*
 * Parcelable entity for a reward granted to a place, so it can be passed between Android
 * components. writeToParcel writes the fields in one fixed order, and createFromParcel in CREATOR
 * reads them back in exactly that order. Nullable numbers and nested objects get an int flag
 * first: 1 if the value follows, 0 if it is absent. Strings are written directly, and Dates go
 * through serialization. Nested Place, AwardItem, Organization and Account objects write
 * themselves inline and are read back through their own CREATORs.
 */
package com.cyvodex.minzongwei.model.entity

import android.os.Parcel
import android.os.Parcelable

import java.util.Date

// 表示为给场所颁发的奖励
data class RewardOfPlace (var id:Int?=null,var RewardOfPlace_ID:String?=null,var Score:Double?=null,var EffectiveDate: Date?=null ,
                     var Comment:String?=null, var Status: Int?=null, var CheckinTime: Date?=null , var LastTimestamp: Date?=null ,

                          var GainerPlace: Place?=null,
                          var AwardItem: AwardItem?=null,
                          var GrantorOrganization: Organization?=null,
                          var GrantorEmployee: Account?=null
):BaseEntity(), Parcelable{
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            // Parcel has no null Int, so the flag marks presence; for id = null only 0 is written,
            // and the reader then reads no value.
            if (id!=null){
                writeInt(1)
                writeInt(id!!)
            }else writeInt(0)
            writeString(RewardOfPlace_ID)
            if (Score!=null){
                writeInt(1)
                writeDouble(Score!!)
            }else writeInt(0)
            // Dates pass through writeSerializable, which also accepts null, so these fields need
            // no presence flag.
            writeSerializable(EffectiveDate)
            writeString(Comment)
            if (Status!=null){
                writeInt(1)
                writeInt(Status!!)
            }else writeInt(0)
            writeSerializable(CheckinTime)
            writeSerializable(LastTimestamp)

            if (GainerPlace!=null){
                writeInt(1)
                // The nested object is written inline with flags 0; Place.CREATOR must consume
                // exactly these bytes or every later field is misread.
                GainerPlace!!.writeToParcel(this,0)
            }else writeInt(0)

            if (AwardItem!=null){
                writeInt(1)
                AwardItem!!.writeToParcel(this,0)
            }else writeInt(0)


            if (GrantorOrganization!=null){
                writeInt(1)
                GrantorOrganization!!.writeToParcel(this,0)
            }else writeInt(0)

            if (GrantorEmployee!=null){
                writeInt(1)
                GrantorEmployee!!.writeToParcel(this,0)
            }else writeInt(0)

        }
    }

    /**
     * Naming the companion CREATOR puts a static CREATOR field on RewardOfPlace, which is where
     * Android looks for the Parcelable creator.
     */
    companion object CREATOR: Parcelable.Creator<RewardOfPlace>{
        // 读写顺序必须是一样的,方便理解也可以把读和写的具体含义写成注释形式
        override fun newArray(size: Int): Array<RewardOfPlace?> {
            // The elements start as null, as the Parcelable.Creator contract expects.
            return arrayOfNulls(size)
        }

        /**
         * Arguments are read in constructor order, which matches the write order; e.g. a flag of 1
         * followed by 5 gives id = 5, while 0 gives null and the next read moves on to the string.
         */
        override fun createFromParcel(parcel: Parcel): RewardOfPlace {
            return parcel.run {
                RewardOfPlace(
                        if (readInt()!=0) readInt() else null,
                        readString(),
                        if (readInt()!=0) readDouble() else null ,
                        readSerializable() as Date?,
                        readString(),
                        if (readInt()!=0) readInt() else null ,
                        readSerializable() as Date?,
                        readSerializable() as Date?,
                        if (readInt()!=0) Place.CREATOR.createFromParcel(this) else null,
                        if (readInt()!=0) AwardItem.CREATOR.createFromParcel(this) else null,
                        if (readInt()!=0) Organization.CREATOR.createFromParcel(this) else null,
                        if (readInt()!=0) Account.CREATOR.createFromParcel(this) else null
                )
            }
        }

    }
}
