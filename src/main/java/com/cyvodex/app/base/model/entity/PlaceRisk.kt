/*
 * Holds one risk record for a place. It is filled from JSON through Gson, where SerializedName
 * maps capitalized keys such as TypeCode and Status onto lowercase properties. The record is also
 * passed between Android components as a Parcelable: writeToParcel flattens the fields in
 * declaration order, and CREATOR rebuilds the record by reading them back in exactly that order.
 * Nullable Ints and the nested objects are preceded by a 1 or 0 presence flag, and Dates travel as
 * Serializable values. The nested Place and Account write themselves through their own parcel
 * methods.
 */
package com.cyvodex.app.base.model.entity

import android.os.Parcel
import android.os.Parcelable
import java.util.Date
import com.google.gson.annotations.SerializedName

/**
 * Every parameter defaults to null, so Kotlin also generates a no-argument constructor. CREATOR
 * passes values by position in this parameter order, so reordering two parameters of the same type
 * would swap their values without any error.
 */
data class PlaceRisk(
        var PlaceRisk_ID: String? = null,
        @PlaceRiskType
        @SerializedName("TypeCode") var typeCode: Int? = null,
        @SerializedName("TypeDesc") var typeDesc: String? = null,
        var RiskContent: String? = null,
        var Detector: String? = null,
        var DetectDate: Date? = null,
        @SerializedName("ReorganizeRequest") var reorganizeRequest: String? = null,
        var ReorganizeTimeLimit: Date? = null,
        @SerializedName("ReorganizeContent") var reorganizeContent: String? = null,
        var Applicant: String? = null,
        var ApplicationDate: Date? = null,
        @SerializedName("RecheckContent") var recheckContent: String? = null,
        @SerializedName("RecheckTime") var recheckTime: Date? = null,
        @SerializedName("Status") var status: @PlaceStatus Int? = null,
        @SerializedName("CheckinTime") var checkinTime: Date? = null,
        var LastTimestamp: Date? = null,
        var DataMap_ID: String? = null,

        @SerializedName("Place") var place: Place? = null,
        @SerializedName("Inspector") var inspector: Account? = null
) : BaseEntity(), Parcelable {
    /**
     * Zero, because no file descriptors are written into the parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The incoming flags are not used, and the nested objects are written with flags 0.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            writeString(PlaceRisk_ID)
            // The presence flag lets a reader tell null from a value. For example, typeCode 2
            // writes 1 then 2, while null writes only 0.
            if (typeCode != null) {
                writeInt(1)
                writeInt(typeCode!!)
            } else {
                writeInt(0)
            }
            writeString(typeDesc)
            writeString(RiskContent)
            writeString(Detector)
            // Dates are written with writeSerializable, which also accepts null, so they need no
            // presence flag.
            writeSerializable(DetectDate)
            writeString(reorganizeRequest)
            writeSerializable(ReorganizeTimeLimit)
            writeString(reorganizeContent)
            writeString(Applicant)
            writeSerializable(ApplicationDate)
            writeString(recheckContent)
            writeSerializable(recheckTime)
            if (status != null) {
                writeInt(1)
                writeInt(status!!)
            } else {
                writeInt(0)
            }
            writeSerializable(checkinTime)
            writeSerializable(LastTimestamp)
            writeString(DataMap_ID)
            // Place is written inline right after its flag, so a reader must consume that flag
            // before calling Place.CREATOR.
            if (place != null) {
                writeInt(1)
                place?.writeToParcel(this, 0)
            } else {
                writeInt(0)
            }
            if (inspector != null) {
                writeInt(1)
                inspector?.writeToParcel(this, 0)
            } else {
                writeInt(0)
            }
        }
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which is where Android looks for a
         * Parcelable's creator.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<PlaceRisk> = object : Parcelable.Creator<PlaceRisk> {
            override fun createFromParcel(parcel: Parcel): PlaceRisk {
                return parcel.run {
                    // Kotlin evaluates arguments left to right, so each flag readInt runs before
                    // its value read. A flag of 1 followed by 3 gives 3, and a flag of 0 gives
                    // null without reading further.
                    PlaceRisk(
                            readString(),
                            if (readInt() != 0) readInt() else null,
                            readString(),
                            readString(),
                            readString(),
                            readSerializable() as Date?,
                            readString(),
                            readSerializable() as Date?,
                            readString(),
                            readString(),
                            readSerializable() as Date?,
                            readString(),
                            readSerializable() as Date?,
                            if (readInt() != 0) readInt() else null,
                            readSerializable() as Date?,
                            readSerializable() as Date?,
                            readString(),

                            if (readInt() != 0) Place.CREATOR.createFromParcel(parcel) else null,
                            if (readInt() != 0) Account.CREATOR.createFromParcel(parcel) else null
                    )
                }
            }

            // Returns an array of nulls of the requested size, for unparceling arrays.
            override fun newArray(size: Int): Array<PlaceRisk?> {
                return arrayOfNulls(size)
            }
        }
    }
}
