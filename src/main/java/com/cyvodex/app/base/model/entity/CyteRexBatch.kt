package com.cyvodex.app.base.model.entity

import android.os.Parcel
import android.os.Parcelable
import java.util.Date

/**
 * cyteRexBatch
 */
data class CyteRexBatch(
        var CyteRexBatch_ID:String? = null,
        var Scores:Int? = null,
        var CheckinTime:Int? = null,
        var Status:Int? = null,
        var NotCheckedItemCount:Int? = null,
        var PassedItemCount:Int? = null,
        var NotPassedItemCount:Int? = null,
        var Place:Place? = null,
        var ProjectInspectionBatch: ProjectInspectionBatch? = null,
        var Summary:String? = null,
        var SummaryVoice:String? = null,
        var Time1:Date? = null,
        var Time2:Date? = null,
        var Rank:Int? = null,
        var Reviewer: Account? = null,
        var Inspector: Account? = null,
        var CyteRexBuildings: List<CyteRexBuilding>? = null,
        var CyteRexItems: List<CyteRexItem>? = null

): BaseEntity(),Parcelable {
    // Class names are fully qualified here because the properties Place and ProjectInspectionBatch shadow them
    constructor(parcel: Parcel) : this(
            parcel.readString(),
            if (parcel.readInt() != 0) parcel.readInt() else null,
            if (parcel.readInt() != 0) parcel.readInt() else null,
            if (parcel.readInt() != 0) parcel.readInt() else null,
            if (parcel.readInt() != 0) parcel.readInt() else null,
            if (parcel.readInt() != 0) parcel.readInt() else null,
            if (parcel.readInt() != 0) parcel.readInt() else null,
            if (parcel.readInt() != 0) com.cyvodex.app.base.model.entity.Place.CREATOR.createFromParcel(parcel) else null,
            if (parcel.readInt() != 0) com.cyvodex.app.base.model.entity.ProjectInspectionBatch.CREATOR.createFromParcel(parcel) else null,
            parcel.readString(),
            parcel.readString(),
            parcel.readSerializable() as Date?,
            parcel.readSerializable() as Date?,
            if (parcel.readInt() != 0) parcel.readInt() else null,
            if (parcel.readInt() != 0) Account.CREATOR.createFromParcel(parcel) else null,
            if (parcel.readInt() != 0) Account.CREATOR.createFromParcel(parcel) else null,
            if (parcel.readInt() != 0){
                val cnt = parcel.readInt()
                arrayListOf<CyteRexBuilding>().apply {
                    // With cnt = 0 the range 1..0 is empty, so no element is read.
                    for (i in 1..cnt){
                        add(CyteRexBuilding.CREATOR.createFromParcel(parcel))
                    }
                }
            } else null,
            if (parcel.readInt() != 0){
                val cnt = parcel.readInt()
                arrayListOf<CyteRexItem>().apply {
                    for (i in 1..cnt){
                        add(CyteRexItem.CREATOR.createFromParcel(parcel))
                    }
                }
            } else null
    ) {
    }

    /**
     * Write order must match the Parcel constructor field for field. Moving, adding or dropping
     * one write shifts every later read.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(CyteRexBatch_ID)
        // A null value writes only 0. A set value writes the flag 1, then the value, so Scores = 5
        // writes [1, 5]. The reader reads the value only after a nonzero flag.
        parcel.writeInt(Scores?.let{parcel.writeInt(1); it}?:0)
        parcel.writeInt(CheckinTime?.let{parcel.writeInt(1); it}?:0)
        parcel.writeInt(Status?.let{parcel.writeInt(1); it}?:0)
        parcel.writeInt(NotCheckedItemCount?.let{parcel.writeInt(1); it}?:0)
        parcel.writeInt(PassedItemCount?.let{parcel.writeInt(1); it}?:0)
        parcel.writeInt(NotPassedItemCount?.let{parcel.writeInt(1); it}?:0)
        // Nested objects follow the same 1/0 presence flag. Their own writeToParcel then appends
        // their fields inline.
        Place?.let{parcel.writeInt(1); it.writeToParcel(parcel,0)}?:parcel.writeInt(0)
        ProjectInspectionBatch?.let{parcel.writeInt(1); it.writeToParcel(parcel,0)}?:parcel.writeInt(0)
        parcel.writeString(Summary)
        parcel.writeString(SummaryVoice)
        // Dates carry no flag. A null Date is written and read back as null by the serializable
        // calls themselves.
        parcel.writeSerializable(Time1)
        parcel.writeSerializable(Time2)
        parcel.writeInt(Rank?.let{parcel.writeInt(1); it}?:0)
        Reviewer?.let{parcel.writeInt(1); it.writeToParcel(parcel,0)}?:parcel.writeInt(0)
        Inspector?.let{parcel.writeInt(1); it.writeToParcel(parcel,0)}?:parcel.writeInt(0)
        // The layout is flag, size, then each element. A null list writes only 0, while an empty
        // list writes [1, 0] and reads back as an empty ArrayList, not null.
        CyteRexBuildings?.let{parcel.writeInt(1);parcel.writeInt(it.size);it.forEach{v->v.writeToParcel(parcel,0)}}?:parcel.writeInt(0)
        CyteRexItems?.let{parcel.writeInt(1);parcel.writeInt(it.size);it.forEach{v->v.writeToParcel(parcel,0)}}?:parcel.writeInt(0)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The companion is named CREATOR so that Android's Parcelable lookup finds a static CREATOR
     * field on this class.
     */
    companion object CREATOR : Parcelable.Creator<CyteRexBatch> {
        override fun createFromParcel(parcel: Parcel): CyteRexBatch {
            return CyteRexBatch(parcel)
        }

        override fun newArray(size: Int): Array<CyteRexBatch?> {
            return arrayOfNulls(size)
        }
    }

}
