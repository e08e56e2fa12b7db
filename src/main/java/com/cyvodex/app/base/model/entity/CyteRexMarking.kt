/*
 * Carries one marking record between JSON and Android Parcels: Gson fills the annotated fields by
 * their JSON keys, while writeToParcel and CREATOR flatten and rebuild the object by hand. Each
 * nullable Int, nested object and the file list is preceded by an Int flag, 1 for present and 0
 * for null. The reader must consume values in exactly the order the writer emits them. Nested
 * IndicatorLevel3, Account, CyteRexItem and CommonFile values write themselves into the same
 * parcel, so their own layouts sit inline.
 */
package com.cyvodex.app.base.model.entity

import android.os.Parcel
import android.os.Parcelable
import java.util.Date
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.parcelableCreator

class CyteRexMarking(
        var CyteRexMarking_ID: String? = null,
        @SerializedName("Code") var code: String? = null,
        @SerializedName("Name") var name: String? = null,
        @SerializedName("Summary") var summary: String? = null,
        @SerializedName("Score") var score: Int? = null,
        @SerializedName("Status") var status: Int? = null,
        @SerializedName("CheckinTime") var checkinTime: Date? = null,
        var IndicatorLevel3: IndicatorLevel3? = null,
        @SerializedName("Inspector") var inspector: Account? = null,
        var CyteRexItem: CyteRexItem? = null,
        @SerializedName("CommonFiles") var commonFiles: MutableList<CommonFile>? = null
) : Parcelable {

    /**
     * Returns 0, declaring no special contents such as file descriptors.
     */
    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(this.CyteRexMarking_ID)
        parcel.writeString(this.code)
        parcel.writeString(this.name)
        parcel.writeString(this.summary)
        // A score of 85 writes 1 then 85, while null writes only 0, so the reader must check the
        // flag before reading a value.
        if (this.score != null) {
            parcel.writeInt(1)
            parcel.writeInt(score!!)
        } else parcel.writeInt(0)
        if (this.status != null) {
            parcel.writeInt(1)
            parcel.writeInt(status!!)
        } else parcel.writeInt(0)
        // The Date travels as a Serializable, and writeSerializable accepts null, so no flag is
        // needed here.
        parcel.writeSerializable(this.checkinTime)
        if (this.IndicatorLevel3 != null) {
            parcel.writeInt(1)
            IndicatorLevel3!!.writeToParcel(parcel, 0)
        } else parcel.writeInt(0)
        if (this.inspector != null) {
            parcel.writeInt(1)
            inspector!!.writeToParcel(parcel, 0)
        } else parcel.writeInt(0)
        if (this.CyteRexItem != null) {
            parcel.writeInt(1)
            CyteRexItem!!.writeToParcel(parcel, 0)
        } else parcel.writeInt(0)
        // Writes a flag, the count, then each element inline. Two files give 1, 2, file0, file1;
        // an empty list gives 1, 0, so it comes back as an empty list rather than null.
        if (this.commonFiles != null) {
            parcel.writeInt(1)
            parcel.writeInt(this.commonFiles!!.size)
            for (i in 0 until this.commonFiles!!.size) {
                this.commonFiles!![i].writeToParcel(parcel, 0)
            }
        } else parcel.writeInt(0)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<CyteRexMarking> = object : Parcelable.Creator<CyteRexMarking> {
            // Reads fields in the same order writeToParcel wrote them; reordering or adding a
            // field on only one side shifts every later read.
            override fun createFromParcel(parcel: Parcel): CyteRexMarking {
                val CyteRexMarking_ID: String? = parcel.readString()
                val code: String? = parcel.readString()
                val name: String? = parcel.readString()
                val summary: String? = parcel.readString()
                val score: Int? = if (parcel.readInt() != 0) parcel.readInt() else null
                val status: Int? = if (parcel.readInt() != 0) parcel.readInt() else null
                val checkinTime: Date? = parcel.readSerializable() as Date?
                val IndicatorLevel3: IndicatorLevel3? = if (parcel.readInt() != 0) parcelableCreator<IndicatorLevel3>().createFromParcel(parcel) else null
                val inspector: Account? = if (parcel.readInt() != 0) Account.CREATOR.createFromParcel(parcel) else null
                val CyteRexItem: CyteRexItem? = if (parcel.readInt() != 0) CyteRexItem.CREATOR.createFromParcel(parcel) else null
                var commonFiles: MutableList<CommonFile>? = null
                if (parcel.readInt() != 0) {
                    val CommonFilesSize: Int = parcel.readInt()
                    commonFiles = mutableListOf()
                    for (i in 0 until CommonFilesSize) {
                        commonFiles.add(CommonFile.CREATOR.createFromParcel(parcel))
                    }
                }
                return CyteRexMarking(CyteRexMarking_ID, code, name, summary, score, status, checkinTime, IndicatorLevel3, inspector, CyteRexItem, commonFiles)
            }

            // Returns an array of the requested size filled with null.
            override fun newArray(size: Int): Array<CyteRexMarking?> = arrayOfNulls(size)
        }
    }
}
