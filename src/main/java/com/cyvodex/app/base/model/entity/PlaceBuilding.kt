/*
 * Holds one building's record, filled by Gson from JSON keys given in the SerializedName
 * annotations, and passed between Android components as a Parcelable. writeToParcel and
 * CREATOR.createFromParcel must handle the fields in exactly the same order, because a Parcel has
 * no field names and each read takes the next value in line. getBuildingInfo builds a short
 * display line from structure, area and years.
 */
package com.cyvodex.app.base.model.entity

import android.os.Parcel
import android.os.Parcelable
import java.util.Date
import com.google.gson.annotations.SerializedName

class PlaceBuilding : BaseEntity, Parcelable, Cloneable {
    @SerializedName("PlaceBuilding_ID") var placeBuilding_ID: String? = null
    @SerializedName("Name") var name: String? = null
    @SerializedName("Years") var years: String? = null
    @SerializedName("Place") var place: Place? = null
    @SerializedName("Floors") var floors: Int? = null
    @SerializedName("Areas") var areas: Int? = null
    @SerializedName("Structure") var structure: String? = null
    @SerializedName("Memo") var memo: String? = null
    @SerializedName("Status") var status: Int? = null
    @SerializedName("CheckinTime") var checkinTime: Date? = null

    /**
     * With no SerializedName annotation, Gson reads and writes this list under the field name
     * itself as the JSON key.
     */
    var CyteRexBuildings: List<CyteRexBuilding>? = null

    /**
     * Object.clone makes a shallow copy, so the copy shares the same Place and
     * CyteRexBuildings instances as this one.
     */
    public override fun clone(): Any {
        return super.clone()
    }

    /**
     * Every parameter defaults to null, so PlaceBuilding() gives an empty record. Note that
     * structure comes before years here, unlike the field order. CREATOR relies on this positional
     * order.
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
        placeBuilding_ID = num
        this.name = name
        this.years = years
        this.floors = floors
        this.areas = areas
        this.structure = structure
        this.memo = memo
        this.status = status
        this.checkinTime = checkinTime
        this.place = place
        CyteRexBuildings = cyteRexBuildings
    }

    /**
     * Joins whichever of structure, area and years are non-null, with " / " only between items.
     * For example, structure "RC", areas 120 and years null give "RC / 120㎡". If all three are
     * null, the result is "".
     */
    fun getBuildingInfo(): String {
        var text = ""
        val arr = arrayListOf<String>()
        if (this.structure != null) {
            arr.add(this.structure!!)
        }
        if (this.areas != null) {
            arr.add(this.areas!!.toInt().toString() + "㎡")
        }
        if (this.years != null) {
            arr.add(this.years!!)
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
     * Each nullable Int is written as a flag, 1 followed by the value or a lone 0. The reader then
     * knows whether to read a value. Any change here needs the same change, at the same position,
     * in createFromParcel.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(placeBuilding_ID)
        parcel.writeString(name)
        parcel.writeString(structure)
        parcel.writeString(years)
        if (floors != null) {
            parcel.writeInt(1)
            parcel.writeInt(floors!!)
        } else {
            parcel.writeInt(0)
        }
        if (areas != null) {
            parcel.writeInt(1)
            parcel.writeInt(areas!!)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(memo)
        if (status != null) {
            parcel.writeInt(1)
            parcel.writeInt(status!!)
        } else {
            parcel.writeInt(0)
        }
        // writeSerializable accepts null, so checkinTime needs no flag of its own.
        parcel.writeSerializable(checkinTime)
        if (place != null) {
            // Place is written inline with its own writeToParcel, not with writeParcelable. No
            // class name goes into the parcel, so the reader must call Place.CREATOR directly.
            parcel.writeInt(1)
            (place as Place).writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        if (CyteRexBuildings != null) {
            parcel.writeInt(1)
            // The element count goes before the elements so the reader knows how many buildings to
            // read.
            parcel.writeInt(CyteRexBuildings!!.size)
            for (arg in CyteRexBuildings!!) {
                arg.writeToParcel(parcel, 0)
            }
        } else {
            parcel.writeInt(0)
        }
        // The photos (BaseEntity.commonFiles) follow in the same flag, size, elements form.
        if (commonFiles != null) {
            parcel.writeInt(1)
            parcel.writeInt(commonFiles!!.size)
            commonFiles!!.forEach { it.writeToParcel(parcel, 0) }
        } else {
            parcel.writeInt(0)
        }
    }
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PlaceBuilding> {
            override fun createFromParcel(parcel: Parcel): PlaceBuilding {
                val placeBuilding_ID = parcel.readString()
                val name = parcel.readString()
                val structure = parcel.readString()
                val years = parcel.readString()
                // Each nullable Int is read as a flag first. The value is read only when the flag
                // is non-zero, which mirrors the writer.
                val floors = if (parcel.readInt() != 0) parcel.readInt() else null
                val areas = if (parcel.readInt() != 0) parcel.readInt() else null
                val memo = parcel.readString()
                val status = if (parcel.readInt() != 0) parcel.readInt() else null
                val checkinTime = parcel.readSerializable() as Date?
                val place = if (parcel.readInt() != 0) Place.CREATOR.createFromParcel(parcel) as Place else null
                val CyteRexBuildings = if (parcel.readInt() != 0) {
                    var size = parcel.readInt()
                    val list = ArrayList<CyteRexBuilding>(size)
                    // Counts size down to zero and reads one CyteRexBuilding per pass. A size of 0
                    // yields an empty list, not null.
                    while (size != 0) {
                        list.add(CyteRexBuilding.CREATOR.createFromParcel(parcel) as CyteRexBuilding)
                        size -= 1
                    }
                    list
                } else null
                // List(size) calls the creator once per index in order, which matches the forEach
                // in the writer.
                val commonFiles = if (parcel.readInt() != 0) List(parcel.readInt()) { CommonFile.CREATOR.createFromParcel(parcel) } else null
                // commonFiles is not a constructor parameter, so it is set on the new object after
                // construction.
                return PlaceBuilding(placeBuilding_ID, name, structure, years, floors, areas, memo, status, checkinTime, place, CyteRexBuildings)
                    .also { it.commonFiles = commonFiles }
            }

            override fun newArray(size: Int): Array<PlaceBuilding?> = arrayOfNulls(size)
        }
    }
}
