/*
 * Defines a Gson-mapped, Parcelable record for a first-level indicator that holds its parent
 * Indicator, lists of IndicatorLevel2 and PlaceMarkingItem, and an extra block. writeToParcel
 * writes the fields in a fixed order, and the CREATOR reads them back in that same order. Each
 * nullable number, object or list is preceded by a 1/0 presence flag. Nested objects are written
 * by their own writeToParcel and read by their own CREATOR, so each nested type must keep its
 * write and read in step. Properties without @SerializedName are matched by Gson under their
 * property names.
 */
package com.cyvodex.app.base.model.entity

import android.os.Parcel
import android.os.Parcelable
import com.cyvodex.app.base.model.entity.extra.IndicatorLevelExtra
import java.util.ArrayList
import java.util.Date
import com.google.gson.annotations.SerializedName

/**
 * createFromParcel passes values to this constructor by position, so reordering or inserting
 * parameters breaks unparceling unless the writes and reads are changed to match.
 */
data class IndicatorLevel1(

    @SerializedName("IndicatorLevel1_ID") var indicatorLevel1_ID: String? = null,
    @SerializedName("Code") var code: String? = null,
    @SerializedName("Rank") var rank: Int? = null,
    @SerializedName("Name") var name: String? = null,
    @SerializedName("Summary") var summary: String? = null,
    var Points: Int? = null,
    @SerializedName("Status") var status: Int? = null,
    @SerializedName("CheckinTime") var checkinTime: Date? = null,
    @SerializedName("Indicator") var indicator: Indicator? = null,
    var Points1: Int? = null,
    var SubmitDayLimit: Int? = null,

    var InspectionDayLimit: Int? = null,

    @SerializedName("IndicatorLevel2s") var indicatorLevel2s: List<IndicatorLevel2>? = null,
    var PlaceMarkingItems: List<PlaceMarkingItem>? = null,
    var IndicatorLevel2sExtras: IndicatorLevelExtra? = null
) : BaseEntity(), Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(indicatorLevel1_ID)
        parcel.writeString(code)
        // A nullable Int is written as a flag and then the value. For example, rank = 5 writes 1
        // then 5, while null writes only 0, which the reader turns back into null.
        if (rank != null) {
            parcel.writeInt(1)
            parcel.writeInt(rank as Int)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(name)
        parcel.writeString(summary)
        if (Points != null) {
            parcel.writeInt(1)
            parcel.writeInt(Points as Int)
        } else {
            parcel.writeInt(0)
        }
        if (status != null) {
            parcel.writeInt(1)
            parcel.writeInt(status as Int)
        } else {
            parcel.writeInt(0)
        }
        // The Date goes through Java serialization, which also records null, so it needs no
        // presence flag.
        parcel.writeSerializable(checkinTime)
        if (indicator != null) {
            parcel.writeInt(1)
            // The nested object is written inline with flags 0, not with the outer flags.
            indicator!!.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        if (Points1 != null) {
            parcel.writeInt(1)
            parcel.writeInt(Points1 as Int)
        } else {
            parcel.writeInt(0)
        }
        if (SubmitDayLimit != null) {
            parcel.writeInt(1)
            parcel.writeInt(SubmitDayLimit as Int)
        } else {
            parcel.writeInt(0)
        }
        if (InspectionDayLimit != null) {
            parcel.writeInt(1)
            parcel.writeInt(InspectionDayLimit as Int)
        } else {
            parcel.writeInt(0)
        }
        // A list is written as flag, size and then each element. An empty list writes 1 then 0 and
        // reads back empty, while null writes only 0.
        if (indicatorLevel2s != null) {
            parcel.writeInt(1)
            parcel.writeInt(indicatorLevel2s!!.size)
            indicatorLevel2s!!.forEach {
                it.writeToParcel(parcel, 0)
            }
        } else {
            parcel.writeInt(0)
        }
        if (PlaceMarkingItems != null) {
            parcel.writeInt(1)
            parcel.writeInt(PlaceMarkingItems!!.size)
            PlaceMarkingItems!!.forEach {
                it.writeToParcel(parcel, 0)
            }
        } else {
            parcel.writeInt(0)
        }

        if (IndicatorLevel2sExtras != null) {
            parcel.writeInt(1)
            IndicatorLevel2sExtras!!.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
    }

    /**
     * Returning 0 declares that the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR exposes it as the static CREATOR field that the Parcelable
     * contract looks up.
     */
    companion object CREATOR : Parcelable.Creator<IndicatorLevel1> {
        override fun createFromParcel(parcel: Parcel): IndicatorLevel1 {
            // The parcel stores no field names. Each read must match the position of its write, or
            // every later value is shifted and misread.
            return IndicatorLevel1(
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() != 0) parcel.readInt() else null,
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() != 0) parcel.readInt() else null,
                if (parcel.readInt() != 0) parcel.readInt() else null,
                parcel.readSerializable() as Date?,
                if (parcel.readInt() != 0) Indicator.CREATOR.createFromParcel(parcel) else null,
                if (parcel.readInt() != 0) parcel.readInt() else null,
                if (parcel.readInt() != 0) parcel.readInt() else null,
                if (parcel.readInt() != 0) parcel.readInt() else null,
                if (parcel.readInt() != 0) {
                    val size = parcel.readInt()
                    // The list's capacity is set to the size that was read, and elements are read
                    // back in the order they were written.
                    ArrayList<IndicatorLevel2>(size).apply {
                        repeat(size) { add(IndicatorLevel2.CREATOR.createFromParcel(parcel)) }
                    }
                } else null,
                if (parcel.readInt() != 0) {
                    val size = parcel.readInt()
                    ArrayList<PlaceMarkingItem>(size).apply {
                        repeat(size) { add(PlaceMarkingItem.CREATOR.createFromParcel(parcel)) }
                    }
                } else null,
                if (parcel.readInt() != 0) IndicatorLevelExtra.CREATOR.createFromParcel(parcel) else null
            )
        }

        /**
         * The framework fills the array this returns, so every slot starts as null.
         */
        override fun newArray(size: Int): Array<IndicatorLevel1?> {
            return arrayOfNulls(size)
        }
    }
}
