/*
 * Pairs a Place with an inspector Account, plus a status and two dates, and flattens the object to
 * an Android Parcel using the same flag-before-value layout: 1 then the value when present, 0
 * alone when null. Gson maps the annotated fields by their JSON keys.
 */
package com.cyvodex.app.base.model.entity

import android.os.Parcel
import android.os.Parcelable
import java.util.Date
import com.google.gson.annotations.SerializedName

/**
 * As a data class, equals, hashCode and toString are generated from these six constructor
 * properties.
 */
data class PlaceInspector(
        var PlaceInspector_ID: String? = null,
        @SerializedName("Status") var status: Int? = null,
        @SerializedName("CheckinTime") var checkinTime: Date? = null,
        var ClaimDate: Date? = null,
        @SerializedName("Place") var place: Place? = null,
        @SerializedName("Inspector") var inspector: Account? = null
) : BaseEntity(), Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(PlaceInspector_ID)
        if (status != null) {
            parcel.writeInt(1)
            parcel.writeInt(status!!)
        } else parcel.writeInt(0)
        // Both dates go through writeSerializable in a fixed order, checkinTime first and then
        // ClaimDate; swapping them on one side would exchange the two values on read.
        parcel.writeSerializable(checkinTime)
        parcel.writeSerializable(ClaimDate)
        if (place != null) {
            parcel.writeInt(1)
            place!!.writeToParcel(parcel, 0)
        } else parcel.writeInt(0)
        if (inspector != null) {
            parcel.writeInt(1)
            inspector!!.writeToParcel(parcel, 0)
        } else parcel.writeInt(0)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PlaceInspector> {
            // Kotlin evaluates constructor arguments left to right, so the parcel reads run in the
            // order writeToParcel wrote the fields.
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
