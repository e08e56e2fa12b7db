/*
 * Holds one veto record that links a place, a veto item, a grantor organization and a grantor
 * account. Gson fills it from JSON, and it is passed between Android components as a Parcelable.
 * writeToParcel and CREATOR.createFromParcel form a pair that writes and reads the same fields in
 * the same order, so adding or reordering a property means changing both methods together.
 * Nullable numbers and nested objects are preceded by a 1 or 0 presence flag, while strings and
 * dates are written directly.
 */
package com.cyvodex.app.base.model.entity

import android.os.Parcel
import android.os.Parcelable
import java.util.Date
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.parcelableCreator

data class VetoOfPlace(

    var id: Int? = null,

    var VetoOfPlace_ID: String? = null,

    var EffectiveDate: Date? = null,

    var Comment: String? = null,

    @SerializedName("Status") var status: Int?= null,

    @SerializedName("CheckinTime") var checkinTime: Date? = null,

    var LastTimestamp: Date? = null,

    var GainerPlace: Place? = null,

    var VetoItem: VetoItem? = null,

    var GrantorOrganization: Organization? = null,

    @SerializedName(value = "GrantorEmploye", alternate = ["GrantorEmployee"]) var GrantorEmploye: Account? = null
): BaseEntity(), Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The presence flag comes first: an id of 5 writes 1 then 5, and a null id writes only 0.
        // createFromParcel reads the flag to decide whether a second int follows.
        if (id != null) {
            parcel.writeInt(1)
            parcel.writeInt(id!!)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(VetoOfPlace_ID)

        // Dates go through Java serialization, which records null itself, so they need no presence
        // flag.
        parcel.writeSerializable(EffectiveDate)

        parcel.writeString(Comment)

        if (status != null) {
            parcel.writeInt(1)
            parcel.writeInt(status!!)
        } else {
            parcel.writeInt(0)
        }

        parcel.writeSerializable(checkinTime)
        parcel.writeSerializable(LastTimestamp)

        // Each nested object writes its own fields into this same parcel right after the flag, so
        // the reader must call the matching creator at exactly this point.
        if (GainerPlace != null) {
            parcel.writeInt(1)
            GainerPlace!!.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }

        if (VetoItem != null) {
            parcel.writeInt(1)
            VetoItem!!.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }

        if (GrantorOrganization != null) {
            parcel.writeInt(1)
            GrantorOrganization!!.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }

        if (GrantorEmploye != null) {
            parcel.writeInt(1)
            GrantorEmploye!!.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
    }

    /**
     * Zero reports that the parcel carries no special objects such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<VetoOfPlace> {
        override fun createFromParcel(parcel: Parcel): VetoOfPlace {
            return VetoOfPlace(
                if (parcel.readInt() != 0) {
                    parcel.readInt()
                } else {
                    null
                },
                parcel.readString(),
                parcel.readSerializable() as Date?,
                parcel.readString(),
                if (parcel.readInt() != 0) {
                    parcel.readInt()
                } else {
                    null
                },
                parcel.readSerializable() as Date?,
                parcel.readSerializable() as Date?,

                if (parcel.readInt() != 0) {
                    Place.CREATOR.createFromParcel(parcel)
                } else {
                    null
                },
                if (parcel.readInt() != 0) {
                    // VetoItem is read through the creator that kotlinx.parcelize looks up for the
                    // type, while the neighbouring fields name a creator directly.
                    parcelableCreator<VetoItem>().createFromParcel(parcel)
                } else {
                    null
                },
                if (parcel.readInt() != 0) {
                    Organization.CREATOR.createFromParcel(parcel)
                } else {
                    null
                },
                if (parcel.readInt() != 0) {
                    Account.createFromParcel(parcel)
                } else {
                    null
                }
            )
        }

        override fun newArray(size: Int): Array<VetoOfPlace?> {
            return arrayOfNulls(size)
        }
    }
}
