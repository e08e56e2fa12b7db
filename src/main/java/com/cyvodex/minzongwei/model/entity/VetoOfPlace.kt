/*
 * Holds one veto record for a place, with its nested Place, VetoItem, Organization and Account, so
 * it can be compared, hashed and passed through an Android Parcel. equals and hashCode both use
 * the same eleven properties. writeToParcel and CREATOR.createFromParcel must handle the fields in
 * the same order. Before each nullable Int and each nested object the code writes a 1 or 0
 * presence flag; strings are written as they are and dates as Serializable. Gson fills
 * GrantorEmploye from either of its two JSON keys.
 */
package com.cyvodex.minzongwei.model.entity

import android.os.Parcel
import android.os.Parcelable
import java.util.Date
import com.google.gson.annotations.SerializedName

data class VetoOfPlace(
    var id: Int? = null,

    var VetoOfPlace_ID: String? = null,

    var EffectiveDate: Date? = null,

    var Comment: String? = null,

    var Status: Int? = null,

    var CheckinTime: Date? = null,

    var LastTimestamp: Date? = null,
    /**
     * 场所基本信息
     */
    var GainerPlace: Place? = null,

    var VetoItem: VetoItem? = null,
    /**
     * 组织信息
     */
    var GrantorOrganization: Organization? = null,
    /**
     * 员工信息
     */
    @SerializedName(value = "GrantorEmploye", alternate = ["GrantorEmployee"]) var GrantorEmploye: Account? = null
) : BaseEntity(), Parcelable {

    /**
     * There is no super.equals call, so nothing from BaseEntity takes part; each nested object is
     * compared by its own equals.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is VetoOfPlace) return false
        return id == other.id
                && VetoOfPlace_ID == other.VetoOfPlace_ID
                && EffectiveDate == other.EffectiveDate
                && Comment == other.Comment
                && Status == other.Status
                && CheckinTime == other.CheckinTime
                && LastTimestamp == other.LastTimestamp
                && GainerPlace == other.GainerPlace
                && this.VetoItem == other.VetoItem
                && GrantorOrganization == other.GrantorOrganization
                && GrantorEmploye == other.GrantorEmploye
    }

    /**
     * Uses the same properties as equals, so equal records hash the same; a null property adds 0,
     * so a record with every property null hashes to 0.
     */
    override fun hashCode(): Int {
        var result = id?.hashCode() ?: 0
        result = 31 * result + (VetoOfPlace_ID?.hashCode() ?: 0)
        result = 31 * result + (EffectiveDate?.hashCode() ?: 0)
        result = 31 * result + (Comment?.hashCode() ?: 0)
        result = 31 * result + (Status?.hashCode() ?: 0)
        result = 31 * result + (CheckinTime?.hashCode() ?: 0)
        result = 31 * result + (LastTimestamp?.hashCode() ?: 0)
        result = 31 * result + (GainerPlace?.hashCode() ?: 0)
        result = 31 * result + (this.VetoItem?.hashCode() ?: 0)
        result = 31 * result + (GrantorOrganization?.hashCode() ?: 0)
        result = 31 * result + (GrantorEmploye?.hashCode() ?: 0)
        return result
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            // Presence flag pattern: id 5 writes 1 and then 5, while a null id writes only 0;
            // createFromParcel reads the flag first to know whether a value follows.
            if (id != null) {
                writeInt(1)
                writeInt(id!!)
            } else {
                writeInt(0)
            }
            writeString(VetoOfPlace_ID)

            // writeSerializable accepts a null Date, so a missing date needs no flag here.
            writeSerializable(EffectiveDate)

            writeString(Comment)

            if (Status != null) {
                writeInt(1)
                writeInt(Status!!)
            } else {
                writeInt(0)
            }

            writeSerializable(CheckinTime)

            writeSerializable(LastTimestamp)

            // Inside run the nested object is the receiver, so writeToParcel calls its own method,
            // which writes its fields inline into the same parcel after the 1 flag.
            GainerPlace?.run {
                writeInt(1)
                writeToParcel(parcel, 0)
            } ?: writeInt(0)

            // Inside parcel.run the receiver is the Parcel, so the label picks this record's
            // property rather than the VetoItem type.
            this@VetoOfPlace.VetoItem?.run {
                writeInt(1)
                writeToParcel(parcel, 0)
            } ?: writeInt(0)

            GrantorOrganization?.run {
                writeInt(1)
                writeToParcel(parcel, 0)
            } ?: writeInt(0)

            GrantorEmploye?.run {
                writeInt(1)
                writeToParcel(parcel, 0)
            } ?: writeInt(0)
        }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<VetoOfPlace> {
        /**
         * Arguments follow constructor order, and each read matches one write above; reordering
         * either side shifts every later field.
         */
        override fun createFromParcel(parcel: Parcel): VetoOfPlace = VetoOfPlace(
            if (parcel.readInt() != 0) parcel.readInt() else null,
            parcel.readString(),
            parcel.readSerializable() as Date?,
            parcel.readString(),
            if (parcel.readInt() != 0) parcel.readInt() else null,
            parcel.readSerializable() as Date?,
            parcel.readSerializable() as Date?,
            if (parcel.readInt() != 0) Place.CREATOR.createFromParcel(parcel) else null,
            if (parcel.readInt() != 0) VetoItem.CREATOR.createFromParcel(parcel) else null,
            if (parcel.readInt() != 0) Organization.CREATOR.createFromParcel(parcel) else null,
            if (parcel.readInt() != 0) Account.CREATOR.createFromParcel(parcel) else null
        )

        /**
         * Fills the array with nulls, which the Parcelable contract uses when reading arrays.
         */
        override fun newArray(size: Int): Array<VetoOfPlace?> = arrayOfNulls(size)
    }

}
