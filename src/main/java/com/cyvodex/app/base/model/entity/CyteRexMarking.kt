package com.cyvodex.app.base.model.entity

import android.os.Parcel
import android.os.Parcelable
import java.util.Date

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
        var CommonFiles: MutableList<CommonFile>? = null
) : Parcelable {

    override fun describeContents() = 0

    /**
     * Fields are written in a fixed order that createFromParcel reads back in that same order.
     * Adding, removing or reordering one here must be mirrored there, or every later read is
     * misaligned.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(this.CyteRexMarking_ID)
        parcel.writeString(this.Code)
        parcel.writeString(this.Name)
        parcel.writeString(this.Summary)
        // A nullable Int is sent as a presence flag followed by the value only when present, since
        // writeInt alone cannot express null. For example, Score = 5 writes 1, 5, and null writes
        // just 0.
        if (this.Score != null) {
            parcel.writeInt(1)
            parcel.writeInt(Score!!)
        } else parcel.writeInt(0)
        if (this.Status != null) {
            parcel.writeInt(1)
            parcel.writeInt(Status!!)
        } else parcel.writeInt(0)
        // writeSerializable accepts null, so CheckinTime needs no flag.
        parcel.writeSerializable(this.CheckinTime)
        if (this.IndicatorLevel3 != null) {
            parcel.writeInt(1)
            IndicatorLevel3!!.writeToParcel(parcel, 0)
        } else parcel.writeInt(0)
        if (this.Inspector != null) {
            parcel.writeInt(1)
            Inspector!!.writeToParcel(parcel, 0)
        } else parcel.writeInt(0)
        if (this.CyteRexItem != null) {
            parcel.writeInt(1)
            CyteRexItem!!.writeToParcel(parcel, 0)
        } else parcel.writeInt(0)
        // The list is written as flag, count, then each element. An empty list writes 1, 0 and
        // reads back as empty, not null.
        if (this.CommonFiles != null) {
            parcel.writeInt(1)
            parcel.writeInt(this.CommonFiles!!.size)
            for (i in 0 until this.CommonFiles!!.size) {
                this.CommonFiles!![i].writeToParcel(parcel, 0)
            }
        } else parcel.writeInt(0)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<CyteRexMarking> = object : Parcelable.Creator<CyteRexMarking> {
            override fun createFromParcel(parcel: Parcel): CyteRexMarking {
                val CyteRexMarking_ID: String? = parcel.readString()
                val Code: String? = parcel.readString()
                val Name: String? = parcel.readString()
                val Summary: String? = parcel.readString()
                // The flag is read first, and a value int is read only when the flag is nonzero.
                val Score: Int? = if (parcel.readInt() != 0) parcel.readInt() else null
                val Status: Int? = if (parcel.readInt() != 0) parcel.readInt() else null
                val CheckinTime: Date? = parcel.readSerializable() as Date?
                val IndicatorLevel3: IndicatorLevel3? = if (parcel.readInt() != 0) IndicatorLevel3.CREATOR.createFromParcel(parcel) else null
                val Inspector: Account? = if (parcel.readInt() != 0) Account.CREATOR.createFromParcel(parcel) else null
                val CyteRexItem: CyteRexItem? = if (parcel.readInt() != 0) CyteRexItem.CREATOR.createFromParcel(parcel) else null
                var CommonFiles: MutableList<CommonFile>? = null
                if (parcel.readInt() != 0) {
                    val CommonFilesSize: Int = parcel.readInt()
                    CommonFiles = mutableListOf()
                    for (i in 0 until CommonFilesSize) {
                        CommonFiles.add(CommonFile.CREATOR.createFromParcel(parcel))
                    }
                }
                return CyteRexMarking(CyteRexMarking_ID, Code, Name, Summary, Score, Status, CheckinTime, IndicatorLevel3, Inspector, CyteRexItem, CommonFiles)
            }

            override fun newArray(size: Int): Array<CyteRexMarking?> = arrayOfNulls(size)
        }
    }
}
