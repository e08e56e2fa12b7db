package com.cyvodex.app.base.model.entity

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import java.util.Date

/**

 描述：签到签退数据实体

 *
 */
@Keep
class Attendance(
    var Attentance_ID: String? = null,
    var Longitude: Double? = null,
    var Latitude: Double? = null,
    var CheckinTime: Date? = null,
    var Status: Int? = null,
    var Account: Account? = null,
    var Place: Place? = null
) : BaseEntity(), Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Creator<Attendance> {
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
        if (Longitude != null) {
            p0?.writeInt(1)
            p0?.writeDouble(Longitude!!)
        } else {
            p0?.writeInt(0)
        }
        if (Latitude != null) {
            p0?.writeInt(1)
            p0?.writeDouble(Latitude!!)
        } else {
            p0?.writeInt(0)
        }
        // CheckinTime has no flag because writeSerializable records null itself.
        p0?.writeSerializable(CheckinTime)
        if (Status != null) {
            p0?.writeInt(1)
            p0?.writeInt(Status!!)
        } else {
            p0?.writeInt(0)
        }
        if (Account != null) {
            p0?.writeInt(1)
            // The nested object writes straight into this parcel, right after its flag.
            Account!!.writeToParcel(p0, 0)
        } else {
            p0?.writeInt(0)
        }
        if (Place != null) {
            p0?.writeInt(1)
            Place!!.writeToParcel(p0, 0)
        } else {
            p0?.writeInt(0)
        }
    }
}
