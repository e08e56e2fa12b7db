/*
 * Holds one second-level indicator record, with its parent IndicatorLevel1 and its CyteRexItem
 * children, and turns it into an Android Parcel and back. writeToParcel and
 * CREATOR.createFromParcel must stay in the same field order. Each nullable Int and nested object
 * is preceded by a 1/0 presence flag, strings are written directly, and the date is written as
 * Serializable.
 */
package com.cyvodex.minzongwei.model.entity

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import java.util.Date

@SuppressLint("ParcelCreator")
data class IndicatorLevel2(
    var id: Int? = null,
    var IndicatorLevel2_ID :String? = null,
    var Code :String? = null,
    var Rank : Int?  = null,
    var Name: String? = null,
    var Summary: String? = null,
    var MinPictures : Int? = null,
    var FullPoint: Int? = null,
    var Status : Int? = null,
    var CheckinTime:Date? = null ,
    var IndicatorLevel1: IndicatorLevel1? = null,
    var CyteRexItems :List<CyteRexItem>? = null
) : BaseEntity(), Parcelable{

    override fun writeToParcel(parcel: Parcel, flags: Int) {

        // A null id writes only 0, while an id of 5 writes 1 then 5, so the reader consumes the
        // flag before deciding whether a value follows.
        id?.let { parcel.writeInt(1);parcel.writeInt(id!!) } ?: parcel.writeInt(0)
        parcel.writeString(IndicatorLevel2_ID)
        parcel.writeString(Code)
        Rank?.let { parcel.writeInt(1);parcel.writeInt(Rank!!) } ?: parcel.writeInt(0)
        parcel.writeString(Name)
        parcel.writeString(Summary)
        MinPictures?.let { parcel.writeInt(1);parcel.writeInt(MinPictures!!) } ?: parcel.writeInt(0)
        FullPoint?.let { parcel.writeInt(1);parcel.writeInt(FullPoint!!) } ?: parcel.writeInt(0)
        Status?.let { parcel.writeInt(1);parcel.writeInt(Status!!) } ?: parcel.writeInt(0)
        // No presence flag here, because writeSerializable and readSerializable carry a null
        // themselves.
        parcel.writeSerializable(CheckinTime)
        // The parent is written inline with flags 0, and the reader rebuilds it through
        // IndicatorLevel1.CREATOR at this same position.
        IndicatorLevel1?.let { parcel.writeInt(1);IndicatorLevel1!!.writeToParcel(parcel,0) } ?: parcel.writeInt(0)

        CyteRexItems?.let {
            parcel.writeInt(1)
            // The size comes before the items: three items write 1, 3, then three item blocks. An
            // empty list writes 1, 0 and reads back as an empty list, not null.
            parcel.writeInt(CyteRexItems!!.size)
            CyteRexItems!!.forEach{ it.writeToParcel(parcel,0)}
        } ?: parcel.writeInt(0)


    }

    override fun describeContents(): Int {
        return 0
    }
    companion object CREATOR : Parcelable.Creator<IndicatorLevel2> {
        override fun createFromParcel(parcel: Parcel): IndicatorLevel2 {

            // Reads must follow the exact write order, since one missed or extra read shifts every
            // later field.
            val id = if (parcel.readInt()!=0) parcel.readInt() else null
            val IndicatorLevel2_ID = parcel.readString()
            val Code= parcel.readString()
            val rank= if (parcel.readInt()!=0)  parcel.readInt() else null
            val Name= parcel.readString()
            val Summary= parcel.readString()
            val MinPictures = if (parcel.readInt() !=0)  parcel.readInt() else null
            val FullPoint = if (parcel.readInt() !=0) parcel.readInt() else null
            val Status =  if (parcel.readInt() !=0) parcel.readInt() else null
            var CheckinTime = parcel.readSerializable() as Date?
            var indicatorLevel1 = if (parcel.readInt()!=0) IndicatorLevel1.CREATOR.createFromParcel(parcel)  else null
            var CyteRexItems : MutableList<CyteRexItem>? = null
            if (parcel.readInt()!=0){
                val size = parcel.readInt()
                CyteRexItems = mutableListOf<CyteRexItem>().apply{ repeat(size){ add(CyteRexItem.CREATOR.createFromParcel(parcel))}}
            }


            return IndicatorLevel2(id, IndicatorLevel2_ID, Code,rank,Name,Summary,MinPictures,FullPoint,Status,CheckinTime,indicatorLevel1,CyteRexItems)

        }
        override fun newArray(size: Int): Array<IndicatorLevel2?> {
            // The array slots start as null and are filled by the caller.
            return  Array(size){null}
        }

    }

}
