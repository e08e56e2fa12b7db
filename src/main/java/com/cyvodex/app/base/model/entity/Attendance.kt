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
            override fun createFromParcel(p0: Parcel?): Attendance {
                // A null parcel throws on the first read.
                val attendance = Attendance(
                    p0!!.readString(),
                    if (p0?.readInt() == 0) null else p0?.readDouble(),
                    if (p0?.readInt() == 0) null else p0?.readDouble(),
                    p0?.readSerializable() as Date?,
                    if (p0.readInt() == 0) null else p0.readInt(),
                    if (p0.readInt() == 0) null else Account.CREATOR.createFromParcel(p0),
                    if (p0.readInt() == 0) null else Place.CREATOR.createFromParcel(p0)
                )
                return attendance
            }

            override fun newArray(p0: Int): Array<Attendance?> {
                return arrayOfNulls(p0)
            }

        }
    }

    override fun describeContents(): Int {
        return 0
    }

    // Each nullable value is preceded by a 1/0 presence flag
    override fun writeToParcel(p0: Parcel?, p1: Int) {
        p0?.writeString(Attentance_ID)
        if (longitude != null) {
            p0?.writeInt(1)
            p0?.writeDouble(longitude!!)
        } else {
            p0?.writeInt(0)
        }
        if (latitude != null) {
            p0?.writeInt(1)
            p0?.writeDouble(latitude!!)
        } else {
            p0?.writeInt(0)
        }
        // CheckinTime has no flag because writeSerializable records null itself.
        p0?.writeSerializable(checkinTime)
        if (status != null) {
            p0?.writeInt(1)
            p0?.writeInt(status!!)
        } else {
            p0?.writeInt(0)
        }
        if (account != null) {
            p0?.writeInt(1)
            // The nested object writes straight into this parcel, right after its flag.
            account!!.writeToParcel(p0!!, 0)
        } else {
            p0?.writeInt(0)
        }
        if (place != null) {
            p0?.writeInt(1)
            place!!.writeToParcel(p0!!, 0)
        } else {
            p0?.writeInt(0)
        }
    }
}
