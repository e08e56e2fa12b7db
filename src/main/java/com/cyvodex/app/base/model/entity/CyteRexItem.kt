package com.cyvodex.app.base.model.entity

import android.os.Parcel
import android.os.Parcelable
import java.util.Date

data class CyteRexItem(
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
    var SummaryVoice: String? = null,
    //检查项
    var CheckTime: String? = null,
    //整改项
    var ReorganizeRequest: String? = null,
    var ReorganizeDeadline: String? = null,
    var ReorganizeContent: String? = null,
    var ReorganizeTime: String? = null,
    var Reorganizer: Account? = null,
    //复查项
    var RecheckContent: String? = null,
    var RecheckTime: String? = null,
    var Rechecker: Account? = null,
    //验收项
    var Reviewer: Account? = null,
    var CommonFilesOfCheck: List<CommonFile>? = null,
    var CommonFilesOfRecheck: List<CommonFile>? = null,
    var CommonFilesOfReorganize: List<CommonFile>? = null
) : BaseEntity(), Parcelable {

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<CyteRexItem> {
            // Reads must follow the exact order and types that writeToParcel uses. Adding,
            // removing or reordering a property on one side only shifts every later read.
            override fun createFromParcel(parcel: Parcel) = CyteRexItem(
                parcel.readString(),
                if (parcel.readInt() != 0) parcel.readInt() else null,
                if (parcel.readInt() != 0) parcel.readInt() else null,
                parcel.readSerializable() as Date?,
                parcel.readString(),
                if (parcel.readInt() != 0) Account.CREATOR.createFromParcel(parcel) else null,
                if (parcel.readInt() != 0) Place.CREATOR.createFromParcel(parcel) else null,
                parcel.readString(),
                if (parcel.readInt() != 0) ProjectInspectionBatch.CREATOR.createFromParcel(parcel) else null,
                if (parcel.readInt() != 0) CyteRexBatch.CREATOR.createFromParcel(parcel) else null,
                if (parcel.readInt() != 0) IndicatorLevel2.CREATOR.createFromParcel(parcel) else null,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() != 0) Account.CREATOR.createFromParcel(parcel) else null,
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() != 0) Account.CREATOR.createFromParcel(parcel) else null,
                if (parcel.readInt() != 0) Account.CREATOR.createFromParcel(parcel) else null,
                if (parcel.readInt() != 0) {
                    // The loop consumes exactly count elements. This keeps the stream aligned for
                    // the next list.
                    var count = parcel.readInt()
                    val temp = ArrayList<CommonFile>(count)
                    while (count != 0) {
                        temp.add(CommonFile.CREATOR.createFromParcel(parcel))
                        count--
                    }
                    temp
                } else null,
                if (parcel.readInt() != 0) {
                    var count = parcel.readInt()
                    val temp = ArrayList<CommonFile>(count)
                    while (count != 0) {
                        temp.add(CommonFile.CREATOR.createFromParcel(parcel))
                        count--
                    }
                    temp
                } else null,
                if (parcel.readInt() != 0) {
                    var count = parcel.readInt()
                    val temp = ArrayList<CommonFile>(count)
                    while (count != 0) {
                        temp.add(CommonFile.CREATOR.createFromParcel(parcel))
                        count--
                    }
                    temp
                } else null
            )

            override fun newArray(size: Int) = arrayOfNulls<CyteRexItem>(size)
        }

    }

    /**
     * No file descriptors are written, so 0 is returned.
     */
    override fun describeContents(): Int = 0

    /**
     * Only the constructor properties are written, and nothing is written for BaseEntity.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(CyteRexItem_ID)
        // Scores = 5 writes 1 then 5, and null writes only 0. This is why the reader checks the
        // flag before reading the value.
        Scores?.also {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: parcel.writeInt(0)
        Status?.also {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: parcel.writeInt(0)
        // The Date goes through Java serialization, which carries null by itself, so no flag is
        // written here.
        parcel.writeSerializable(CheckinTime)
        parcel.writeString(Summary)
        // Nested objects are written without a class name, so the reader rebuilds them with that
        // type's own CREATOR. The flag 0 means null and 1 means an object follows.
        Inspector?.also {
            parcel.writeInt(1)
            it.writeToParcel(parcel, 0)
        } ?: parcel.writeInt(0)
        Place?.also {
            parcel.writeInt(1)
            it.writeToParcel(parcel, 0)
        } ?: parcel.writeInt(0)
        parcel.writeString(DataMap_ID)
        ProjectInspectionBatch?.also {
            parcel.writeInt(1)
            it.writeToParcel(parcel, 0)
        } ?: parcel.writeInt(0)
        CyteRexBatch?.also {
            parcel.writeInt(1)
            it.writeToParcel(parcel, 0)
        } ?: parcel.writeInt(0)
        IndicatorLevel2?.also {
            parcel.writeInt(1)
            it.writeToParcel(parcel, 0)
        } ?: parcel.writeInt(0)
        parcel.writeString(SummaryVoice)
        parcel.writeString(CheckTime)
        parcel.writeString(ReorganizeRequest)
        parcel.writeString(ReorganizeDeadline)
        parcel.writeString(ReorganizeContent)
        parcel.writeString(ReorganizeTime)
        Reorganizer?.also {
            parcel.writeInt(1)
            it.writeToParcel(parcel, 0)
        } ?: parcel.writeInt(0)
        parcel.writeString(RecheckContent)
        parcel.writeString(RecheckTime)
        Rechecker?.also {
            parcel.writeInt(1)
            it.writeToParcel(parcel, 0)
        } ?: parcel.writeInt(0)
        Reviewer?.also {
            parcel.writeInt(1)
            it.writeToParcel(parcel, 0)
        } ?: parcel.writeInt(0)
        // A list is written as a flag, then its size, then each element in order. For example, two
        // files become 1, 2, file, file, and null becomes just 0. An empty list writes 1, 0 and
        // comes back empty rather than null.
        CommonFilesOfCheck?.also {
            parcel.writeInt(1)
            parcel.writeInt(it.size)
            it.forEach {
                it.writeToParcel(parcel, 0)
            }
        } ?: parcel.writeInt(0)
        CommonFilesOfRecheck?.also {
            parcel.writeInt(1)
            parcel.writeInt(it.size)
            it.forEach {
                it.writeToParcel(parcel, 0)
            }
        } ?: parcel.writeInt(0)
        CommonFilesOfReorganize?.also {
            parcel.writeInt(1)
            parcel.writeInt(it.size)
            it.forEach {
                it.writeToParcel(parcel, 0)
            }
        } ?: parcel.writeInt(0)
    }
}
