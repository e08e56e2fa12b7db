/*
 * Links a notification to an account, together with a read time and a status, and parcels them in
 * a fixed order that CREATOR.createFromParcel mirrors. The notification and the account are each
 * written inline behind a 1/0 presence flag, and status uses the same flag scheme. A reader must
 * therefore take the flag before deciding whether a value follows.
 */
package com.cyvodex.app.base.model.entity

import android.os.Parcel
import android.os.Parcelable
import java.util.Date
import com.google.gson.annotations.SerializedName

/**
 * 消息接收者.
 */
class NotificationReceiver(@SerializedName("Notification") var notification: Notification? = null,
                           @SerializedName("Account") var account: Account? = null,
                           var ReadTime: Date? = null,
                           @SerializedName("Status") var status: Int? = null,
                           @SerializedName("CheckinTime") var checkinTime: Date? = null,
                           var NotificationReceiver_ID: String? = null
) : BaseEntity(), Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Writing the notification inline also writes any receiver it holds, so the parcel nests
        // as deep as these references go.
        if (this.notification != null) {
            dest.writeInt(1)
            this.notification!!.writeToParcel(dest, 0)
        } else {
            dest.writeInt(0)
        }
        if (this.account != null) {
            dest.writeInt(1)
            this.account!!.writeToParcel(dest, 0)
        } else {
            dest.writeInt(0)
        }
        dest.writeSerializable(this.ReadTime)
        if (this.status != null) {
            dest.writeInt(1)
            dest.writeInt(this.status!!)
        } else {
            dest.writeInt(0)
        }
        dest.writeSerializable(this.checkinTime)
        dest.writeString(this.NotificationReceiver_ID)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<NotificationReceiver> {
        override fun createFromParcel(parcel: Parcel): NotificationReceiver {
            // Arguments evaluate left to right, matching the write order: notification, account,
            // ReadTime, status, checkinTime, ID.
            return NotificationReceiver(
                    if (parcel.readInt() != 0) Notification.CREATOR.createFromParcel(parcel) else null,
                    if (parcel.readInt() != 0) Account.CREATOR.createFromParcel(parcel) else null,
                    parcel.readSerializable() as Date?, if (parcel.readInt() != 0) parcel.readInt() else null,
                    parcel.readSerializable() as Date?, parcel.readString())
        }

        override fun newArray(size: Int): Array<NotificationReceiver?> {
            return arrayOfNulls(size)
        }
    }


}
