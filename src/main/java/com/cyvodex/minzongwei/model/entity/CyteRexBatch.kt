/*
 * Converts an inspection batch to and from an Android Parcel so it can pass between components.
 * writeToParcel emits the fields in a fixed order, and the private Parcel constructor reads them
 * back in that same order. Any field that is added, removed or reordered must therefore change in
 * both places together. Nullable numbers and nested objects carry a leading 1/0 presence flag,
 * strings and dates are written directly, and the item list also adds a count.
 */
package com.cyvodex.minzongwei.model.entity

import android.os.Parcel
import android.os.Parcelable
import java.util.Date

data class CyteRexBatch(
    var id: Long? = null,
    var CyteRexBatch_ID: String? = null,
    var Scores: Int? = null,
    var CheckinTime: Int? = null,
    var Status: Int? = null,
    var NotCheckedItemCount: Int? = null,
    var PassedItemCount: Int? = null,
    var NotPassedItemCount: Int? = null,
    var Place: Place? = null,
    var ProjectInspectionBatch: ProjectInspectionBatch? = null,
    var Summary: String? = null,
    var SummaryVoice: String? = null,
    var Time1: Date? = null,
    var Time2: Date? = null,
    var Rank: Int? = null,
    var Reviewer: Account? = null,
    var CyteRexItems: List<CyteRexItem>? = null
): BaseEntity(), Parcelable {
    // Class names are qualified here because the properties Place and ProjectInspectionBatch shadow them
    private constructor(parcel: Parcel) : this(
            if (parcel.readInt() != 0) parcel.readLong() else null,
            parcel.readString(),
            if (parcel.readInt() != 0) parcel.readInt() else null,
            if (parcel.readInt() != 0) parcel.readInt() else null,
            if (parcel.readInt() != 0) parcel.readInt() else null,
            if (parcel.readInt() != 0) parcel.readInt() else null,
            if (parcel.readInt() != 0) parcel.readInt() else null,
            if (parcel.readInt() != 0) parcel.readInt() else null,
            if (parcel.readInt() != 0) com.cyvodex.minzongwei.model.entity.Place.CREATOR.createFromParcel(parcel) as Place
            else null,
            if (parcel.readInt() != 0) com.cyvodex.minzongwei.model.entity.ProjectInspectionBatch.CREATOR.createFromParcel(parcel) as ProjectInspectionBatch
            else null,
            parcel.readString(),
            parcel.readString(),
            parcel.readSerializable() as Date?,
            parcel.readSerializable() as Date?,
            if (parcel.readInt() != 0) parcel.readInt() else null,
            if (parcel.readInt() != 0) Account.CREATOR.createFromParcel(parcel) as Account
            else null,
            if (parcel.readInt() != 0) parcel.readInt().let { count ->
                ArrayList<CyteRexItem>(count)
                    .apply {
                        repeat(count) {
                            add(CyteRexItem.CREATOR.createFromParcel(parcel) as CyteRexItem)
                        }
                    }
            } else null
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Inside run the block returns Unit, which is never null, so the elvis branch runs only
        // when the field is null. For id = 42 the parcel gets 1 then 42L. For null it gets just 0,
        // and the constructor reads 0 and skips readLong.
        id?.run {
            parcel.writeInt(1)
            parcel.writeLong(this)
        } ?: parcel.writeInt(0)
        parcel.writeString(CyteRexBatch_ID)
        Scores?.run {
            parcel.writeInt(1)
            parcel.writeInt(this)
        } ?: parcel.writeInt(0)
        CheckinTime?.run {
            parcel.writeInt(1)
            parcel.writeInt(this)
        } ?: parcel.writeInt(0)
        Status?.run {
            parcel.writeInt(1)
            parcel.writeInt(this)
        } ?: parcel.writeInt(0)
        NotCheckedItemCount?.run {
            parcel.writeInt(1)
            parcel.writeInt(this)
        } ?: parcel.writeInt(0)
        PassedItemCount?.run {
            parcel.writeInt(1)
            parcel.writeInt(this)
        } ?: parcel.writeInt(0)
        NotPassedItemCount?.run {
            parcel.writeInt(1)
            parcel.writeInt(this)
        } ?: parcel.writeInt(0)
        // Inside run, this is the nested Place, which writes its own fields right after the flag.
        // The reader must use that class's CREATOR to consume exactly those values.
        this.Place?.run {
            parcel.writeInt(1)
            this.writeToParcel(parcel, 0)
        } ?: parcel.writeInt(0)
        this.ProjectInspectionBatch?.run {
            parcel.writeInt(1)
            this.writeToParcel(parcel, 0)
        } ?: parcel.writeInt(0)
        parcel.writeString(Summary)
        parcel.writeString(SummaryVoice)
        // Dates go through Java serialization, which can also carry null, so no presence flag is
        // written.
        parcel.writeSerializable(Time1)
        parcel.writeSerializable(Time2)
        Rank?.run {
            parcel.writeInt(1)
            parcel.writeInt(this)
        } ?: parcel.writeInt(0)
        Reviewer?.run {
            parcel.writeInt(1)
            this.writeToParcel(parcel, 0)
        } ?: parcel.writeInt(0)
        // The layout is flag, size, then each item in order, so two items give 1, 2, item, item.
        // An empty list gives 1, 0 and comes back as an empty list. A null list gives only 0 and
        // comes back as null.
        CyteRexItems?.run {
            parcel.writeInt(1)
            parcel.writeInt(this.size)
            this.forEach {
                it.writeToParcel(parcel, 0)
            }
        } ?: parcel.writeInt(0)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<CyteRexBatch> {
        override fun createFromParcel(parcel: Parcel): CyteRexBatch {
            return CyteRexBatch(parcel)
        }

        override fun newArray(size: Int): Array<CyteRexBatch?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CyteRexBatch> = Creator()
    }
}
