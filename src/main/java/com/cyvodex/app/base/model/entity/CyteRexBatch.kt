/*
 * Holds one inspection batch record that Gson maps from JSON by its SerializedName keys and that
 * Android passes between components as a Parcelable. Time1, Time2 and the two lists carry no
 * annotation, so Gson matches them by their property names. The secondary constructor reads fields
 * in exactly the order writeToParcel writes them, so the two must always change together. Nullable
 * numbers, nested objects and lists each get a presence flag first. Nested Place,
 * ProjectInspectionBatch, Account, building and item objects use their own parcel code.
 */
package com.cyvodex.app.base.model.entity

import android.os.Parcel
import android.os.Parcelable
import java.util.Date
import com.google.gson.annotations.SerializedName

/**
 * cyteRexBatch
 */
data class CyteRexBatch(
        @SerializedName("CyteRexBatch_ID") var cyteRexBatch_ID:String? = null,
        @SerializedName("Scores") var scores:Int? = null,
        @SerializedName("CheckinTime") var checkinTime:Int? = null,
        @SerializedName("Status") var status:Int? = null,
        @SerializedName("NotCheckedItemCount") var notCheckedItemCount:Int? = null,
        @SerializedName("PassedItemCount") var passedItemCount:Int? = null,
        @SerializedName("NotPassedItemCount") var notPassedItemCount:Int? = null,
        @SerializedName("Place") var place:Place? = null,
        @SerializedName("ProjectInspectionBatch") var projectInspectionBatch: ProjectInspectionBatch? = null,
        @SerializedName("Summary") var summary:String? = null,
        @SerializedName("SummaryVoice") var summaryVoice:String? = null,
        var Time1:Date? = null,
        var Time2:Date? = null,
        @SerializedName("Rank") var rank:Int? = null,
        @SerializedName("Reviewer") var reviewer: Account? = null,
        @SerializedName("Inspector") var inspector: Account? = null,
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
                // The count comes right after the presence flag. A count of 0 makes the range 1..0
                // empty and gives an empty list, which stays distinct from a null list.
                val cnt = parcel.readInt()
                arrayListOf<CyteRexBuilding>().apply {
                    for (i in 1..cnt){
                        // Each element reads its own fields from the shared parcel position, so an
                        // element's reader and writer must stay in step or every later field
                        // shifts.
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
     * Field order here is the contract the parcel constructor relies on, so add, remove or reorder
     * writes only together with the matching reads there.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(cyteRexBatch_ID)
        // When scores is set, let writes flag 1 and returns the value, which the outer writeInt
        // then stores. When scores is null, the elvis yields 0, so a single 0 is written. For
        // example, scores = 85 writes 1 then 85, and null writes only 0.
        parcel.writeInt(scores?.let{parcel.writeInt(1); it}?:0)
        parcel.writeInt(checkinTime?.let{parcel.writeInt(1); it}?:0)
        parcel.writeInt(status?.let{parcel.writeInt(1); it}?:0)
        parcel.writeInt(notCheckedItemCount?.let{parcel.writeInt(1); it}?:0)
        parcel.writeInt(passedItemCount?.let{parcel.writeInt(1); it}?:0)
        parcel.writeInt(notPassedItemCount?.let{parcel.writeInt(1); it}?:0)
        // Here let returns Unit, which is non-null, so the elvis write of 0 runs only when place
        // is null.
        place?.let{parcel.writeInt(1); it.writeToParcel(parcel,0)}?:parcel.writeInt(0)
        projectInspectionBatch?.let{parcel.writeInt(1); it.writeToParcel(parcel,0)}?:parcel.writeInt(0)
        // Strings need no flag because writeString and readString carry null themselves.
        parcel.writeString(summary)
        parcel.writeString(summaryVoice)
        // writeSerializable also records null itself, so the Dates get no presence flag.
        parcel.writeSerializable(Time1)
        parcel.writeSerializable(Time2)
        parcel.writeInt(rank?.let{parcel.writeInt(1); it}?:0)
        reviewer?.let{parcel.writeInt(1); it.writeToParcel(parcel,0)}?:parcel.writeInt(0)
        inspector?.let{parcel.writeInt(1); it.writeToParcel(parcel,0)}?:parcel.writeInt(0)
        // Writes a flag, the size, then each building's own record. For example, three buildings
        // give 1, then 3, then three nested records in list order.
        CyteRexBuildings?.let{parcel.writeInt(1);parcel.writeInt(it.size);it.forEach{v->v.writeToParcel(parcel,0)}}?:parcel.writeInt(0)
        CyteRexItems?.let{parcel.writeInt(1);parcel.writeInt(it.size);it.forEach{v->v.writeToParcel(parcel,0)}}?:parcel.writeInt(0)
    }

    /**
     * Returning 0 declares no special contents, such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CyteRexBatch> {
        /**
         * Delegates to the parcel constructor, which consumes the fields in write order.
         */
        override fun createFromParcel(parcel: Parcel): CyteRexBatch {
            return CyteRexBatch(parcel)
        }

        /**
         * The slots start as null for the caller to fill.
         */
        override fun newArray(size: Int): Array<CyteRexBatch?> {
            return arrayOfNulls(size)
        }
    }

}
