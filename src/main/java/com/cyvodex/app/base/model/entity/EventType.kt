/*
 * Holds one event type (its identifiers, text, status, check-in time and optional list of Event
 * objects), filled from JSON through Gson and passed between Android components as a Parcelable.
 * The fields named in SerializedName take those JSON keys, while LastTimestamp, DataMap_ID and
 * Events keep their Kotlin names as keys. writeToParcel and CREATOR.createFromParcel must handle
 * the fields in the same order.
 */
package com.cyvodex.app.base.model.entity

import android.os.Parcel
import android.os.Parcelable
import java.util.Date
import com.google.gson.annotations.SerializedName

data class EventType(
    @SerializedName("EventType_ID") var eventType_ID: String? = null,
    @SerializedName("Code") var code: String? = null,
    @SerializedName("Name") var name: String? = null,
    @SerializedName("Tag") var tag: String? = null,
    @SerializedName("Summary") var summary: String? = null,
    @SerializedName("Status") var status: Int? = null,
    @SerializedName("CheckinTime") var checkinTime: Date? = null,
    var LastTimestamp: Date? = null,
    var DataMap_ID: String? = null,
    var Events: MutableList<Event>? = null
) :
    BaseEntity(),
    Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            writeString(eventType_ID)
            writeString(code)
            writeString(name)
            writeString(tag)
            writeString(summary)

            // A presence flag comes before the nullable Int so the reader knows whether a value
            // follows: status 3 writes 1 then 3, and a null status writes only 0.
            writeInt(status?.let {
                1
            } ?: run {
                0
            })
            status?.let {
                writeInt(it)
            }
            writeSerializable(checkinTime)
            writeSerializable(LastTimestamp)
            writeString(DataMap_ID)
            // The list is written as a flag, then the count, then each Event in turn; an empty
            // list writes 1 and 0 and comes back as an empty list, not null.
            Events?.let {
                writeInt(1)
                writeInt(it.size)
                it.forEach {
                    it.writeToParcel(parcel, 0)
                }
            } ?: run {
                writeInt(0)
            }
        }

    }

    companion object CREATOR : Parcelable.Creator<EventType> {
        override fun createFromParcel(parcel: Parcel): EventType {
            // The constructor arguments are read in exactly the written order, so reordering
            // either side shifts every later field.
            return EventType(
                parcel.readString(), parcel.readString(), parcel.readString(),
                parcel.readString(), parcel.readString(),
                if (parcel.readInt() != 0) {
                    parcel.readInt()
                } else null,
                parcel.readSerializable() as Date?,
                parcel.readSerializable() as Date?,
                parcel.readString(),
                if (parcel.readInt() != 0) {
                    val len = parcel.readInt()
                    val events = ArrayList<Event>(len)
                    for (i in 0 until len) {
                        // Each Event reads its own fields from the shared parcel, so its creator
                        // must read exactly what its writeToParcel wrote.
                        events.add(Event.CREATOR.createFromParcel(parcel))
                    }
                    events
                } else null

            )
        }

        override fun newArray(size: Int): Array<EventType?> {
            return arrayOfNulls(size)
        }
    }


}
