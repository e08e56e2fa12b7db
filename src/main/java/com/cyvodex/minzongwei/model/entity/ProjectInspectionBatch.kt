/*
 * Holds one inspection batch and its linked project, item and batch lists, and lets Android pass
 * it between components as a Parcelable. writeToParcel writes the fields in a fixed order, and the
 * Parcel constructor reads them back in exactly that order. Nullable numbers, the nested Project
 * and each list are preceded by a 1/0 presence flag. Dates go through writeSerializable. The
 * nested entities are written by their own writeToParcel and rebuilt by their own CREATOR.
 */
package com.cyvodex.minzongwei.model.entity

import android.os.Parcel
import android.os.Parcelable
import java.util.ArrayList
import java.util.Date

data class ProjectInspectionBatch (

        var id:Int?=null,
        var ProjectInspectionBatch_ID:String?=null,
        var Date1:Date?=null,
        var Date2:Date?=null,
        var Progress:Double?=null,
        var CheckedPlaceNums:Int?=null,
        var CheckedProblemNums:Int?=null,
        var Status:Int?=null,
        var CheckinTime:Date?=null,
        var LastTimestamp:Date?=null,
        var Project:Project?=null,
        var CyteRexItems:List<CyteRexItem>?=null,
        var CyteRexBatchs:List<CyteRexBatch>?=null

): BaseEntity(),Parcelable {
    // Nullable values are preceded by a 1/0 presence flag
    constructor(parcel: Parcel) : this(
            if (parcel.readInt() != 0) parcel.readInt() else null,
            parcel.readString(),
            parcel.readSerializable() as Date?,
            parcel.readSerializable() as Date?,
            if (parcel.readInt() != 0) parcel.readDouble() else null,
            if (parcel.readInt() != 0) parcel.readInt() else null,
            if (parcel.readInt() != 0) parcel.readInt() else null,
            if (parcel.readInt() != 0) parcel.readInt() else null,
            parcel.readSerializable() as Date?,
            parcel.readSerializable() as Date?,
            if (parcel.readInt() != 0) com.cyvodex.minzongwei.model.entity.Project.CREATOR.createFromParcel(parcel) else null,
            if (parcel.readInt() != 0) {
                // The element count follows the presence flag. For example, two items arrive as 1,
                // 2, item, item, and an empty list as 1, 0.
                val size = parcel.readInt()
                // The list is sized from the count up front, and each element is rebuilt in
                // written order.
                ArrayList<CyteRexItem>(size).apply {
                    repeat(size) { add(CyteRexItem.CREATOR.createFromParcel(parcel)) }
                }
            } else null,
            if (parcel.readInt() != 0) {
                val size = parcel.readInt()
                ArrayList<CyteRexBatch>(size).apply {
                    repeat(size) { add(CyteRexBatch.CREATOR.createFromParcel(parcel)) }
                }
            } else null)

    /**
     * Any field added or reordered here must change the constructor in the same way, or every
     * later read is shifted.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The property is copied to a local so the null check smart-casts; a var property cannot
        // be smart-cast.
        val id = this.id
        if (id != null) {
            parcel.writeInt(1)
            parcel.writeInt(id)
        } else {
            parcel.writeInt(0)
        }
        // writeString accepts null on its own, so no presence flag is written.
        parcel.writeString(ProjectInspectionBatch_ID)
        // A null Date is also written directly and read back as null by readSerializable.
        parcel.writeSerializable(Date1)
        parcel.writeSerializable(Date2)
        val progress = Progress
        if (progress != null) {
            parcel.writeInt(1)
            parcel.writeDouble(progress)
        } else {
            parcel.writeInt(0)
        }
        val checkedPlaceNums = CheckedPlaceNums
        if (checkedPlaceNums != null) {
            parcel.writeInt(1)
            parcel.writeInt(checkedPlaceNums)
        } else {
            parcel.writeInt(0)
        }
        val checkedProblemNums = CheckedProblemNums
        if (checkedProblemNums != null) {
            parcel.writeInt(1)
            parcel.writeInt(checkedProblemNums)
        } else {
            parcel.writeInt(0)
        }
        val status = Status
        if (status != null) {
            parcel.writeInt(1)
            parcel.writeInt(status)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeSerializable(CheckinTime)
        parcel.writeSerializable(LastTimestamp)
        val project = Project
        if (project != null) {
            parcel.writeInt(1)
            // The nested Project writes its own fields right after the flag, with flags 0.
            project.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        val items = CyteRexItems
        if (items != null) {
            parcel.writeInt(1)
            // The size is written before the elements so the reader knows how many to read.
            parcel.writeInt(items.size)
            for (item in items) {
                item.writeToParcel(parcel, 0)
            }
        } else {
            parcel.writeInt(0)
        }
        val batchs = CyteRexBatchs
        if (batchs != null) {
            parcel.writeInt(1)
            parcel.writeInt(batchs.size)
            for (batch in batchs) {
                batch.writeToParcel(parcel, 0)
            }
        } else {
            parcel.writeInt(0)
        }
    }

    /**
     * Returns 0 because no special objects such as file descriptors are written.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Parcelable requires a static CREATOR; the named companion provides it.
     */
    companion object CREATOR : Parcelable.Creator<ProjectInspectionBatch> {
        override fun createFromParcel(parcel: Parcel): ProjectInspectionBatch {
            return ProjectInspectionBatch(parcel)
        }

        /**
         * Slots start as null until filled.
         */
        override fun newArray(size: Int): Array<ProjectInspectionBatch?> {
            return arrayOfNulls(size)
        }
    }
}
