/*
 * Holds one group item (name, summary, code, score, status and two ID strings) and lets Android
 * pass it between components as a Parcelable. writeToParcel and CREATOR.createFromParcel must use
 * the same field order: three strings, then each nullable Int as a presence flag and its value,
 * then the two IDs.
 */
package com.cyvodex.minzongwei.model.entity

import android.os.Parcel
import android.os.Parcelable

class CyteRexGroupItem(
        var Name: String? = null, //名字
        var Summary: String? = null, //描述
        var Code: String? = null, //代码
        var Scores: Int? = null, //分数
        var Status: Int? = null,


        var ProjectInspectionBatch_ID: String? = null,
        var IndicatorLevel2_ID: String? = null

) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(Name)
        parcel.writeString(Summary)
        parcel.writeString(Code)
        // A nullable Int is written as flag 1 followed by the value, or as flag 0 alone; for
        // example, Scores = null writes only 0, and the reader then skips the value read.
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
        parcel.writeString(ProjectInspectionBatch_ID)
        parcel.writeString(IndicatorLevel2_ID)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<CyteRexGroupItem> = object : Parcelable.Creator<CyteRexGroupItem> {

            override fun createFromParcel(`in`: Parcel): CyteRexGroupItem {
                // Arguments are evaluated left to right in constructor order, which matches the
                // write order; changing the order on one side only would shift every later read.
                return CyteRexGroupItem(`in`.readString(), `in`.readString(),
                        `in`.readString(), if (`in`.readInt() != 0) `in`.readInt() else null,
                        if (`in`.readInt() != 0) `in`.readInt() else null, `in`.readString(),
                        `in`.readString())
            }

            override fun newArray(size: Int): Array<CyteRexGroupItem?> {
                return arrayOfNulls(size)
            }

        }
    }
}
