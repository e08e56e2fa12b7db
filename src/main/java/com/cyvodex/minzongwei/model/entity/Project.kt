/*
 * Project holds one project's fields together with its organization, indicator and inspection
 * batches, and can be flattened into an Android Parcel and rebuilt from it. writeToParcel and
 * Creator.createFromParcel must walk the fields in exactly the same order. Nullable numbers and
 * nested objects get a 1/0 presence flag first, so the reader knows whether a value follows.
 */
package com.cyvodex.minzongwei.model.entity

import android.os.Parcel
import android.os.Parcelable
import java.util.Date

data class Project(
    var id: Int? = null,
    var Project_ID: String? = null,
    var Name: String? = null,
    var Description: String? = null,
    var TypeCode: Int? = null,
    var TypeDesc: String? = null,
    var Date1: Date? = null,
    var Date2: Date? = null,
    var Progress: Double? = null,
    var Status: Int? = null,
    var CheckinTime: Date? = null,
    var LastTimestamp: Date? = null,
    var Organization: Organization? = null,
    var Indicator: Indicator? = null,
    var ProjectInspectionBatchs: ArrayList<ProjectInspectionBatch>? = null,
)
    :BaseEntity(),Parcelable{

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Every later read depends on this order. Reordering or adding a field here without the same
     * change in createFromParcel shifts all the values that come after it.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A nullable Int cannot be written directly. For example, id=5 writes 1 then 5, while a
        // null id writes a single 0.
        if(id!=null){
            parcel.writeInt(1)
            parcel.writeInt(id!!)
        }else{
            parcel.writeInt(0)
        }
        parcel.writeString(Project_ID)
        parcel.writeString(Name)
        parcel.writeString(Description)
        if(TypeCode!=null){
            parcel.writeInt(1)
            parcel.writeInt(TypeCode!!)
        }else{
            parcel.writeInt(0)
        }
        parcel.writeString(TypeDesc)
        // writeSerializable accepts a null Date, so the dates need no presence flag.
        parcel.writeSerializable(Date1)
        parcel.writeSerializable(Date2)
        if(Progress!=null){
            parcel.writeInt(1)
            parcel.writeDouble(Progress!!)
        }else{
            parcel.writeInt(0)
        }
        if(Status!=null){
            parcel.writeInt(1)
            parcel.writeInt(Status!!)
        }else{
            parcel.writeInt(0)
        }
        parcel.writeSerializable(CheckinTime)
        parcel.writeSerializable(LastTimestamp)
        if(Organization!=null){
            parcel.writeInt(1)
            // Nested objects are written inline by their own writeToParcel. The reader rebuilds
            // each one through its CREATOR at the same position.
            Organization!!.writeToParcel(parcel,0)
        }else{
            parcel.writeInt(0)
        }
        if(Indicator!=null){
            parcel.writeInt(1)
            Indicator!!.writeToParcel(parcel,0)
        }else{
            parcel.writeInt(0)
        }
        // The list takes a flag, then a count, then the elements. Two batches write 1, 2 and then
        // two batch records. A null list writes only 0, while an empty list writes 1, 0 and is
        // read back as an empty list rather than null.
        if(ProjectInspectionBatchs!=null){
            parcel.writeInt(1)
            parcel.writeInt(ProjectInspectionBatchs!!.size)
            ProjectInspectionBatchs!!.forEach {
                it.writeToParcel(parcel,0)
            }
        }else{
            parcel.writeInt(0)
        }

    }

    class Creator:Parcelable.Creator<Project>{
        override fun createFromParcel(parcel: Parcel): Project {
            // The flag is read first, and the value is read only when the flag is nonzero,
            // matching the writer.
            val id=if(parcel.readInt()!=0)parcel.readInt() else null
            val Project_ID=parcel.readString()
            val Name=parcel.readString()
            val Description=parcel.readString()
            val TypeCode=if(parcel.readInt()!=0)parcel.readInt() else null
            val TypeDesc=parcel.readString()
            val Date1=parcel.readSerializable() as Date?
            val Date2=parcel.readSerializable() as Date?
            val Progress=if(parcel.readInt()!=0)parcel.readDouble() else null
            val Status=if(parcel.readInt()!=0)parcel.readInt() else null
            val CheckinTime=parcel.readSerializable() as Date?
            val LastTimestamp=parcel.readSerializable() as Date?
            val organization= if(parcel.readInt()!=0) Organization.CREATOR.createFromParcel(parcel) else null
            val indicator=if(parcel.readInt()!=0) Indicator.CREATOR.createFromParcel(parcel) else null
            var projectInspectionBatchs:ArrayList<ProjectInspectionBatch>?=null
            if(parcel.readInt()!=0){
                val size=parcel.readInt()
                projectInspectionBatchs=ArrayList(size)
                // The loop counts down from size and adds one batch per step, so exactly size
                // records are consumed.
                var i=size
                while(i!=0){
                    projectInspectionBatchs.add(ProjectInspectionBatch.CREATOR.createFromParcel(parcel))
                    i--
                }
            }
            return Project(
                id,Project_ID,Name,Description,TypeCode,TypeDesc,Date1,Date2,Progress
                ,Status,CheckinTime,LastTimestamp,organization,indicator,projectInspectionBatchs
            )
        }

        override fun newArray(size: Int): Array<Project?> {
            return arrayOfNulls(size)
        }
    }

    companion object{
        @JvmField
        val CREATOR=Creator()
    }
}
