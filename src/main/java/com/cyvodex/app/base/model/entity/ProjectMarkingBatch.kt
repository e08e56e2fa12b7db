/*
 * Holds one scoring batch for a checked project, mapped from JSON by Gson and passed between
 * Android components as a Parcelable. writeToParcel writes the fields in a fixed order, and
 * CREATOR.createFromParcel reads them back in that same order, so the two must always be changed
 * together. Nullable numbers and lists carry a leading 1/0 presence flag. The nested place batches
 * and items are written and read by their own parcel code.
 */
package com.cyvodex.app.base.model.entity

import android.os.Parcel
import android.os.Parcelable
import java.util.Date
import com.google.gson.annotations.SerializedName

class ProjectMarkingBatch(
    var ProjectMarkingBatch_ID:String? = null,//受检项目打分记录 | 受检查项目打分批次记录的唯一标识
    @SerializedName("Date1") var date1:Date? = null,//检查开始日期
    @SerializedName("Date2") var date2:Date? = null,//检查截至日期
    @SerializedName("Progress") var progress: Int?=null,//进度
    var CheckedPlaceNums:Int? = null,//本次共检查多少处场所
    var CheckedProblemNums:Int? = null,//本次共检查多少问题
    @SerializedName("Status") var status:Int? = null,//状态
    @SerializedName("CheckinTime") var checkinTime:Date? = null,//数据录入时间
    @SerializedName("Project_ID") var project_ID: String? = null,//检查项目
    var PlaceMarkingBatchs:List<PlaceMarkingBatch>? = null,//明细
    var PlaceMarkingItems:List<PlaceMarkingItem>? = null,//所有场所子项目打分
): BaseEntity(), Parcelable {

    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * flags is not used here, and nested records are written with 0. Any change to the order of
     * writes must be mirrored in createFromParcel, or every later field is read from the wrong
     * position.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {

        dest.writeString(ProjectMarkingBatch_ID)
        dest.writeSerializable(date1)
        dest.writeSerializable(date2)
        // A nullable Int is written as a 1/0 flag, followed by the value only when it is present:
        // progress 40 gives 1, 40, while null gives a single 0.
        dest.writeInt(if (progress != null) 1 else 0)
        progress?.let { dest.writeInt(it) }
        dest.writeInt(if (CheckedPlaceNums != null) 1 else 0)
        CheckedPlaceNums?.let { dest.writeInt(it) }
        dest.writeInt(if (CheckedProblemNums != null) 1 else 0)
        CheckedProblemNums?.let { dest.writeInt(it) }
        dest.writeInt(if (status != null) 1 else 0)
        status?.let { dest.writeInt(it) }
        dest.writeSerializable(checkinTime)
        dest.writeString(project_ID)
        // Lists are written as a flag, then the size, then each element in turn. A two-element
        // list gives 1, 2 and then two element records, while an empty list gives 1, 0 and reads
        // back as an empty list rather than null.
        dest.writeInt(if (PlaceMarkingBatchs != null) 1 else 0)
        PlaceMarkingBatchs?.let { dest.writeInt(it.size) }
        PlaceMarkingBatchs?.forEach { it.writeToParcel(dest, 0) }

        dest.writeInt(if (PlaceMarkingItems != null) 1 else 0)
        PlaceMarkingItems?.let { dest.writeInt(it.size) }
        PlaceMarkingItems?.forEach { it.writeToParcel(dest, 0) }
    }

    companion object CREATOR : Parcelable.Creator<ProjectMarkingBatch> {
        override fun createFromParcel(parcel: Parcel): ProjectMarkingBatch {
            // Reads in exactly the order writeToParcel wrote; a Date written as null comes back as
            // null through the nullable cast.
            val ProjectMarkingBatch_ID = parcel.readString()
            val date1 = parcel.readSerializable() as Date?
            val date2 = parcel.readSerializable() as Date?
            val progress = if (parcel.readInt() != 0) {
                parcel.readInt()
            } else {
                null
            }
            val CheckedPlaceNums = if (parcel.readInt() != 0) {
                parcel.readInt()
            } else {
                null
            }
            val CheckedProblemNums = if (parcel.readInt() != 0) {
                parcel.readInt()
            } else {
                null
            }
            val status = if (parcel.readInt() != 0) {
                parcel.readInt()
            } else {
                null
            }
            val checkinTime = parcel.readSerializable() as Date?
            val project_ID = parcel.readString()
            val PlaceMarkingBatchs = if (parcel.readInt() != 0) {
                val PlaceMarkingBatchsSize = parcel.readInt()
                // Capacity is preset from the written size, and repeat then reads that many
                // element records, each consuming its own fields from the parcel.
                val placeMarkingBatchs = ArrayList<PlaceMarkingBatch>(PlaceMarkingBatchsSize)
                repeat(PlaceMarkingBatchsSize) {
                    placeMarkingBatchs.add(PlaceMarkingBatch.createFromParcel(parcel))
                }
                placeMarkingBatchs
            } else {
                null
            }
            val PlaceMarkingItems = if (parcel.readInt() != 0) {
                val PlaceMarkingItemsSize = parcel.readInt()
                val placeMarkingItems = ArrayList<PlaceMarkingItem>(PlaceMarkingItemsSize)
                repeat(PlaceMarkingItemsSize) {
                    placeMarkingItems.add(PlaceMarkingItem.CREATOR.createFromParcel(parcel))
                }
                placeMarkingItems
            } else {
                null
            }
            return ProjectMarkingBatch(
                ProjectMarkingBatch_ID,
                date1,
                date2,
                progress,
                CheckedPlaceNums,
                CheckedProblemNums,
                status,
                checkinTime,
                project_ID,
                PlaceMarkingBatchs,
                PlaceMarkingItems,
            )
        }

        /**
         * Lets the platform create typed arrays; every slot starts as null.
         */
        override fun newArray(size: Int): Array<ProjectMarkingBatch?> {
            return arrayOfNulls(size)
        }
    }
}
