/*
 * Describes an address from country down to street, with an optional coordinate, and carries it
 * through Android Parcels. writeToParcel and each Creator must agree on the order: eight strings,
 * then a presence flag, then, if the flag is set, the coordinate's own flag-prefixed doubles.
 * getLocationLevel reports how deep the address goes by finding the first administrative field
 * left empty.
 */
package com.cyvodex.app.base.model.entity

import android.os.Parcel
import android.os.Parcelable

class Location(
    var country: String? = null,
    var province: String? = null,
    var city: String? = null,
    var district: String? = null,
    var street: String? = null,
    var address: String? = null,
    var postcode: String? = null,
    var nickname: String? = null,
    var coordinate: Coordinate? = null
) : Parcelable {

    /**
     * A Parcel cannot hold a null primitive double, so each value is written as an int flag (1
     * present, 0 absent) followed by the double only when present.
     */
    class Coordinate(var longitude: Double? = null, var latitude: Double? = null) : Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            if (longitude != null) {
                dest.writeInt(1)
                dest.writeDouble(longitude!!)
            } else {
                dest.writeInt(0)
            }

            if (latitude != null) {
                dest.writeInt(1)
                dest.writeDouble(latitude!!)
            } else {
                dest.writeInt(0)
            }
        }

        class Creator : Parcelable.Creator<Coordinate> {
            /**
             * Reads flag then value for longitude, then for latitude, mirroring writeToParcel. A
             * mismatched order would shift every later read. A null source throws at the !!
             * assertion.
             */
            override fun createFromParcel(source: Parcel?): Coordinate {
                return Coordinate(
                    if (source!!.readInt() != 0) source.readDouble() else null,
                    if (source.readInt() != 0) source.readDouble() else null
                )
            }

            override fun newArray(size: Int): Array<Coordinate?> {
                return arrayOfNulls(size)
            }
        }

        companion object {
            /**
             * JvmField exposes CREATOR as a static field, which is where Android's Parcel
             * unmarshalling looks for it.
             */
            @JvmField
            val CREATOR: Parcelable.Creator<Coordinate> = Creator()
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Country is never checked. For example, province "Zhejiang", city "Hangzhou" and an empty
     * district gives LEVEL_CITY (3). A filled street under an empty city still gives
     * LEVEL_PROVINCE.
     */
    fun getLocationLevel(): Int {
        return when {
            province.isNullOrEmpty() -> LEVEL_NATION
            city.isNullOrEmpty() -> LEVEL_PROVINCE
            district.isNullOrEmpty() -> LEVEL_CITY
            street.isNullOrEmpty() -> LEVEL_AREA
            else -> LEVEL_STREET
        }
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(country)
        dest.writeString(province)
        dest.writeString(city)
        dest.writeString(district)
        dest.writeString(street)
        dest.writeString(address)
        dest.writeString(postcode)
        dest.writeString(nickname)

        // The flag tells createFromParcel whether a coordinate block follows.
        if (coordinate != null) {
            dest.writeInt(1)
            coordinate!!.writeToParcel(dest, 0)
        } else {
            dest.writeInt(0)
        }
    }

    class Creator : Parcelable.Creator<Location> {
        /**
         * The eight strings are read in exactly the order writeToParcel wrote them. The coordinate
         * is parsed only when its flag is non-zero.
         */
        override fun createFromParcel(source: Parcel?): Location {
            return Location(
                source!!.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                if (source.readInt() != 0) com.cyvodex.app.base.model.entity.Location.Coordinate.CREATOR.createFromParcel(
                    source
                ) else null
            )
        }

        override fun newArray(size: Int): Array<Location?> {
            return arrayOfNulls(size)
        }

    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Location> = Creator()
        /**
         * Levels grow with granularity, from nation (1) to street (5).
         */
        const val LEVEL_NATION = 1;
        const val LEVEL_PROVINCE = 2;
        const val LEVEL_CITY = 3;
        const val LEVEL_AREA = 4;
        const val LEVEL_STREET = 5;
    }

}
