package com.cyvodex.app.base.model.entity

import android.os.Parcel
import android.os.Parcelable
import java.util.Date

class PlaceBuilding : BaseEntity, Parcelable, Cloneable {
    var PlaceBuilding_ID: String? = null
    var Name: String? = null
    var Years: String? = null
    var Place: Place? = null
    var Floors: Int? = null
    var Areas: Int? = null
    var Structure: String? = null
    var Memo: String? = null
    var Status: Int? = null
    var CheckinTime: Date? = null

    var CyteRexBuildings: List<CyteRexBuilding>? = null

    /**
     * Object.clone makes a shallow copy, so the copy shares the same Place and
     * CyteRexBuildings instances as this one.
     */
    public override fun clone(): Any {
        return super.clone()
    }

    /**
     * Parameter order (structure before years) differs from the property order, and
     * createFromParcel passes its arguments by position in this order.
     */
    constructor(
        num: String? = null,
        name: String? = null,
        structure: String? = null,
        years: String? = null,
        floors: Int? = null,
        areas: Int? = null,
        memo: String? = null,
        status: Int? = null,
        checkinTime: Date? = null,
        place: Place? = null,
        cyteRexBuildings: List<CyteRexBuilding>? = null,
    ) {
        PlaceBuilding_ID = num
        Name = name
        Years = years
        Floors = floors
        Areas = areas
        Structure = structure
        Memo = memo
        Status = status
        CheckinTime = checkinTime
        Place = place
        CyteRexBuildings = cyteRexBuildings
    }

    /**
     * Joins the non-null Structure, Areas with "㎡", and Years using " / ", skipping nulls;
     * Structure "S", Areas 120, Years null gives "S / 120㎡". All null gives "".
     */
    fun getBuildingInfo(): String {
        var text = ""
        val arr = arrayListOf<String>()
        if (this.Structure != null) {
            arr.add(this.Structure!!)
        }
        if (this.Areas != null) {
            arr.add(this.Areas!!.toInt().toString() + "㎡")
        }
        if (this.Years != null) {
            arr.add(this.Years!!)
        }

        for ((i, str) in arr.withIndex()) {
            text += str
            if (i != arr.size-1) {
                text += " / "
            }
        }
        return text
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order must match the read order in createFromParcel exactly, or every later field
     * is misread.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(PlaceBuilding_ID)
        parcel.writeString(Name)
        parcel.writeString(Structure)
        parcel.writeString(Years)
        // Each nullable Int gets a 1/0 presence flag before its value, so null and 0 stay
        // distinct.
        if (Floors != null) {
            parcel.writeInt(1)
            parcel.writeInt(Floors!!)
        } else {
            parcel.writeInt(0)
        }
        if (Areas != null) {
            parcel.writeInt(1)
            parcel.writeInt(Areas!!)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(Memo)
        if (Status != null) {
            parcel.writeInt(1)
            parcel.writeInt(Status!!)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeSerializable(CheckinTime)
        // Place writes no null marker of its own, so this flag decides whether Place.CREATOR is
        // called on read.
        if (Place != null) {
            parcel.writeInt(1)
            (Place as Place).writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        // Writes a flag, then the size, then the elements, so a null list and an empty list both
        // survive the round trip.
        if (CyteRexBuildings != null) {
            parcel.writeInt(1)
            parcel.writeInt(CyteRexBuildings!!.size)
            for (arg in CyteRexBuildings!!) {
                arg.writeToParcel(parcel, 0)
            }
        } else {
            parcel.writeInt(0)
        }
    }
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PlaceBuilding> {
            override fun createFromParcel(parcel: Parcel): PlaceBuilding {
                val PlaceBuilding_ID = parcel.readString()
                val Name = parcel.readString()
                val Structure = parcel.readString()
                val Years = parcel.readString()
                val Floors = if (parcel.readInt() != 0) parcel.readInt() else null
                val Areas = if (parcel.readInt() != 0) parcel.readInt() else null
                val Memo = parcel.readString()
                val Status = if (parcel.readInt() != 0) parcel.readInt() else null
                val CheckinTime = parcel.readSerializable() as Date?
                val place = if (parcel.readInt() != 0) Place.CREATOR.createFromParcel(parcel) as Place else null
                val CyteRexBuildings = if (parcel.readInt() != 0) {
                    var size = parcel.readInt()
                    val list = ArrayList<CyteRexBuilding>(size)
                    while (size != 0) {
                        list.add(CyteRexBuilding.CREATOR.createFromParcel(parcel) as CyteRexBuilding)
                        size -= 1
                    }
                    list
                } else null
                return PlaceBuilding(PlaceBuilding_ID, Name, Structure, Years, Floors, Areas, Memo, Status, CheckinTime, place, CyteRexBuildings)
            }

            override fun newArray(size: Int): Array<PlaceBuilding?> = arrayOfNulls(size)
        }
    }
}
