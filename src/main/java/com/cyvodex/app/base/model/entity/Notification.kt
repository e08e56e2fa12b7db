/*
 * Carries one notification record, with Gson mapping selected JSON keys onto camel-case
 * properties, and flattens it into an Android Parcel and back. writeToParcel emits fields in a
 * fixed sequence, and CREATOR.createFromParcel reads them back in that same sequence, so the two
 * must change together. Nullable Int fields and the nested receiver are each preceded by a
 * presence flag, while strings and dates rely on the Parcel calls' own null handling. A non-null
 * NotificationReceiver is written inline by its own writeToParcel, and that class in turn writes a
 * Notification inline.
 */
package com.cyvodex.app.base.model.entity

import android.os.Parcel
import android.os.Parcelable
import java.util.Date
import com.google.gson.annotations.SerializedName

/**
 * 系统消息.
 */
class Notification(var Notification_ID: String? = null,
                   @SerializedName("SourceType") var sourceType: String? = null,
                   var SourcePK_ID: String? = null,
                   @SerializedName("SourceStatus") var sourceStatus: Int? = null,
                   var SourceTag: String? = null,
                   var PushType: String? = null,
                   var DeviceTokens: String? = null,
                   var PushComment: String? = null,
                   @SerializedName("Title") var title: String? = null,
                   @SerializedName("SubTitle") var subTitle: String? = null,
                   @SerializedName("Content") var content: String? = null,
                   @SerializedName("Description") var description: String? = null,
                   @SerializedName("Action") var action: String? = null,
                   @SerializedName("Params") var params: String? = null,
                   @SerializedName("Extra") var extra: String? = null,
                   @SerializedName("Status") var status: Int? = null,
                   @SerializedName("CheckinTime") var checkinTime: Date? = null,
                   var SendTime: Date? = null,
                   var SendResult: String? = null,
                   var NotificationReceiver: NotificationReceiver? = null
) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.Notification_ID)
        dest.writeString(this.sourceType)
        dest.writeString(this.SourcePK_ID)
        // Presence flag: a sourceStatus of 7 writes 1 then 7, and null writes only 0. The reader
        // checks the flag before reading a second int; without the flag every later field would
        // shift by one slot.
        if (this.sourceStatus != null) {
            dest.writeInt(1)
            dest.writeInt(this.sourceStatus!!)
        } else {
            dest.writeInt(0)
        }
        dest.writeString(this.SourceTag)
        dest.writeString(this.PushType)
        dest.writeString(this.DeviceTokens)
        dest.writeString(this.PushComment)
        dest.writeString(this.title)
        dest.writeString(this.subTitle)
        dest.writeString(this.content)
        dest.writeString(this.description)
        dest.writeString(this.action)
        dest.writeString(this.params)
        dest.writeString(this.extra)
        if (this.status != null) {
            dest.writeInt(1)
            dest.writeInt(this.status!!)
        } else {
            dest.writeInt(0)
        }
        // Dates go through Java serialization and are cast back to Date? when read.
        dest.writeSerializable(this.checkinTime)
        dest.writeSerializable(this.SendTime)
        dest.writeString(this.SendResult)
        // The receiver's fields follow in place right after the flag, so its own write order
        // becomes part of this layout too.
        if (this.NotificationReceiver != null) {
            dest.writeInt(1)
            this.NotificationReceiver!!.writeToParcel(dest, 0)
        } else {
            dest.writeInt(0)
        }
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Notification> {
        override fun createFromParcel(parcel: Parcel): Notification {
            // Kotlin evaluates arguments left to right, so each read takes the next slot in
            // exactly the order written above. Each conditional reads its flag first and only then
            // the value.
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
