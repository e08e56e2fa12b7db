/*
 * Holds one reported event with its location, report and processing details and its related type,
 * organization, place and people, and lets Android pass it between components as a Parcelable.
 * writeToParcel writes the fields in declaration order, and CREATOR.createFromParcel rebuilds an
 * Event by reading them back in that same order through the primary constructor. Nullable numbers,
 * booleans and nested objects are written with a leading int flag, while strings and dates rely on
 * Parcel's own null handling. Adding, removing or reordering a field means changing both methods
 * together, or every later value is read from the wrong position.
 */
package com.cyvodex.minzongwei.model.entity

import android.os.Parcel
import android.os.Parcelable
import java.util.Date

/**
 * Every property is a nullable var defaulting to null, so an Event can be built empty and filled
 * in later; the parameter order here is also the order createFromParcel passes values in.
 */
data class Event(
    var id: Long? = null,
    var Event_ID: String? = null,
    var HappenTime: String? = null,
    var IsOffsite: Boolean? = null,
    var Address: String? = null,
    var Longitude: Double? = null,
    var Latitude: Double? = null,
    var ReportContent: String? = null,
    var ReportTime: String? = null,
    var ProcessContent: String? = null,
    var ProcessTime: String? = null,
    var Status: Int? = null,
    var CheckinTime: Date? = null,
    var DataMap_ID: String? = null,
    var LastTimestamp: Date? = null,
    var EventType: EventType? = null,
    var Organization: Organization? = null,
    var Place: Place? = null,
    var Inspector: Account? = null,
    var ProcesserOrganization: Organization? = null,
    var ProcesserEmployee: Account? = null,
    var Grider_ID: String? = null,
    var Grider_Code: String? = null,
    var Grider_Name: String? = null
) : BaseEntity(), Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Nullable values are written with a leading presence flag (1 = present, 0 = null)
        val id = this.id
        if (id != null) {
            parcel.writeInt(1)
            parcel.writeLong(id)
        } else {
            parcel.writeInt(0)
        }
        // Strings are written without a flag because writeString stores null itself and readString
        // gives it back as null.
        parcel.writeString(Event_ID)
        parcel.writeString(HappenTime)
        val isOffsite = IsOffsite
        if (isOffsite != null) {
            parcel.writeInt(1)
            // A Boolean takes two ints when present: null is written as 0, false as 1 then 0, and
            // true as 1 then 1.
            parcel.writeInt(if (isOffsite) 1 else 0)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(Address)
        val longitude = Longitude
        if (longitude != null) {
            parcel.writeInt(1)
            parcel.writeDouble(longitude)
        } else {
            parcel.writeInt(0)
        }
        // Longitude and Latitude are flagged separately, so a null Longitude with a Latitude of
        // 31.2 writes 0, then 1 and 31.2.
        val latitude = Latitude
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
        val status = Status
        if (status != null) {
            parcel.writeInt(1)
            parcel.writeInt(status)
        } else {
            parcel.writeInt(0)
        }
        // Dates go through Java serialization, which records a null and restores a null Date on
        // read.
        parcel.writeSerializable(CheckinTime)
        parcel.writeString(DataMap_ID)
        parcel.writeSerializable(LastTimestamp)
        val eventType = this.EventType
        if (eventType != null) {
            parcel.writeInt(1)
            // Nested objects are written by their own writeToParcel with flags 0 and read back by
            // their CREATOR, so their layouts must also stay in step.
            eventType.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        val organization = this.Organization
        if (organization != null) {
            parcel.writeInt(1)
            organization.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        val place = this.Place
        if (place != null) {
            parcel.writeInt(1)
            place.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        val inspector = this.Inspector
        if (inspector != null) {
            parcel.writeInt(1)
            inspector.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        // Organization and ProcesserOrganization share a type, so only their position tells them
        // apart on read.
        val processerOrganization = this.ProcesserOrganization
        if (processerOrganization != null) {
            parcel.writeInt(1)
            processerOrganization.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        val processerEmployee = this.ProcesserEmployee
        if (processerEmployee != null) {
            parcel.writeInt(1)
            processerEmployee.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(Grider_ID)
        parcel.writeString(Grider_Code)
        parcel.writeString(Grider_Name)
    }

    /**
     * Returns 0 because no file descriptors are written.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Event> {
        override fun createFromParcel(parcel: Parcel): Event {
            // Kotlin evaluates constructor arguments left to right, and that is what makes these
            // reads consume the parcel in write order; each flagged field reads its int first and
            // reads the value only when the flag is non-zero.
            return Event(
                if (parcel.readInt() != 0) parcel.readLong() else null,
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
                parcel.readString(),
                if (parcel.readInt() != 0) parcel.readDouble() else null,
                if (parcel.readInt() != 0) parcel.readDouble() else null,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() != 0) parcel.readInt() else null,
                parcel.readSerializable() as Date?,
                parcel.readString(),
                parcel.readSerializable() as Date?,
                if (parcel.readInt() != 0) EventType.CREATOR.createFromParcel(parcel) else null,
                if (parcel.readInt() != 0) Organization.CREATOR.createFromParcel(parcel) else null,
                if (parcel.readInt() != 0) Place.CREATOR.createFromParcel(parcel) else null,
                if (parcel.readInt() != 0) Account.CREATOR.createFromParcel(parcel) else null,
                if (parcel.readInt() != 0) Organization.CREATOR.createFromParcel(parcel) else null,
                if (parcel.readInt() != 0) Account.CREATOR.createFromParcel(parcel) else null,
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        /**
         * Parcel uses this for arrays of Event; every slot starts as null.
         */
        override fun newArray(size: Int): Array<Event?> {
            return arrayOfNulls(size)
        }
    }
}
