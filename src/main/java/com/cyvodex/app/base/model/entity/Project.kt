/*
 * Holds one project record that Gson fills from the JSON keys named in the @SerializedName
 * annotations, and that Android can pass between components as a Parcelable; LastTimestamp and
 * ProjectInspectionBatchs carry no annotation, so Gson matches them by their field names as
 * written. writeToParcel flattens every property in a fixed order, nesting Organization, Indicator
 * and each ProjectInspectionBatch through their own writeToParcel. CREATOR.createFromParcel reads
 * that same sequence back to build a new Project. The two methods share nothing but the Parcel's
 * read position, so a property added, removed or reordered in one must change identically in the
 * other, or every later read lands on the wrong data. equals, hashCode and toString cover all
 * fourteen properties.
 */
package com.cyvodex.app.base.model.entity

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * 项目实体类
 *
 */
data class Project(
        //主键
        @SerializedName("Project_ID") var project_ID: String? = null,
        //主题名称
        @SerializedName("Name") var name: String? = null,
        //描述
        @SerializedName("Description") var description: String? = null,
        //项目类型
        @SerializedName("TypeCode") var typeCode: Int? = null,
        //项目类型描述
        @SerializedName("TypeDesc") var typeDesc: String? = null,
        //开始日期
        @SerializedName("Date1") var date1: java.util.Date? = null,
        //结束日期
        @SerializedName("Date2") var date2: java.util.Date? = null,
        //进度 百分比
        @SerializedName("Progress") var progress: Double? = null,
        //状态
        @SerializedName("Status") var status: Int? = null,
        //签到时间
        @SerializedName("CheckinTime") var checkinTime: java.util.Date? = null,
        //最后更新时间戳
        var LastTimestamp: java.util.Date? = null,
        //所属机构
        @SerializedName("Organization") var organization: Organization? = null,
        //所属指标小项
        @SerializedName("Indicator") var indicator: Indicator? = null,
        //项目下的计划月份
        var ProjectInspectionBatchs: java.util.ArrayList<ProjectInspectionBatch>? = null

) : BaseEntity(), Parcelable {

        /**
         * Returns 0 because no property is a file descriptor that would need special parcel
         * handling.
         */
        override fun describeContents(): Int {
                return 0
        }

        /**
         * Strings are written directly, and dates go through serialization. Nullable numbers and
         * nested objects get a leading int marker, 1 for present and 0 for null, and the value
         * follows only when present. For example, typeCode = 5 writes 1 then 5, while a null
         * typeCode writes only 0.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeString(project_ID)
                dest.writeString(name)
                dest.writeString(description)
                if (typeCode != null) {
                        dest.writeInt(1)
                        dest.writeInt(typeCode!!)
                } else {
                        dest.writeInt(0)
                }

                dest.writeString(typeDesc)
                // writeSerializable accepts null and readSerializable returns it as null, so dates
                // need no separate marker.
                dest.writeSerializable(date1)
                dest.writeSerializable(date2)
                if (progress != null) {
                        dest.writeInt(1)
                        dest.writeDouble(progress!!)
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
                // Nested objects are written inline with flags 0 rather than the caller's flags.
                // The reader rebuilds them through the matching CREATOR, so the result holds new
                // instances, not the originals.
                if (organization != null) {
                        dest.writeInt(1)
                        organization!!.writeToParcel(dest, 0)
                } else {
                        dest.writeInt(0)
                }

                if (indicator != null) {
                        dest.writeInt(1)
                        indicator!!.writeToParcel(dest, 0)
                } else {
                        dest.writeInt(0)
                }
                // Lists are written as a marker, then the size, then each item, so an empty list
                // (1, 0) stays distinct from a null list (0) after reading.
                if (ProjectInspectionBatchs != null) {
                        dest.writeInt(1)
                        dest.writeInt(ProjectInspectionBatchs!!.size)
                        for (item in ProjectInspectionBatchs!!) {
                                item.writeToParcel(dest, 0)
                        }
                } else {
                        dest.writeInt(0)
                }
        }

        /**
         * Compares all fourteen properties in declaration order and returns false at the first
         * difference. Dates compare by their millisecond value, and the batch list compares
         * element by element using each batch's own equals.
         */
        override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is Project) return false

                if (project_ID != other.project_ID) return false
                if (name != other.name) return false
                if (description != other.description) return false
                if (typeCode != other.typeCode) return false
                if (typeDesc != other.typeDesc) return false
                if (date1 != other.date1) return false
                if (date2 != other.date2) return false
                if (progress != other.progress) return false
                if (status != other.status) return false
                if (checkinTime != other.checkinTime) return false
                if (LastTimestamp != other.LastTimestamp) return false
                if (organization != other.organization) return false
                if (indicator != other.indicator) return false
                if (ProjectInspectionBatchs != other.ProjectInspectionBatchs) return false

                return true
        }

        /**
         * Combines the same properties as equals, using 0 for null, so equal projects always get
         * the same hash. Each step multiplies by 31 and adds the next hash, with Int overflow
         * wrapping silently. A Project whose only non-null property is project_ID, with hash h,
         * yields h × 31^13.
         */
        override fun hashCode(): Int {
                var result = project_ID?.hashCode() ?: 0
                result = 31 * result + (name?.hashCode() ?: 0)
                result = 31 * result + (description?.hashCode() ?: 0)
                result = 31 * result + (typeCode?.hashCode() ?: 0)
                result = 31 * result + (typeDesc?.hashCode() ?: 0)
                result = 31 * result + (date1?.hashCode() ?: 0)
                result = 31 * result + (date2?.hashCode() ?: 0)
                result = 31 * result + (progress?.hashCode() ?: 0)
                result = 31 * result + (status?.hashCode() ?: 0)
                result = 31 * result + (checkinTime?.hashCode() ?: 0)
                result = 31 * result + (LastTimestamp?.hashCode() ?: 0)
                result = 31 * result + (organization?.hashCode() ?: 0)
                result = 31 * result + (indicator?.hashCode() ?: 0)
                result = 31 * result + (ProjectInspectionBatchs?.hashCode() ?: 0)
                return result
        }

        /**
         * The labels use the JSON key spellings rather than the Kotlin property names, and nested
         * objects print through their own toString.
         */
        override fun toString(): String {
                return "Project(Project_ID=$project_ID, Name=$name, Description=$description, TypeCode=$typeCode, TypeDesc=$typeDesc, Date1=$date1, Date2=$date2, Progress=$progress, Status=$status, CheckinTime=$checkinTime, LastTimestamp=$LastTimestamp, Organization=$organization, Indicator=$indicator, ProjectInspectionBatchs=$ProjectInspectionBatchs)"
        }

        /**
         * Naming the companion CREATOR exposes it as the static CREATOR field that Android looks
         * up when it unparcels a Project.
         */
        companion object CREATOR : Parcelable.Creator<Project> {
                /**
                 * Reads fields in exactly the order writeToParcel wrote them. Each marker int
                 * decides whether a value follows, so a skipped or extra read shifts every field
                 * after it.
                 */
                override fun createFromParcel(source: Parcel): Project {
                        val project_ID = source.readString()
                        val name = source.readString()
                        val description = source.readString()
                        // A nonzero marker means the value follows. A marker of 0 means nothing
                        // was written, and the property is null.
                        val trimTypeCode = if (source.readInt() != 0) source.readInt() else null
                        val typeDesc = source.readString()
                        // The cast targets a nullable Date, so a null written for the date reads
                        // back as null instead of failing the cast.
                        val date1 = source.readSerializable() as java.util.Date?
                        val date2 = source.readSerializable() as java.util.Date?
                        val progress = if (source.readInt() != 0) source.readDouble() else null
                        val status = if (source.readInt() != 0) source.readInt() else null
                        val checkinTime = source.readSerializable() as java.util.Date?
                        val lastTimestamp = source.readSerializable() as java.util.Date?
                        // fully qualified: the property names Organization and Indicator shadow the classes
                        val organization2 = if (source.readInt() != 0) com.cyvodex.app.base.model.entity.Organization.CREATOR.createFromParcel(source) else null
                        val indicator2 = if (source.readInt() != 0) com.cyvodex.app.base.model.entity.Indicator.CREATOR.createFromParcel(source) else null

                        // A marker of 0 leaves the list null. Otherwise the next int is the item
                        // count, which also sizes the ArrayList.
                        var itemProjectInspectionBatchs: java.util.ArrayList<ProjectInspectionBatch>? = null
                        if (source.readInt() != 0) {
                                val count = source.readInt()
                                itemProjectInspectionBatchs = java.util.ArrayList<ProjectInspectionBatch>(count)
                                // Runs count times, from count down to 1. With count 3 it reads
                                // three batches, and with 0 it reads none.
                                for (i in count downTo 1) {
                                        itemProjectInspectionBatchs!!.add(ProjectInspectionBatch.CREATOR.createFromParcel(source))
                                }
                        }

                        // Positional arguments must follow the constructor's parameter order. The
                        // local names differ from the property names, but each one holds the value
                        // read for that position.
                        return Project(project_ID, name, description, trimTypeCode, typeDesc, date1, date2, progress, status, checkinTime, lastTimestamp, organization2, indicator2, itemProjectInspectionBatchs)
                }

                /**
                 * Allocates the typed array that Android needs for Parcelable arrays, with every
                 * slot starting as null.
                 */
                override fun newArray(size: Int): Array<Project?> {
                        return arrayOfNulls(size)
                }

        }
}
