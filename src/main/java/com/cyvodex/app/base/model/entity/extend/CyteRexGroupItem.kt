package com.cyvodex.app.base.model.entity.extend

import android.os.Parcel
import android.os.Parcelable

class CyteRexGroupItem(

    var Name: String? = null,

    var Summary: String? = null,

    var Code: String? = null,

    var Scores: Int? = null,

    var Status: Int? = null,

    var ProjectInspectionBatch_ID: String? = null,

    var IndicatorLevel2_ID: String? = null
): Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Field order here must match the reads in createFromParcel; reordering either side misreads
     * every later field.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(Name)
        parcel.writeString(Summary)
        parcel.writeString(Code)
        // A nullable Int is written as a 1/0 presence flag, followed by the value only when
        // present, so null survives the round trip.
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

    companion object CREATOR : Parcelable.Creator<CyteRexGroupItem> {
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

        override fun newArray(size: Int): Array<CyteRexGroupItem?> {
            return arrayOfNulls(size)
        }
    }
}
