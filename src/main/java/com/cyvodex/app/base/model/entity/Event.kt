/*
 * Event carries one reported incident: its times, location, report and processing text, status,
 * map reference, the linked type, organizations, place and people, plus the Grider ID, code and
 * name, with some JSON keys renamed through Gson's SerializedName. As a Parcelable, writeToParcel
 * flattens every field in declaration order, and Creator.createFromParcel rebuilds an Event by
 * reading the same sequence back. The two methods share no state but must stay in lockstep, since
 * a parcel stores no field names, only position.
 */
package com.cyvodex.app.base.model.entity

import android.os.Parcel
import android.os.Parcelable
import java.util.Date
import com.google.gson.annotations.SerializedName

/**
 * 事件上报/上报信息
 */
data class Event(
    var Event_ID: String? = null,

    var HappenTime: String? = null,
    var IsOffsite: Boolean? = null, //非现场依赖
    @SerializedName("Address") var address: String? = null,

    @SerializedName("Longitude") var longitude: Double? = null,
    @SerializedName("Latitude") var latitude: Double? = null,
    var ReportContent: String? = null,
    var ReportTime: String? = null,

    var ProcessContent: String? = null,
    var ProcessTime: String? = null,
    @SerializedName("Status") var status: Int? = null,
    @SerializedName("CheckinTime") var checkinTime: Date? = null,
    var DataMap_ID: String? = null, //事件挂图
    var LastTimestamp: Date? = null,

    var EventType: EventType? = null,
    @SerializedName("Organization") var organization: Organization? = null,
    @SerializedName("Place") var place: Place? = null,
    @SerializedName("Inspector") var inspector: Account? = null,
    var ProcesserOrganization: Organization? = null,
    var ProcesserEmployee: Account? = null,

    var Grider_ID: String? = null,
    var Grider_Code: String? = null,
    var Grider_Name: String? = null,

    ) : BaseEntity(), Parcelable {

    // Nullable values are preceded by a presence flag (1 = present, 0 = null)
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(Event_ID)

        parcel.writeString(HappenTime)
        // Copying the var into a local lets Kotlin smart-cast it to non-null; the same pattern
        // repeats for each flagged field below.
        val isOffsite = IsOffsite
        if (isOffsite != null) {
            parcel.writeInt(1)
            // The Boolean goes as an int after the flag: false writes 1 then 0, true writes 1 then
            // 1, and null writes a single 0, which the reader checks before reading a second int.
            parcel.writeInt(if (isOffsite) 1 else 0)
        } else {
            parcel.writeInt(0)
        }
        // Strings and the two Date fields carry no explicit flag and rely on Parcel's writeString
        // and writeSerializable accepting null.
        parcel.writeString(address)

        val longitude = longitude
        if (longitude != null) {
            parcel.writeInt(1)
            parcel.writeDouble(longitude)
        } else {
            parcel.writeInt(0)
        }
        val latitude = latitude
        if (latitude != null) {
            parcel.writeInt(1)
            parcel.writeDouble(latitude)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(ReportContent)
        parcel.writeString(ReportTime)

        parcel.writeString(ProcessContent)
        parcel.writeString(ProcessTime)
        val status = status
        if (status != null) {
            parcel.writeInt(1)
            parcel.writeInt(status)
        } else {
            parcel.writeInt(0)
        }
        // Dates travel through Java serialization, and the reader casts the result back to Date?.
        parcel.writeSerializable(checkinTime)
        parcel.writeString(DataMap_ID)
        parcel.writeSerializable(LastTimestamp)

        val eventType = EventType
        if (eventType != null) {
            parcel.writeInt(1)
            // Nested entities write their own fields inline right after the flag, so the reader
            // must call the matching CREATOR at exactly this point.
            eventType.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        val organization = organization
        if (organization != null) {
            parcel.writeInt(1)
            organization.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        val place = place
        if (place != null) {
            parcel.writeInt(1)
            place.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        val inspector = inspector
        if (inspector != null) {
            parcel.writeInt(1)
            inspector.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        // Two Organization fields and two Account fields share the same encoding, so on read only
        // their position tells organization from ProcesserOrganization and inspector from
        // ProcesserEmployee.
        val processerOrganization = ProcesserOrganization
        if (processerOrganization != null) {
            parcel.writeInt(1)
            processerOrganization.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        val processerEmployee = ProcesserEmployee
        if (processerEmployee != null) {
            parcel.writeInt(1)
            processerEmployee.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }

        // A new field has to be appended at the same position here and in createFromParcel, or
        // every later read shifts.
        parcel.writeString(Grider_ID)
        parcel.writeString(Grider_Code)
        parcel.writeString(Grider_Name)
    }

    override fun describeContents(): Int {
        // Zero means the parcel holds no file descriptors.
        return 0
    }

    class Creator : Parcelable.Creator<Event> {
        override fun createFromParcel(parcel: Parcel): Event? {
            // Arguments are positional and Kotlin evaluates them left to right, so each readInt
            // flag is consumed immediately before the value it guards, mirroring writeToParcel one
            // for one.
            return Event(
                parcel.readString(),

                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                parcel.readString(),

                if (parcel.readInt() == 0) null else parcel.readDouble(),
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                parcel.readString(),
                parcel.readString(),


                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readSerializable() as Date?,
                parcel.readString(),
                parcel.readSerializable() as Date?,

                if (parcel.readInt() == 0) null else EventType.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else Organization.CREATOR.createFromParcel(
                    parcel
                ),
                if (parcel.readInt() == 0) null else Place.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else Account.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else Organization.CREATOR.createFromParcel(
                    parcel
                ),
                if (parcel.readInt() == 0) null else Account.CREATOR.createFromParcel(parcel),

                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<Event?> {
            // Array slots start as null for the platform to fill.
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which is where Android looks it up when
         * unparcelling an Event.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<Event> = Creator()
    }

}
