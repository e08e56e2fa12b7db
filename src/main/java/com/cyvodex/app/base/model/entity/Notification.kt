package com.cyvodex.app.base.model.entity

import android.os.Parcel
import android.os.Parcelable
import java.util.Date

/**
 * 系统消息.
 */
class Notification(var Notification_ID: String? = null,
                   var SourceType: String? = null,
                   var SourcePK_ID: String? = null,
                   var SourceStatus: Int? = null,
                   var SourceTag: String? = null,
                   var PushType: String? = null,
                   var DeviceTokens: String? = null,
                   var PushComment: String? = null,
                   var Title: String? = null,
                   var SubTitle: String? = null,
                   var Content: String? = null,
                   var Description: String? = null,
                   var Action: String? = null,
                   var Params: String? = null,
                   var Extra: String? = null,
                   var Status: Int? = null,
                   var CheckinTime: Date? = null,
                   var SendTime: Date? = null,
                   var SendResult: String? = null,
                   var NotificationReceiver: NotificationReceiver? = null
) : Parcelable {
    /**
     * This write order is the parcel format. createFromParcel reads fields in exactly this
     * sequence, so any added, removed or moved field has to change in both places, or every later
     * read is shifted.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.Notification_ID)
        dest.writeString(this.SourceType)
        dest.writeString(this.SourcePK_ID)
        // A nullable Int is written as a presence flag first. SourceStatus = 3 writes 1 then 3,
        // and null writes only 0. The reader reads the value only after a non-zero flag.
        if (this.SourceStatus != null) {
            dest.writeInt(1)
            dest.writeInt(this.SourceStatus!!)
        } else {
            dest.writeInt(0)
        }
        dest.writeString(this.SourceTag)
        dest.writeString(this.PushType)
        dest.writeString(this.DeviceTokens)
        dest.writeString(this.PushComment)
        dest.writeString(this.Title)
        dest.writeString(this.SubTitle)
        dest.writeString(this.Content)
        dest.writeString(this.Description)
        dest.writeString(this.Action)
        dest.writeString(this.Params)
        dest.writeString(this.Extra)
        if (this.Status != null) {
            dest.writeInt(1)
            dest.writeInt(this.Status!!)
        } else {
            dest.writeInt(0)
        }
        // Dates use Java serialization. A null Date comes back as null, which the Date? cast
        // accepts.
        dest.writeSerializable(this.CheckinTime)
        dest.writeSerializable(this.SendTime)
        dest.writeString(this.SendResult)
        // The receiver is written inline in full, and NotificationReceiver writes its own
        // Notification inline too. A receiver that refers back to this notification therefore
        // keeps writing without end.
        if (this.NotificationReceiver != null) {
            dest.writeInt(1)
            this.NotificationReceiver!!.writeToParcel(dest, 0)
        } else {
            dest.writeInt(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Notification> {
        override fun createFromParcel(parcel: Parcel): Notification {
            // Kotlin evaluates arguments left to right, so this positional list has to follow
            // writeToParcel's order field by field.
            return Notification(parcel.readString(), parcel.readString(), parcel.readString(),
                    if (parcel.readInt() != 0) parcel.readInt() else null, parcel.readString(),
                    parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(),
                    parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(),
                    parcel.readString(), parcel.readString(),
                    if (parcel.readInt() != 0) parcel.readInt() else null, parcel.readSerializable() as Date?,
                    parcel.readSerializable() as Date?, parcel.readString(),
                    if (parcel.readInt() != 0) NotificationReceiver.CREATOR.createFromParcel(parcel) else null)
        }

        override fun newArray(size: Int): Array<Notification?> {
            return arrayOfNulls(size)
        }
    }


}
