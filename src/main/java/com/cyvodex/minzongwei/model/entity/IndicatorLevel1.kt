/*
 * Converts an indicator level-one record, with its parent Indicator and its IndicatorLevel2
 * children, to and from an Android Parcel so it can travel in an Intent or Bundle. writeToParcel
 * writes the fields in a fixed sequence, and Creator.createFromParcel reads them back in exactly
 * that sequence. Both sides must change together, or every later field is read from the wrong
 * position.
 */
package com.cyvodex.minzongwei.model.entity

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import java.util.ArrayList
import java.util.Date

/**
 * The lint check is silenced because the required CREATOR is declared in the companion object
 * below rather than generated.
 */
@SuppressLint("ParcelCreator")
data class IndicatorLevel1(
    var id: Int? = null,
    var IndicatorLevel1_ID: String? = null,
    var Code: String? = null,
    var Rank: Int? = null,
    var Name: String? = null,
    var Summary: String? = null,
    var Points: Int? = null,
    var Status: Int? = null,
    var CheckinTime: Date? = null,
    var Indicator: Indicator? = null,
    var IndicatorLevel2s: List<IndicatorLevel2>? = null
) : BaseEntity(), Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    // Nullable values are preceded by a flag: 1 when present, 0 when null.
    override fun writeToParcel(output: Parcel, flags: Int) {
        if (id != null) {
            output.writeInt(1)
            output.writeInt(id!!)
        } else
            output.writeInt(0)
        // Strings need no presence flag because Parcel.writeString already records null.
        output.writeString(IndicatorLevel1_ID)
        output.writeString(Code)
        if (Rank != null) {
            output.writeInt(1)
            output.writeInt(Rank!!)
        } else
            output.writeInt(0)
        output.writeString(Name)
        output.writeString(Summary)
        if (Points != null) {
            output.writeInt(1)
            output.writeInt(Points!!)
        } else
            output.writeInt(0)
        if (Status != null) {
            output.writeInt(1)
            output.writeInt(Status!!)
        } else
            output.writeInt(0)
        // The Date goes through Java serialization, which also accepts null.
        output.writeSerializable(CheckinTime)
        if (Indicator != null) {
            output.writeInt(1)
            // The nested Indicator writes its fields inline, straight after its flag, so its own
            // reader must consume exactly what it wrote here.
            Indicator?.writeToParcel(output, 0)
        } else
            output.writeInt(0)
        // The list is laid out as flag, size, then elements. A two-item list gives 1, 2, item,
        // item. An empty list gives 1, 0 and comes back as an empty list rather than null.
        if (IndicatorLevel2s != null) {
            output.writeInt(1)
            output.writeInt(IndicatorLevel2s!!.size)
            IndicatorLevel2s?.forEach {
                it.writeToParcel(output, 0)
            }
        } else
            output.writeInt(0)
    }

    class Creator : Parcelable.Creator<IndicatorLevel1> {
        override fun createFromParcel(input: Parcel): IndicatorLevel1 {
            // A flag of 0 means null. Otherwise the following int is the value.
            val id = if (input.readInt() == 0)
                null
            else input.readInt()
            val indicatorLevel1_ID = input.readString()
            val code = input.readString()
            val rank = if (input.readInt() == 0) null
            else input.readInt()
            val name = input.readString()
            val summary = input.readString()
            val points = if (input.readInt() == 0)
                null
            else input.readInt()
            val status = if (input.readInt() == 0)
                null
            else input.readInt()
            val checkinTime = input.readSerializable() as java.util.Date?
            val indicator = if (input.readInt() == 0) {
                null
            } else Indicator.CREATOR.createFromParcel(input)
            val indicatorLevel2s =
                if (input.readInt() == 0) null
                else {
                    val size = input.readInt()
                    // The list is allocated at the recorded size, and elements are read back in
                    // their written order.
                    ArrayList<IndicatorLevel2>(size).apply {
                        repeat(size) {
                            add(IndicatorLevel2.CREATOR.createFromParcel(input))
                        }
                    }
                }
            return IndicatorLevel1(
                id,
                indicatorLevel1_ID,
                code,
                rank,
                name,
                summary,
                points,
                status,
                checkinTime,
                indicator,
                indicatorLevel2s
            )
        }

        override fun newArray(size: Int): Array<IndicatorLevel1?> {
            return arrayOfNulls(size)
        }
    }

    companion object {

        @JvmField
        val CREATOR = Creator()

    }
}
