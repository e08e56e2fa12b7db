/*
 * Check-in or check-out record holding location, time, status, account and place, read from JSON
 * by Gson and passed between Android components as a Parcelable. Every constructor argument
 * defaults to null, so Gson or callers may leave any field unset. writeToParcel and CREATOR share
 * one positional layout in which optional values carry a flag. The ID string and the check-in Date
 * have no flag because writeString and writeSerializable accept null directly.
 */
package com.cyvodex.app.base.model.entity

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import java.util.Date
import com.google.gson.annotations.SerializedName

/**

 描述：签到签退数据实体

 *
 */
@Keep
class Attendance(
    var Attentance_ID: String? = null,
    @SerializedName("Longitude") var longitude: Double? = null,
    @SerializedName("Latitude") var latitude: Double? = null,
    @SerializedName("CheckinTime") var checkinTime: Date? = null,
    @SerializedName("Status") var status: Int? = null,
    @SerializedName("Account") var account: Account? = null,
    @SerializedName("Place") var place: Place? = null
) : BaseEntity(), Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Attendance> {
            override fun createFromParcel(parcel: Parcel?): Attendance {
                val attendance = Attendance(
                    parcel!!.readString(),
                    if (parcel?.readInt() == 0) null else parcel?.readDouble(),
                    if (parcel?.readInt() == 0) null else parcel?.readDouble(),
                    parcel?.readSerializable() as Date?,
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    if (parcel.readInt() == 0) null else Account.CREATOR.createFromParcel(parcel),
                    if (parcel.readInt() == 0) null else Place.CREATOR.createFromParcel(parcel)
                )
                return attendance
            }

            override fun newArray(size: Int): Array<Attendance?> {
                return arrayOfNulls(size)
            }

        }
    }

    override fun describeContents(): Int {
        return 0
    }

    // Each nullable value is preceded by a 1/0 presence flag
    override fun writeToParcel(parcel: Parcel?, flags: Int) {
        parcel?.writeString(Attentance_ID)
        if (longitude != null) {
            parcel?.writeInt(1)
            parcel?.writeDouble(longitude!!)
        } else {
            parcel?.writeInt(0)
        }
        if (latitude != null) {
            parcel?.writeInt(1)
            parcel?.writeDouble(latitude!!)
        } else {
            parcel?.writeInt(0)
        }
        parcel?.writeSerializable(checkinTime)
        if (status != null) {
            parcel?.writeInt(1)
            parcel?.writeInt(status!!)
        } else {
            parcel?.writeInt(0)
        }
        if (account != null) {
            parcel?.writeInt(1)
            account!!.writeToParcel(parcel!!, 0)
        } else {
            parcel?.writeInt(0)
        }
        if (place != null) {
            parcel?.writeInt(1)
            place!!.writeToParcel(parcel!!, 0)
        } else {
            parcel?.writeInt(0)
        }
    }
}
