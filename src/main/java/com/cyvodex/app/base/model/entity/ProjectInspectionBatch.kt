/*
 * Holds one planned inspection batch of a project, filled by Gson and passed between Android
 * components as a Parcelable. writeToParcel flattens the properties in a fixed order, and
 * createFromParcel in CREATOR reads them back in that same order, so the two must change together.
 * The parent Project and each item of the three lists are nested through their own writeToParcel
 * and CREATOR, which yields new instances on the reading side. Unlike Project, this class
 * overrides neither equals, hashCode nor toString.
 */
package com.cyvodex.app.base.model.entity

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Gson matches the unannotated properties (CheckedPlaceNums, CheckedProblemNums, LastTimestamp and
 * the three lists) under their field names as written. The lists are declared as List, but
 * createFromParcel fills them with ArrayList.
 */
class ProjectInspectionBatch(@SerializedName("ProjectInspectionBatch_ID") var projectInspectionBatch_ID: String? = null,//主键
                             @SerializedName("Date1") var date1: java.util.Date? = null,//结束时间
                             @SerializedName("Date2") var date2: java.util.Date? = null,//开始时间
                             @SerializedName("Progress") var progress: Double? = null,//进度百分比
                             var CheckedPlaceNums: Int? = null,//检查场所数
                             var CheckedProblemNums: Int? = null,//安全隐患数
                             @SerializedName("Status") var status: Int? = null,//状态
                             @SerializedName("CheckinTime") var checkinTime: java.util.Date? = null,//签到时间
                             var LastTimestamp: java.util.Date? = null,//最后更新时间戳
                             @SerializedName("Project") var project: Project? = null, //所属项目
                             var CyteRexItems: List<CyteRexItem>? = null, //计划检查任务
                             var CyteRexBatchs: List<CyteRexBatch>? = null,//计划检查批次
                             var CyteRexBuildings: List<CyteRexBuilding>? = null //计划所属场所
) : BaseEntity(), Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Uses the same scheme as Project: nullable numbers and the project get a 1/0 marker, strings
     * and dates are written directly, and each list is written as marker, size, then items. For
     * example, CheckedPlaceNums = 0 writes 1 then 0, so zero stays distinct from null.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(projectInspectionBatch_ID)
        dest.writeSerializable(date1)
        dest.writeSerializable(date2)
        if (progress != null) {
            dest.writeInt(1)
            dest.writeDouble(progress!!)
        } else {
            dest.writeInt(0)
        }

        if (CheckedPlaceNums != null) {
            dest.writeInt(1)
            dest.writeInt(CheckedPlaceNums!!)
        } else {
            dest.writeInt(0)
        }

        if (CheckedProblemNums != null) {
            dest.writeInt(1)
            dest.writeInt(CheckedProblemNums!!)
        } else {
            dest.writeInt(0)
        }

        if (status != null) {
            dest.writeInt(1)
            dest.writeInt(status!!)
        } else {
            dest.writeInt(0)
        }
        dest.writeSerializable(checkinTime)
        dest.writeSerializable(LastTimestamp)
        // The parent project is written in full by value, including its own organization,
        // indicator and batches, not as a reference.
        if (project != null) {
            dest.writeInt(1)
            project!!.writeToParcel(dest, 0)
        } else {
            dest.writeInt(0)
        }

        // The three lists follow in the order items, batches, buildings, and createFromParcel
        // reads them in that same order. An empty list writes 1 then 0.
        if (CyteRexItems != null) {
            dest.writeInt(1)
            dest.writeInt(CyteRexItems!!.size)
            for (item in CyteRexItems!!) {
                item.writeToParcel(dest, 0)
            }
        } else {
            dest.writeInt(0)
        }

        if (CyteRexBatchs != null) {
            dest.writeInt(1)
            dest.writeInt(CyteRexBatchs!!.size)
            for (item in CyteRexBatchs!!) {
                item.writeToParcel(dest, 0)
            }
        } else {
            dest.writeInt(0)
        }

        if (CyteRexBuildings != null) {
            dest.writeInt(1)
            dest.writeInt(CyteRexBuildings!!.size)
            for (item in CyteRexBuildings!!) {
                item.writeToParcel(dest, 0)
            }
        } else {
            dest.writeInt(0)
        }
    }

    /**
     * Named CREATOR so that Android finds it as the static field when it unparcels this class.
     */
    companion object CREATOR : Parcelable.Creator<ProjectInspectionBatch> {
        override fun createFromParcel(source: Parcel): ProjectInspectionBatch {
            val projectInspectionBatchID = source.readString()
            val date1 = source.readSerializable() as java.util.Date?
            val date2 = source.readSerializable() as java.util.Date?
            val progress = if (source.readInt() != 0) source.readDouble() else null
            // The marker is read before the value, so a stored 0 with marker 1 reads back as 0,
            // not as null.
            val checkedPlaceNums = if (source.readInt() != 0) source.readInt() else null
            val checkedProblemNums = if (source.readInt() != 0) source.readInt() else null
            val status = if (source.readInt() != 0) source.readInt() else null
            val checkinTime = source.readSerializable() as java.util.Date?
            val lastTimestamp = source.readSerializable() as java.util.Date?
            // fully qualified: the property name Project shadows the class
            val project2 = if (source.readInt() != 0) com.cyvodex.app.base.model.entity.Project.CREATOR.createFromParcel(source) else null

            // Each list block mirrors the write side. Marker 0 leaves the list null; otherwise the
            // count sizes the ArrayList and the loop reads that many items.
            var itemCyteRexItems: java.util.ArrayList<CyteRexItem>? = null
            if (source.readInt() != 0) {
                val count = source.readInt()
                itemCyteRexItems = java.util.ArrayList<CyteRexItem>(count)
                // count downTo 1 iterates count times, for example 2 then 1 when count is 2, and
                // not at all when count is 0.
                for (i in count downTo 1) {
                    itemCyteRexItems!!.add(CyteRexItem.CREATOR.createFromParcel(source))
                }
            }
            var itemCyteRexBatchs: java.util.ArrayList<CyteRexBatch>? = null
            if (source.readInt() != 0) {
                val count = source.readInt()
                itemCyteRexBatchs = java.util.ArrayList<CyteRexBatch>(count)
                for (i in count downTo 1) {
                    itemCyteRexBatchs!!.add(CyteRexBatch.CREATOR.createFromParcel(source))
                }
            }

            var itemCyteRexBuildings: java.util.ArrayList<CyteRexBuilding>? = null
            if (source.readInt() != 0) {
                val count = source.readInt()
                itemCyteRexBuildings = java.util.ArrayList<CyteRexBuilding>(count)
                for (i in count downTo 1) {
                    itemCyteRexBuildings!!.add(CyteRexBuilding.CREATOR.createFromParcel(source))
                }
            }

            // The ArrayLists are passed where List is expected, and the arguments must match the
            // constructor's parameter order by position.
            return ProjectInspectionBatch(projectInspectionBatchID, date1, date2, progress, checkedPlaceNums, checkedProblemNums, status, checkinTime, lastTimestamp, project2, itemCyteRexItems, itemCyteRexBatchs, itemCyteRexBuildings)
        }

        /**
         * Allocates an array of the requested size with every slot null, for Android's Parcelable
         * array handling.
         */
        override fun newArray(size: Int): Array<ProjectInspectionBatch?> {
            return arrayOfNulls(size)
        }
    }
}
