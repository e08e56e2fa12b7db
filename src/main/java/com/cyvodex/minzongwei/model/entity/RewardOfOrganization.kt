/*
 * Holds one award record for an organization: its score, dates, status, comment, and the
 * organizations, award item and account involved. It also writes itself into an Android Parcel and
 * rebuilds itself from one. writeToParcel and CREATOR.createFromParcel must read and write the
 * same fields in the same order. Each nullable number or nested object is preceded by an int flag:
 * 1 means a value follows and 0 means null. Strings and dates are written directly.
 */
package com.cyvodex.minzongwei.model.entity

import android.os.Parcel
import android.os.Parcelable
import java.util.Date

data class RewardOfOrganization(
    var id: Int? = null,
    var RewardOfOrganization_ID: String? = null,
    var Score: Double? = null,
    var EffectiveDate: Date? = null,
    var Comment: String? = null,
    var Status: Int? = null,
    var CheckinTime: Date? = null,
    var LastTimestamp: Date? = null,
    var GainerOrganization: Organization? = null,//获奖组织
    var AwardItem: AwardItem? = null,//获奖项目
    var GrantorOrganization: Organization? = null,//授奖机构
    var GrantorEmployee: Account? = null//处理人
): BaseEntity(), Parcelable {

    override fun toString(): String {
        return "RewardOfOrganization(id=$id, RewardOfOrganization_ID=$RewardOfOrganization_ID, Score=$Score, EffectiveDate=$EffectiveDate, Comment=$Comment, Status=$Status, CheckinTime=$CheckinTime, LastTimestamp=$LastTimestamp, GainerOrganization=$GainerOrganization, AwardItem=$AwardItem, GrantorOrganization=$GrantorOrganization, GrantorEmployee=$GrantorEmployee)"
    }

    /**
     * Zero says no special contents, such as file descriptors, are written.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Any field added, removed or reordered here must change the same way in createFromParcel, or
     * every later read is misaligned.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // For example, id = 5 writes 1 then 5, while a null id writes only 0. The reader checks
        // the flag before reading a value.
        if (this.id != null) {
            parcel.writeInt(1)
            parcel.writeInt(this.id!!)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(this.RewardOfOrganization_ID)

        if (this.Score != null) {
            parcel.writeInt(1)
            parcel.writeDouble(this.Score!!)
        } else {
            parcel.writeInt(0)
        }
        // writeSerializable accepts a null Date itself, so dates need no presence flag.
        parcel.writeSerializable(this.EffectiveDate)
        parcel.writeString(this.Comment)

        if (this.Status != null) {
            parcel.writeInt(1)
            parcel.writeInt(this.Status!!)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeSerializable(this.CheckinTime)
        parcel.writeSerializable(this.LastTimestamp)

        // Nested objects are written inline with their own writeToParcel, so no class name goes
        // into the parcel. The reader must call the matching createFromParcel for each one.
        if (this.GainerOrganization != null) {
            parcel.writeInt(1)
            this.GainerOrganization?.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        if (this.AwardItem != null) {
            parcel.writeInt(1)
            this.AwardItem?.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        if (this.GrantorOrganization != null) {
            parcel.writeInt(1)
            this.GrantorOrganization?.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        if (this.GrantorEmployee != null) {
            parcel.writeInt(1)
            this.GrantorEmployee?.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
    }

    /**
     * Android finds this companion by the name CREATOR when it unparcels.
     */
    companion object CREATOR: Parcelable.Creator<RewardOfOrganization> {

        override fun createFromParcel(parcel: Parcel): RewardOfOrganization {
            // Kotlin evaluates named arguments in the order they are written. Each flag readInt
            // therefore runs before its value read, matching the write order.
            return RewardOfOrganization(
                id = if (parcel.readInt() != 0) parcel.readInt() else null,
                RewardOfOrganization_ID = parcel.readString(),
                Score = if (parcel.readInt() != 0) parcel.readDouble() else null,
                EffectiveDate = parcel.readSerializable() as Date?,
                Comment = parcel.readString(),
                Status = if (parcel.readInt() != 0) parcel.readInt() else null,
                CheckinTime = parcel.readSerializable() as Date?,
                LastTimestamp = parcel.readSerializable() as Date?,
                GainerOrganization = if (parcel.readInt() != 0) Organization.createFromParcel(parcel) else null,
                AwardItem = if (parcel.readInt() != 0) AwardItem.createFromParcel(parcel) else null,
                GrantorOrganization = if (parcel.readInt() != 0) Organization.createFromParcel(parcel) else null,
                GrantorEmployee = if (parcel.readInt() != 0) Account.createFromParcel(parcel) else null
            )
        }

        /**
         * Returns an array of nulls of the requested size, used when a parcel holds an array of
         * these records.
         */
        override fun newArray(size: Int): Array<RewardOfOrganization?> {
            return arrayOfNulls(size)
        }
    }
}
