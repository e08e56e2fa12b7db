/*
 * Holds place counts for an organization and parcels them field by field. createFromParcel reads
 * the fields back in the exact order that writeToParcel writes them.
 */
package com.cyvodex.app.base.model.entity

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class OrganizationPlaces(
        @SerializedName("Organization_ID") var organization_ID: String? = null,
        @SerializedName("Code") var code: String? = null,
        var TotalPlaces: Int? = null,
        var SelfPlaces: Int? = null,
        @SerializedName("Status") var status: String? = null,
        @SerializedName("CheckinTime") var checkinTime: String? = null,
        var OrganizationPlaces_ID: String? = null
) : BaseEntity(), Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.organization_ID)
        dest.writeString(this.code)
        // Each Int count is preceded by a flag: a TotalPlaces of 12 writes 1 then 12, and null
        // writes just 0, so the reader knows whether a second int follows.
        if (this.TotalPlaces != null) {
            dest.writeInt(1)
            dest.writeInt(this.TotalPlaces!!)
        } else {
            dest.writeInt(0)
        }
        if (this.SelfPlaces != null) {
            dest.writeInt(1)
            dest.writeInt(this.SelfPlaces!!)
        } else {
            dest.writeInt(0)
        }
        // status and checkinTime are strings here, unlike Notification's Int and Date, so they go
        // through writeString.
        dest.writeString(this.status)
        dest.writeString(this.checkinTime)
        dest.writeString(this.OrganizationPlaces_ID)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<OrganizationPlaces> {
        override fun createFromParcel(parcel: Parcel): OrganizationPlaces {
            // Arguments are read left to right. The two conditionals each take a flag and then,
            // only if it is nonzero, the count, which keeps the following strings aligned.
            return OrganizationPlaces(parcel.readString(), parcel.readString(),
                    if (parcel.readInt() != 0) parcel.readInt() else null,
                    if (parcel.readInt() != 0) parcel.readInt() else null, parcel.readString(),
                    parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<OrganizationPlaces?> {
            return arrayOfNulls(size)
        }
    }


}
