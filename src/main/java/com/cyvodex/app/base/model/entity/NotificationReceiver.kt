package com.cyvodex.app.base.model.entity

import android.os.Parcel
import android.os.Parcelable
import java.util.Date

/**
 * 消息接收者.
 */
class NotificationReceiver(var Notification: Notification? = null,
                           var Account: Account? = null,
                           var ReadTime: Date? = null,
                           var Status: Int? = null,
                           var CheckinTime: Date? = null,
                           var NotificationReceiver_ID: String? = null
) : BaseEntity(), Parcelable {

    /**
     * This order must mirror createFromParcel: flag and Notification, flag and Account, ReadTime,
     * flag and Status, CheckinTime, ID.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (this.Notification != null) {
            dest.writeInt(1)
            // The nested Notification writes its own receiver in full. The two objects must not
            // refer to each other in a cycle.
            this.Notification!!.writeToParcel(dest, 0)
        } else {
            dest.writeInt(0)
        }
        if (this.Account != null) {
            dest.writeInt(1)
            this.Account!!.writeToParcel(dest, 0)
        } else {
            dest.writeInt(0)
        }
        dest.writeSerializable(this.ReadTime)
        if (this.Status != null) {
            dest.writeInt(1)
            dest.writeInt(this.Status!!)
        } else {
            dest.writeInt(0)
        }
        dest.writeSerializable(this.CheckinTime)
        dest.writeString(this.NotificationReceiver_ID)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<NotificationReceiver> {
        override fun createFromParcel(parcel: Parcel): NotificationReceiver {
            // Each flag decides whether the following bytes belong to the nested object. A 0 flag
            // consumes nothing more for that field.
            return NotificationReceiver(
                    if (parcel.readInt() != 0) Notification.CREATOR.createFromParcel(parcel) else null,
                    if (parcel.readInt() != 0) Account.CREATOR.createFromParcel(parcel) as Account else null,
                    parcel.readSerializable() as Date?, if (parcel.readInt() != 0) parcel.readInt() else null,
                    parcel.readSerializable() as Date?, parcel.readString())
        }

        override fun newArray(size: Int): Array<NotificationReceiver?> {
            return arrayOfNulls(size)
        }
    }


}
