package com.cyvodex.app.base.model.entity

import android.os.Parcel
import android.os.Parcelable
import java.util.Date

data class PlaceInspector(
        var PlaceInspector_ID: String? = null,
        var Status: Int? = null,
        var CheckinTime: Date? = null,
        var ClaimDate: Date? = null,
        var Place: Place? = null,
        var Inspector: Account? = null
) : BaseEntity(), Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(PlaceInspector_ID)
        // Status uses the same 1/0 presence flag before its value, so null survives the round
        // trip.
        if (Status != null) {
            parcel.writeInt(1)
            parcel.writeInt(Status!!)
        } else parcel.writeInt(0)
        parcel.writeSerializable(CheckinTime)
        parcel.writeSerializable(ClaimDate)
        if (Place != null) {
            parcel.writeInt(1)
            Place!!.writeToParcel(parcel, 0)
        } else parcel.writeInt(0)
        if (Inspector != null) {
            parcel.writeInt(1)
            Inspector!!.writeToParcel(parcel, 0)
        } else parcel.writeInt(0)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PlaceInspector> {
            // Arguments are evaluated left to right, so their positional order is the read order
            // and must match writeToParcel. Swapping the two Date arguments still compiles but
            // gives each field the other's value.
            override fun createFromParcel(parcel: Parcel): PlaceInspector = PlaceInspector(
                    parcel.readString(),
                    if (parcel.readInt() != 0) parcel.readInt() else null,
                    parcel.readSerializable() as Date?,
                    parcel.readSerializable() as Date?,
                    if (parcel.readInt() != 0) Place.CREATOR.createFromParcel(parcel) else null,
                    if (parcel.readInt() != 0) Account.CREATOR.createFromParcel(parcel) else null
            )

            override fun newArray(size: Int): Array<PlaceInspector?> = arrayOfNulls(size)
        }
    }
}
