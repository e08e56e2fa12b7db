/*
 * Carries an IndicatorLevel2 ID, its name and an optional total across Parcels. writeToParcel
 * writes the two strings and then the total behind a presence flag, and CREATOR reads them back in
 * the same order, so 7 is written as 1,7 and null as a lone 0.
 */
package com.cyvodex.minzongwei.model.entity

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable

@SuppressLint("ParcelCreator")
class IndicatorStatOfProblem(
    var IndicatorLevel2_ID: String? = null,
    var IndicatorLevel2Name: String? = null,
    var Totals: Int? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(IndicatorLevel2_ID)
        parcel.writeString(IndicatorLevel2Name)
        if (Totals != null) {
            parcel.writeInt(1)
            parcel.writeInt(Totals!!)
        } else {
            parcel.writeInt(0)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<IndicatorStatOfProblem?> =
            object : Parcelable.Creator<IndicatorStatOfProblem?> {
                override fun createFromParcel(parcel: Parcel): IndicatorStatOfProblem {
                    return IndicatorStatOfProblem(
                        parcel.readString(), parcel.readString(),
                        if (parcel.readInt() == 0) null else parcel.readInt()
                    )
                }

                override fun newArray(i: Int): Array<IndicatorStatOfProblem?> {
                    return arrayOfNulls(i)
                }
            }
    }
}
