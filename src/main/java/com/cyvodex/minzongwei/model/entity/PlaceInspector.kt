/*
 * Links a place to an assigned inspector account, with a status, check-in time and claim date, and
 * parcels the whole record including the nested Place and Account. As a data class, its equals,
 * hashCode and copy cover the seven constructor fields. Writes and reads share one order: the id
 * flag and value, the ID string, the status flag and value, the two dates, then the place and the
 * inspector, each behind a presence flag.
 */
package com.cyvodex.minzongwei.model.entity

import android.os.Parcel
import android.os.Parcelable
import java.util.Date

/**
 * 指定检查人 实体
 */
data class PlaceInspector(
        var id: Long? = null,
        var PlaceInspector_ID: String? = null,
        var Status: Int? = null,
        var CheckinTime: Date? = null,
        var ClaimDate: Date? = null,

        var Place: Place? = null,
        var Inspector: Account? = null
) : BaseEntity(), Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The id is a Long, so its value uses writeLong after the Int flag; the reader matches
        // this with readLong. For example, id = 42 writes 1, then 42L.
        if (id != null) {
            parcel.writeInt(1)
            parcel.writeLong(id!!)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(PlaceInspector_ID)
        if (Status != null) {
            parcel.writeInt(1)
            parcel.writeInt(Status!!)
        } else {
            parcel.writeInt(0)
        }

        // The dates go out in this order, CheckinTime then ClaimDate, and createFromParcel reads
        // them back in that same order.
        parcel.writeSerializable(CheckinTime)
        parcel.writeSerializable(ClaimDate)

        if (Place != null) {
            parcel.writeInt(1)
            Place?.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }

        if (Inspector != null) {
            parcel.writeInt(1)
            Inspector?.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }

    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<PlaceInspector> = object : Parcelable.Creator<PlaceInspector> {

            @Suppress("UNCHECKED_CAST")
            override fun createFromParcel(`in`: Parcel): PlaceInspector {
                val id = if (`in`.readInt() != 0) `in`.readLong() else null
                val PlaceInspector_ID = `in`.readString()
                val Status = if (`in`.readInt() != 0) `in`.readInt() else null

                val CheckinTime = `in`.readSerializable() as Date?
                val ClaimDate = `in`.readSerializable() as Date?

                val place = if (`in`.readInt() != 0) Place.CREATOR.createFromParcel(`in`) else null
                val Inspector = if (`in`.readInt() != 0) Account.CREATOR.createFromParcel(`in`) else null


                // Arguments are positional and follow the constructor order, so place lands in
                // Place and Inspector lands last.
                return PlaceInspector(id, PlaceInspector_ID, Status, CheckinTime, ClaimDate, place, Inspector)
            }

            override fun newArray(size: Int): Array<PlaceInspector?> {
                return arrayOfNulls(size)
            }

        }
    }
}
