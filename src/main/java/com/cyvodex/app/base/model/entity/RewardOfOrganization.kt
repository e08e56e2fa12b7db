/*
 * Holds one credit-score reward granted to an organization, mapped from JSON by Gson and passed
 * between Android components as a Parcelable. writeToParcel writes each field in a fixed order,
 * and CREATOR.createFromParcel reads them back in that order, so the two must be edited together.
 * Nullable numbers and nested objects are preceded by a 1/0 presence flag. The nested
 * organizations, award item and account are written and read by their own parcel code.
 */
package com.cyvodex.app.base.model.entity

import android.os.Parcel
import android.os.Parcelable
import java.util.Date
import com.google.gson.annotations.SerializedName

/**
 * As a data class, equals, hashCode, copy and toString use all twelve constructor properties.
 */
final data class RewardOfOrganization(
    var id: Int? = null,
    var RewardOfOrganization_ID:String? = null,//单位奖励 | 单位奖励的唯一标识
    @SerializedName("Score") var score:Double? = null,//奖励信用分
    var EffectiveDate:Date? = null,//生效日期
    var Comment:String? = null,//批注
    @SerializedName("Status") var status:Int? = null,//奖励状态
    @SerializedName("CheckinTime") var checkinTime:Date? = null,//数据录入时间
    var LastTimestamp:Date? = null,//最新一次数据更新时间
    var GainerOrganization:Organization? = null,//受奖励者
    var AwardItem:AwardItem? = null,//奖励项目
    var GrantorOrganization:Organization? = null,//上报单位
    var GrantorEmployee:Account? = null,//上报人
): BaseEntity(), Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * flags is not used, and nested objects are written with 0. For example, id 7 with score null
     * starts the parcel with 1, 7, then the ID string, then a single 0 for score.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(if (id != null) 1 else 0)
        id?.let { dest.writeInt(it) }
        dest.writeString(RewardOfOrganization_ID)
        dest.writeInt(if (score != null) 1 else 0)
        score?.let { dest.writeDouble(it) }
        // Dates go through writeSerializable, which also accepts null, so they need no presence
        // flag.
        dest.writeSerializable(EffectiveDate)
        dest.writeString(Comment)
        dest.writeInt(if (status != null) 1 else 0)
        status?.let { dest.writeInt(it) }
        dest.writeSerializable(checkinTime)
        dest.writeSerializable(LastTimestamp)
        // A nested object is written as a 1/0 flag and, if present, its own fields directly after.
        // The reader must know the type, so the gainer and grantor organizations both use
        // Organization's reader.
        dest.writeInt(if (GainerOrganization != null) 1 else 0)
        GainerOrganization?.writeToParcel(dest, 0)
        // The this. prefix makes it plain that the property is meant rather than the AwardItem
        // class of the same name.
        dest.writeInt(if (this.AwardItem != null) 1 else 0)
        this.AwardItem?.writeToParcel(dest, 0)
        dest.writeInt(if (GrantorOrganization != null) 1 else 0)
        GrantorOrganization?.writeToParcel(dest, 0)
        dest.writeInt(if (GrantorEmployee != null) 1 else 0)
        GrantorEmployee?.writeToParcel(dest, 0)
    }

    companion object CREATOR : Parcelable.Creator<RewardOfOrganization> {
        override fun createFromParcel(parcel: Parcel): RewardOfOrganization {
            // Reads in the same order writeToParcel wrote; each flag decides whether a value
            // follows or the field stays null.
            val id = if (parcel.readInt() != 0) {
                parcel.readInt()
            } else {
                null
            }
            val RewardOfOrganization_ID = parcel.readString()
            val score = if (parcel.readInt() != 0) {
                parcel.readDouble()
            } else {
                null
            }
            val EffectiveDate = parcel.readSerializable() as Date?
            val Comment = parcel.readString()
            val status = if (parcel.readInt() != 0) {
                parcel.readInt()
            } else {
                null
            }
            val checkinTime = parcel.readSerializable() as Date?
            val LastTimestamp = parcel.readSerializable() as Date?
            val GainerOrganization = if (parcel.readInt() != 0) {
                Organization.CREATOR.createFromParcel(parcel)
            } else {
                null
            }
            // The local takes a different name so that AwardItem in the call below resolves to the
            // class and its CREATOR.
            val AwardItem_2 = if (parcel.readInt() != 0) {
                AwardItem.CREATOR.createFromParcel(parcel)
            } else {
                null
            }
            val GrantorOrganization = if (parcel.readInt() != 0) {
                Organization.CREATOR.createFromParcel(parcel)
            } else {
                null
            }
            val GrantorEmployee = if (parcel.readInt() != 0) {
                Account.createFromParcel(parcel)
            } else {
                null
            }
            return RewardOfOrganization(
                id,
                RewardOfOrganization_ID,
                score,
                EffectiveDate,
                Comment,
                status,
                checkinTime,
                LastTimestamp,
                GainerOrganization,
                AwardItem_2,
                GrantorOrganization,
                GrantorEmployee,
            )
        }

        /**
         * Lets the platform create typed arrays; every slot starts as null.
         */
        override fun newArray(size: Int): Array<RewardOfOrganization?> {
            return arrayOfNulls(size)
        }
    }
}
