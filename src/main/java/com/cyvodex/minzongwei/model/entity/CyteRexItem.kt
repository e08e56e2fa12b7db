/*
 * Holds a record of scores, status, check times, reorganize and recheck details, the accounts
 * involved and three lists of CommonFile, and converts it to and from an Android Parcel.
 * writeToParcel writes every property in a fixed sequence, and the nested Creator reads the same
 * sequence back and passes the values to the constructor. Nested Parcelables write their own bytes
 * inline, and the Creator reads them back through their CREATOR. Any change to one side's order
 * must be made on the other side too, because the parcel carries no field names and a single
 * misplaced read shifts every value after it.
 */
package com.cyvodex.minzongwei.model.entity

import android.os.Parcel
import android.os.Parcelable
import java.util.Date

/**
 * Every property is a nullable var defaulting to null, so an instance can be built with any subset
 * of values. The data class derives equals, hashCode, toString and copy from all 26 constructor
 * properties, including the nested objects and lists.
 */
data class CyteRexItem(
        var id: Int? = null,
        var CyteRexItem_ID: String? = null,
        var Scores: Int? = null,
        var Status: Int? = null,
        var CheckinTime: Date? = null,
        var Summary: String? = null,
        var Inspector: Account? = null,
        var Place: Place? = null,
        var DataMap_ID: String? = null,
        var ProjectInspectionBatch: ProjectInspectionBatch? = null,
        var CyteRexBatch: CyteRexBatch? = null,
        var IndicatorLevel2: IndicatorLevel2? = null,
        var SummaryVoice: String? =null,
        var CheckTime: String?=null,
        var ReorganizeRequest: String?=null,
        var ReorganizeDeadline: String?=null,
        var ReorganizeContent: String?=null,
        var ReorganizeTime: String?=null,
        var Reorganizer: Account? = null,
        var RecheckContent: String? = null,
        var RecheckTime: String? = null,
        var Rechecker: Account? = null,
        var Reviewer: Account? = null,
        var CommonFilesOfCheck: List<CommonFile>?=null,
        var CommonFilesOfRecheck: List<CommonFile>?=null,
        var CommonFilesOfReorganize: List<CommonFile>?=null) : BaseEntity(), Parcelable {
    // Nullable values are preceded by a presence flag: 1 = value follows, 0 = null
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The !! is needed because a mutable property cannot be smart-cast after the null check.
        // For example, id = 7 writes the ints 1, 7, and a null id writes a single 0.
        if (id != null) {
            parcel.writeInt(1)
            parcel.writeInt(id!!)
        } else {
            parcel.writeInt(0)
        }
        // writeString accepts null itself, so strings get no presence flag of their own.
        parcel.writeString(CyteRexItem_ID)
        if (Scores != null) {
            parcel.writeInt(1)
            parcel.writeInt(Scores!!)
        } else {
            parcel.writeInt(0)
        }
        if (Status != null) {
            parcel.writeInt(1)
            parcel.writeInt(Status!!)
        } else {
            parcel.writeInt(0)
        }
        // A Date goes through Java serialization, which also encodes null. It is read back with
        // readSerializable.
        parcel.writeSerializable(CheckinTime)
        parcel.writeString(Summary)
        if (Inspector != null) {
            parcel.writeInt(1)
            // The Account's bytes follow its flag directly. Its CREATOR must consume exactly what
            // its writeToParcel produced, or every later field is read from the wrong offset.
            Inspector!!.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        if (Place != null) {
            parcel.writeInt(1)
            Place!!.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(DataMap_ID)
        if (ProjectInspectionBatch != null) {
            parcel.writeInt(1)
            ProjectInspectionBatch!!.writeToParcel(parcel,0)
        } else {
            parcel.writeInt(0)
        }
        if (CyteRexBatch != null) {
            parcel.writeInt(1)
            CyteRexBatch!!.writeToParcel(parcel,0)
        } else {
            parcel.writeInt(0)
        }
        if (IndicatorLevel2 != null) {
            parcel.writeInt(1)
            IndicatorLevel2!!.writeToParcel(parcel,0)
        } else {
            parcel.writeInt(0)
        }
        // These six strings must stay in the same order as the six readString calls in
        // createFromParcel.
        parcel.writeString(SummaryVoice)
        parcel.writeString(CheckTime)
        parcel.writeString(ReorganizeRequest)
        parcel.writeString(ReorganizeDeadline)
        parcel.writeString(ReorganizeContent)
        parcel.writeString(ReorganizeTime)
        if (Reorganizer != null) {
            parcel.writeInt(1)
            Reorganizer!!.writeToParcel(parcel,0)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(RecheckContent)
        parcel.writeString(RecheckTime)
        if (Rechecker != null) {
            parcel.writeInt(1)
            Rechecker!!.writeToParcel(parcel,0)
        } else {
            parcel.writeInt(0)
        }
        if (Reviewer != null) {
            parcel.writeInt(1)
            Reviewer!!.writeToParcel(parcel,0)
        } else {
            parcel.writeInt(0)
        }
        // A list is written as the flag 1, then its size, then each element inline. Two files
        // produce 1, 2, file1, file2. An empty list produces 1, 0 and reads back as an empty list,
        // not as null.
        if (CommonFilesOfCheck != null) {
            parcel.writeInt(1)
            parcel.writeInt(CommonFilesOfCheck!!.size)
            CommonFilesOfCheck!!.forEach {
                it.writeToParcel(parcel,0)
            }
        } else {
            parcel.writeInt(0)
        }
        if (CommonFilesOfRecheck != null) {
            parcel.writeInt(1)
            parcel.writeInt(CommonFilesOfRecheck!!.size)
            CommonFilesOfRecheck!!.forEach {
                it.writeToParcel(parcel,0)
            }
        } else {
            parcel.writeInt(0)
        }
        if (CommonFilesOfReorganize != null) {
            parcel.writeInt(1)
            parcel.writeInt(CommonFilesOfReorganize!!.size)
            CommonFilesOfReorganize!!.forEach {
                it.writeToParcel(parcel,0)
            }
        } else {
            parcel.writeInt(0)
        }

    }

    /**
     * Returns 0 because nothing written here is flagged as a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }
    /**
     * Reads the values in exactly the order writeToParcel wrote them and builds a new instance. It
     * is reached through the companion CREATOR.
     */
    class Creator : Parcelable.Creator<CyteRexItem> {
        override fun createFromParcel(parcel: Parcel): CyteRexItem {
            var id: Int? = null
            // Any nonzero flag counts as present, although the writer only ever writes 1.
            if (parcel.readInt()!=0){
                 id = parcel.readInt()
            }
            val CyteRexItem_ID: String? = parcel.readString()
            var Scores: Int? = null
            if (parcel.readInt()!=0){
                 Scores = parcel.readInt()
            }
            var Status: Int? = null
            if (parcel.readInt()!=0){
                Status =  parcel.readInt()
            }
            // A null written by writeSerializable reads back as null. The cast throws
            // ClassCastException if the stream holds some other type.
            val CheckinTime: Date? = parcel.readSerializable() as Date?
            val Summary: String? = parcel.readString()
            var Inspector: Account? = null
            if (parcel.readInt()!=0){
                 Inspector = Account.CREATOR.createFromParcel(parcel)
            }
            // The local is named place in lower case, unlike its neighbours. A local called Place
            // would shadow the class in the Place.CREATOR call below.
            var place: Place? = null
            if (parcel.readInt()!=0){
                 place = Place.CREATOR.createFromParcel(parcel)
            }
            val DataMap_ID: String? = parcel.readString()
            var projectInspectionBatch: ProjectInspectionBatch? = null
            if (parcel.readInt()!=0){
                projectInspectionBatch = ProjectInspectionBatch.CREATOR.createFromParcel(parcel)
            }
            var cyteRexBatch: CyteRexBatch? = null
            if (parcel.readInt()!=0){
                cyteRexBatch = CyteRexBatch.CREATOR.createFromParcel(parcel)
            }
            var indicatorLevel2: IndicatorLevel2? = null
            if (parcel.readInt()!=0){
                indicatorLevel2 = IndicatorLevel2.CREATOR.createFromParcel(parcel)
            }
            val SummaryVoice: String?= parcel.readString()
            val CheckTime: String?= parcel.readString()
            val ReorganizeRequest: String?= parcel.readString()
            val ReorganizeDeadline: String?= parcel.readString()
            val ReorganizeContent: String?= parcel.readString()
            val ReorganizeTime: String?= parcel.readString()
            var Reorganizer: Account? = null
            if (parcel.readInt()!=0){
                Reorganizer = Account.CREATOR.createFromParcel(parcel)
            }
            val RecheckContent: String?= parcel.readString()
            val RecheckTime: String?= parcel.readString()
            var Rechecker: Account? = null
            if (parcel.readInt()!=0){
                Rechecker = Account.CREATOR.createFromParcel(parcel)
            }
            var Reviewer: Account? = null
            if (parcel.readInt()!=0){
                Reviewer = Account.CREATOR.createFromParcel(parcel)
            }
            // The local is declared as List, but after it is assigned an ArrayList the compiler
            // smart-casts it, which allows add below. The list is presized to the count that was
            // read.
            var CommonFilesOfCheck: List<CommonFile>? = null
            if (parcel.readInt()!=0){
                val CommonFilesCount=parcel.readInt()
                CommonFilesOfCheck = ArrayList<CommonFile>(CommonFilesCount)
                // The loop runs count times and ignores the index. A count of 0 reads no elements
                // and leaves an empty list.
                for (i in CommonFilesCount downTo 1){
                    CommonFilesOfCheck.add(CommonFile.CREATOR.createFromParcel(parcel))
                }
            }
            var CommonFilesOfRecheck: List<CommonFile>? = null
            if (parcel.readInt()!=0){
                val CommonFilesCount=parcel.readInt()
                CommonFilesOfRecheck = ArrayList<CommonFile>(CommonFilesCount)
                for (i in CommonFilesCount downTo 1){
                    CommonFilesOfRecheck.add(CommonFile.CREATOR.createFromParcel(parcel))
                }
            }
            var CommonFilesOfReorganize: List<CommonFile>? = null
            if (parcel.readInt()!=0){
                val CommonFilesCount=parcel.readInt()
                CommonFilesOfReorganize = ArrayList<CommonFile>(CommonFilesCount)
                for (i in CommonFilesCount downTo 1){
                    CommonFilesOfReorganize.add(CommonFile.CREATOR.createFromParcel(parcel))
                }
            }
            // The arguments are positional and many share the type String?. Swapping two of them
            // would still compile but would put values into the wrong properties, so the order
            // must follow the constructor declaration.
            return CyteRexItem(id,CyteRexItem_ID,Scores,Status,CheckinTime,Summary,Inspector,place,DataMap_ID,projectInspectionBatch,cyteRexBatch,indicatorLevel2,SummaryVoice,
                    CheckTime,ReorganizeRequest,ReorganizeDeadline,ReorganizeContent,ReorganizeTime,Reorganizer,RecheckContent,RecheckTime,Rechecker,Reviewer,CommonFilesOfCheck,CommonFilesOfRecheck,CommonFilesOfReorganize)
        }

        /**
         * Supplies an array of nulls that Parcel's typed-array reads then fill in.
         */
        override fun newArray(size: Int): Array<CyteRexItem?> {
            return arrayOfNulls(size)
        }

    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CyteRexItem> = Creator()
    }
}
