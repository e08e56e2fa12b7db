/*
 * Describes one group item with a name, summary, code, scores, status and two linked IDs; Gson
 * fills it, and it is made Parcelable by hand. writeToParcel and createFromParcel must keep the
 * same field order, and each of the two nullable ints carries a 1 or 0 presence flag before its
 * value.
 */
package com.cyvodex.app.base.model.entity.extend

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class CyteRexGroupItem(

    @SerializedName("Name") var name: String? = null,

    @SerializedName("Summary") var summary: String? = null,

    @SerializedName("Code") var code: String? = null,

    @SerializedName("Scores") var scores: Int? = null,

    @SerializedName("Status") var status: Int? = null,

    @SerializedName("ProjectInspectionBatch_ID") var projectInspectionBatch_ID: String? = null,

    @SerializedName("IndicatorLevel2_ID") var indicatorLevel2_ID: String? = null
): Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(summary)
        parcel.writeString(code)
        // For example, a scores value of 80 writes 1 then 80, and null writes only 0. The reader's
        // readInt check mirrors this, so dropping the flag would shift every later read.
        if (scores != null) {
            parcel.writeInt(1)
            parcel.writeInt(scores!!)
        } else {
            parcel.writeInt(0)
        }

        if (status != null) {
            parcel.writeInt(1)
            parcel.writeInt(status!!)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(projectInspectionBatch_ID)
        parcel.writeString(indicatorLevel2_ID)
    }

    companion object CREATOR : Parcelable.Creator<CyteRexGroupItem> {
        /**
         * Arguments are read by position in constructor order, which matches the write order
         * above.
         */
        override fun createFromParcel(parcel: Parcel): CyteRexGroupItem {
            return CyteRexGroupItem(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() != 0) {
                    parcel.readInt()
                } else {
                    null
                },
                if (parcel.readInt() != 0) {
                    parcel.readInt()
                } else {
                    null
                },
                parcel.readString(),
                parcel.readString()
            )
        }

        /**
         * Android uses this to allocate typed arrays when it unparcels lists.
         */
        override fun newArray(size: Int): Array<CyteRexGroupItem?> {
            return arrayOfNulls(size)
        }
    }
}
