/*
 * Holds a heat warning (its text, status, check-in time and the place and organization IDs),
 * filled from JSON through Gson and passed as a Parcelable. HeatWarning_ID has no SerializedName,
 * so Gson uses that property name as the key. The writer and CREATOR must keep the same field
 * order.
 */
package com.cyvodex.app.base.model.entity

import android.os.Parcel
import android.os.Parcelable
import java.util.Date
import com.google.gson.annotations.SerializedName

data class HeatWarning(
    var HeatWarning_ID: String? = null,
    @SerializedName("Content") var content: String? = null,
    @SerializedName("Status") var status: Int? = null,
    @SerializedName("CheckinTime") var checkinTime: Date? = null,
    @SerializedName("Place_ID") var place_ID: String? = null,
    @SerializedName("Organization_ID") var organization_ID: String? = null
) : BaseEntity(), Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            writeString(HeatWarning_ID)
            writeString(content)
            // A 1 or 0 flag marks whether a status value follows: status 2 writes 1 then 2, and
            // null writes 0.
            writeInt(status?.let { 1 } ?: run { 0 })
            status?.let {
                writeInt(it)
            }
            writeSerializable(checkinTime)
            writeString(place_ID)
            writeString(organization_ID)
        }
    }

    companion object CREATOR : Parcelable.Creator<HeatWarning> {
        override fun createFromParcel(parcel: Parcel): HeatWarning {
            // The positional arguments follow the order of writeToParcel, including reading the
            // status only when its flag is nonzero.
            return HeatWarning(
                parcel.readString(), parcel.readString(),
                if (parcel.readInt() != 0) {
                    parcel.readInt()
                } else null,
                parcel.readSerializable() as Date?, parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<HeatWarning?> {
            return arrayOfNulls(size)
        }
    }
}
