/*
 * Carries a level-three indicator record, with its parent IndicatorLevel2 and lists of
 * CyteRexMarking and CommonFile children, across Android Parcels. writeToParcel writes every field
 * in constructor order, and puts a 1/0 presence flag before each nullable Int, Boolean, nested
 * object and list. CREATOR.createFromParcel reads the same sequence back, so any field that is
 * added, removed or reordered must be changed in both methods.
 */
package com.cyvodex.minzongwei.model.entity

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import java.util.Date

@SuppressLint("ParcelCreator")
data class IndicatorLevel3(
    var IndicatorLevel3_ID: String? = null,
    var Code: String? = null,
    var Name: String? = null,
    var Summary: String? = null,
    var Point: Int? = null,
    var IsCanRepeat: Boolean? = null,
    var Status: Int? = null,
    var CheckinTime: Date? = null,
    var IndicatorLevel2: IndicatorLevel2? = null,
    var CyteRexMarkings: List<CyteRexMarking>? = null,
    var CommonFiles: List<CommonFile>? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Strings and the Date are written directly because those Parcel calls encode null themselves;
     * writeInt and the nested writeToParcel calls cannot carry null, so those fields need the
     * explicit flag.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(IndicatorLevel3_ID)
        parcel.writeString(Code)
        parcel.writeString(Name)
        parcel.writeString(Summary)
        if (Point != null) {
            parcel.writeInt(1)
            parcel.writeInt(Point!!)
        } else {
            parcel.writeInt(0)
        }
        // A present Boolean takes two ints: true is written as 1,1 and false as 1,0, while null is
        // a single 0.
        if (IsCanRepeat != null) {
            parcel.writeInt(1)
            parcel.writeInt(if (IsCanRepeat!!) 1 else 0)
        } else {
            parcel.writeInt(0)
        }
        if (Status != null) {
            parcel.writeInt(1)
            parcel.writeInt(Status!!)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeSerializable(CheckinTime)
        // The nested object is written inline with flags 0, so it must be read back through
        // IndicatorLevel2.CREATOR rather than readParcelable.
        if (IndicatorLevel2 != null) {
            parcel.writeInt(1)
            IndicatorLevel2!!.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        // A list is written as a flag, then its size, then each element; an empty list gives 1,0
        // and reads back as an empty list, not null.
        if (CyteRexMarkings != null) {
            parcel.writeInt(1)
            parcel.writeInt(CyteRexMarkings!!.size)
            for (cyteRexMarking in CyteRexMarkings!!) {
                cyteRexMarking.writeToParcel(parcel, 0)
            }
        } else {
            parcel.writeInt(0)
        }
        if (CommonFiles != null) {
            parcel.writeInt(1)
            parcel.writeInt(CommonFiles!!.size)
            for (commonFile in CommonFiles!!) {
                commonFile.writeToParcel(parcel, 0)
            }
        } else {
            parcel.writeInt(0)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<IndicatorLevel3?> =
            object : Parcelable.Creator<IndicatorLevel3?> {
                override fun createFromParcel(parcel: Parcel): IndicatorLevel3 {
                    // Kotlin evaluates these arguments left to right, so the reads take values
                    // from the parcel in the order writeToParcel wrote them; a flag of 0 yields
                    // null without reading a value.
                    return IndicatorLevel3(
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        if (parcel.readInt() == 0) null else parcel.readInt(),
                        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                        if (parcel.readInt() == 0) null else parcel.readInt(),
                        parcel.readSerializable() as Date?,
                        if (parcel.readInt() == 0) null
                        else IndicatorLevel2.CREATOR.createFromParcel(parcel) as IndicatorLevel2,
                        if (parcel.readInt() == 0) null
                        else parcel.readInt().let { size ->
                            ArrayList<CyteRexMarking>(size).apply {
                                for (i in 0 until size) {
                                    this.add(
                                        CyteRexMarking.CREATOR.createFromParcel(parcel) as CyteRexMarking
                                    )
                                }
                            }
                        },
                        if (parcel.readInt() == 0) null
                        else parcel.readInt().let { size ->
                            ArrayList<CommonFile>(size).apply {
                                for (i in 0 until size) {
                                    this.add(
                                        CommonFile.CREATOR.createFromParcel(parcel) as CommonFile
                                    )
                                }
                            }
                        })
                }

                override fun newArray(i: Int): Array<IndicatorLevel3?> {
                    return arrayOfNulls(i)
                }
            }
    }
}
