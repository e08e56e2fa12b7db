/*
 * Holds one indicator record that Gson fills from JSON and that Android can pass between
 * components as a Parcelable. Gson reads the fields marked with @SerializedName from those keys,
 * and the three unmarked fields from keys that match their own names. writeToParcel and the Parcel
 * constructor must stay in step, because they write and read the same fields in one fixed order.
 * Nullable numbers, nested objects and lists are each preceded by a 1 or 0 presence flag. equals,
 * hashCode and toString are written out by hand and cover all ten properties.
 */
package com.cyvodex.app.base.model.entity

import android.os.Parcel
import android.os.Parcelable
import java.util.ArrayList
import java.util.Date
import com.google.gson.annotations.SerializedName

data class Indicator(
        var Indicator_ID: String? = null,

        @SerializedName("TypeCode") var typeCode: Int? = null,

        @SerializedName("TypeDesc") var typeDesc: String? = null,

        @SerializedName("Name") var name: String? = null,

        @SerializedName("Summary") var summary: String? = null,

        @SerializedName("Status") var status: Int? = null,

        @SerializedName("CheckinTime") var checkinTime: Date? = null,

        @SerializedName("Organization") var organization: Organization? = null,

        var IndicatorLevel1s: List<IndicatorLevel1>? = null,

        var Projects: List<Project>? = null

) : BaseEntity(), Parcelable {
    /**
     * Reads the values in exactly the order writeToParcel writes them. For each nullable Int,
     * object or list, the flag is read first. For example, a null typeCode was written as a single
     * 0, so only that one int is read and the next read starts at typeDesc. Any change in order or
     * in a flag would shift every later value.
     */
    constructor(source: Parcel) : this(
            source.readString(),
            if (source.readInt() != 0) source.readInt() else null,
            source.readString(),
            source.readString(),
            source.readString(),
            if (source.readInt() != 0) source.readInt() else null,
            source.readSerializable() as Date?,
            if (source.readInt() != 0) Organization.CREATOR.createFromParcel(source) else null,
            if (source.readInt() != 0) ArrayList<IndicatorLevel1>().apply { repeat(source.readInt()) { add(IndicatorLevel1.CREATOR.createFromParcel(source)) } } else null,
            if (source.readInt() != 0) ArrayList<Project>().apply { repeat(source.readInt()) { add(Project.CREATOR.createFromParcel(source)) } } else null
    )

    override fun equals(other: Any?): Boolean {
        return when {
            this === other -> true
            // Lists compare element by element through List.equals, so two indicators with equal
            // but separate child lists count as equal.
            other is Indicator -> Indicator_ID == other.Indicator_ID
                    && typeCode == other.typeCode
                    && typeDesc == other.typeDesc
                    && name == other.name
                    && summary == other.summary
                    && status == other.status
                    && checkinTime == other.checkinTime
                    && organization == other.organization
                    && IndicatorLevel1s == other.IndicatorLevel1s
                    && Projects == other.Projects
            else -> false
        }
    }

    override fun hashCode(): Int {
        // hashCode on a nullable value uses Kotlin's Any?.hashCode, which gives 0 for null, so
        // null fields need no check here. Every field compared in equals is folded in here, which
        // keeps equal objects at equal hashes.
        var result = Indicator_ID.hashCode()
        result = 31 * result + typeCode.hashCode()
        result = 31 * result + typeDesc.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + summary.hashCode()
        result = 31 * result + status.hashCode()
        result = 31 * result + checkinTime.hashCode()
        result = 31 * result + organization.hashCode()
        result = 31 * result + IndicatorLevel1s.hashCode()
        result = 31 * result + Projects.hashCode()
        return result
    }

    override fun toString(): String {
        return "Indicator(Indicator_ID=$Indicator_ID, TypeCode=$typeCode, TypeDesc=$typeDesc, Name=$name, Summary=$summary, Status=$status, CheckinTime=$checkinTime, Organization=$organization, IndicatorLevel1s=$IndicatorLevel1s, Projects=$Projects)"
    }

    /**
     * Returns 0 because no file descriptors are written.
     */
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(Indicator_ID)
        // Writes the flag 1 before the value so the reader knows a second int follows.
        if (typeCode != null) {
            writeInt(1)
            writeInt(typeCode!!)
        } else writeInt(0)
        writeString(typeDesc)
        writeString(name)
        writeString(summary)
        if (status != null) {
            writeInt(1)
            writeInt(status!!)
        } else writeInt(0)
        // writeSerializable accepts a null Date, so no flag is written here. The constructor casts
        // the result back to Date?.
        writeSerializable(checkinTime)
        if (organization != null) {
            writeInt(1)
            // The nested organization is written inline. Organization.CREATOR must read back
            // exactly these values before the next field begins.
            organization!!.writeToParcel(dest, 0)
        } else writeInt(0)
        // The layout is flag, then size, then each element. For example, two level-1 entries give
        // 1, 2, and then two nested records, which the constructor rebuilds with repeat(size).
        if (IndicatorLevel1s != null) {
            writeInt(1)
            writeInt(IndicatorLevel1s!!.size)
            IndicatorLevel1s!!.forEach { IndicatorLevel1 ->
                IndicatorLevel1.writeToParcel(dest, 0) }
        } else writeInt(0)
        if (Projects != null) {
            writeInt(1)
            writeInt(Projects!!.size)
            Projects!!.forEach { Project -> Project.writeToParcel(dest, 0) }
        } else writeInt(0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Indicator> = object : Parcelable.Creator<Indicator> {
            override fun createFromParcel(source: Parcel): Indicator = Indicator(source)
            override fun newArray(size: Int): Array<Indicator?> = arrayOfNulls(size)
        }
    }

}
