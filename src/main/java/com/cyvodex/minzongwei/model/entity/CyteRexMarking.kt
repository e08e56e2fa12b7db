/*
 * Holds a scoring record: its score, status, check-in time, linked indicator, inspector, item and
 * attached files. It can be flattened into a Parcel and rebuilt from one. Each nested object is
 * written after a presence flag by calling its own writeToParcel, and read back through that
 * type's CREATOR. Because of this, those types' layouts are part of this one and must stay in
 * step. The file list is written as a flag, a count, then each file in turn.
 */
package com.cyvodex.minzongwei.model.entity

import android.os.Parcel
import android.os.Parcelable
import java.util.Date

/**
 * 场所质量调查 打分
 */
class CyteRexMarking(
        var CyteRexMarking_ID: String? = null,
        var Code: String? = null,
        var Name: String? = null,
        var Summary: String? = null,
        var Score: Int? = null,
        var Status: Int? = null,
        var CheckinTime: Date? = null,

        var IndicatorLevel3: IndicatorLevel3? = null,
        var Inspector: Account? = null,
        var CyteRexItem: CyteRexItem? = null,
        var CommonFiles: List<CommonFile>? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(CyteRexMarking_ID)
        parcel.writeString(Code)
        parcel.writeString(Name)
        parcel.writeString(Summary)
        if (Score != null) {
            parcel.writeInt(1)
            parcel.writeInt(Score!!)
        } else {
            parcel.writeInt(0)
        }
        if (Status != null) {
            parcel.writeInt(1)
            parcel.writeInt(Status!!)
        } else {
            parcel.writeInt(0)
        }


        // The date is written as a Serializable, and createFromParcel reads it back by casting to
        // Date?.
        parcel.writeSerializable(CheckinTime)


        // The nested object's fields follow inline after flag 1; 0 is always passed as flags,
        // whatever the caller gave.
        if (IndicatorLevel3 != null) {
            parcel.writeInt(1)
            IndicatorLevel3?.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }


        if (Inspector != null) {
            parcel.writeInt(1)
            Inspector?.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }

        if (CyteRexItem != null) {
            parcel.writeInt(1)
            CyteRexItem?.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }

        // For example, two files write 1, 2, fileA, fileB, while null writes only 0. An empty list
        // writes 1, 0 and is read back as an empty list, not as null.
        if (CommonFiles != null) {
            parcel.writeInt(1)
            parcel.writeInt(CommonFiles!!.size)
            for (item in CommonFiles!!) {
                item.writeToParcel(parcel, 0)
            }
        } else {
            parcel.writeInt(0)
        }
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<CyteRexMarking> = object : Parcelable.Creator<CyteRexMarking> {

            @Suppress("UNCHECKED_CAST")
            override fun createFromParcel(`in`: Parcel): CyteRexMarking {

                val CyteRexMarking_ID = `in`.readString()

                val Code = `in`.readString()

                val Name = `in`.readString()

                val Summary = `in`.readString()
                val Score = if (`in`.readInt() != 0) `in`.readInt() else null
                val Status = if (`in`.readInt() != 0) `in`.readInt() else null

                // The cast accepts a Date or null; any other serialized type would throw
                // ClassCastException here.
                val CheckinTime = `in`.readSerializable() as Date?

                val indicatorLevel3 = if (`in`.readInt() != 0) IndicatorLevel3.CREATOR.createFromParcel(`in`) else null
                // Each nested read tests its flag first, in the same order as the writes:
                // indicator, inspector, then item.
                val Inspector = if (`in`.readInt() != 0) Account.CREATOR.createFromParcel(`in`) else null
                val cyteRexItem = if (`in`.readInt() != 0) CyteRexItem.CREATOR.createFromParcel(`in`) else null

                var CommonFiles: MutableList<CommonFile>? = null
                if (`in`.readInt() != 0) {
                    // i starts at the stored count and counts down to zero, so exactly that many
                    // CommonFile records are consumed; the list is presized to that count.
                    var i = `in`.readInt()
                    CommonFiles = ArrayList(i)
                    while (i != 0) {
                        CommonFiles.add(CommonFile.CREATOR.createFromParcel(`in`))
                        i--
                    }
                }




                // Arguments are passed by position, so they must follow the constructor's
                // parameter order.
                return CyteRexMarking(CyteRexMarking_ID, Code, Name, Summary,
                        Score, Status, CheckinTime, indicatorLevel3, Inspector, cyteRexItem, CommonFiles)
            }

            override fun newArray(size: Int): Array<CyteRexMarking?> {
                return arrayOfNulls(size)
            }

        }
    }
}
