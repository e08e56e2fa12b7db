/*
 * Carries six nullable item counts, mapped from JSON keys by Gson, and lets them cross an Android
 * Parcel. writeToParcel emits the fields in constructor order, and Creator.createFromParcel reads
 * them back in that same order straight into the constructor arguments. Reads and writes must stay
 * in step: reordering, adding or dropping a field on only one side shifts every later value. The
 * companion's CREATOR is what the platform looks up to rebuild an instance.
 */
package com.cyvodex.app.base.model.entity.extra

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 *<p>指标扫描项扩展</p>
 ---- tab 未排查
 @property NotCheckedItemCount1  所有未排查指标扫描项--(重复due)
 @property NotPassedItemCount1 所有不合格指标扫描项--(重复due)
 @property PassedItemCount1 所有合格指标扫描项--(重复due)
 ---- tab 不合格
 @property NotPassedItemCount2 所有不合格指标扫描项--(重复due)
 ---- tab 合格
 @property PassedItemCount2 所有合格指标扫描项--(重复due)
 ---- tab 适用指标
 @property NotCheckedItemCount2 应扫描-所有未排查指标扫描项--(重复due)
 */


class IndicatorLevelExtra(
        @SerializedName("NotCheckedItemCount1") var notCheckedItemCount1: Int? = null,
        @SerializedName("NotPassedItemCount1") var notPassedItemCount1: Int? = null,
        @SerializedName("PassedItemCount1") var passedItemCount1 : Int? =null,
          @SerializedName("NotCheckedItemCount2") var notCheckedItemCount2: Int? = null,
          @SerializedName("NotPassedItemCount2") var notPassedItemCount2: Int? = null,
          @SerializedName("PassedItemCount2") var passedItemCount2 : Int? =null
):Parcelable {
    companion object {

        /**
         * JvmField makes CREATOR a static field on the class itself, where Parcelable lookup
         * expects it, rather than a member of the companion object.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<IndicatorLevelExtra> = Creator()
    }

    /**
     * Returns 0 because none of the contents are file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    // Each nullable value is written as a presence flag (1/0) followed by the value when present
    override fun writeToParcel(parcel: Parcel, flags: Int) {

            // The !! is needed because a mutable property is not smart-cast after the null check.
            // For example, a value of 5 writes 1 then 5, while null writes only 0.
            if (notCheckedItemCount1 != null) {
                parcel.writeInt(1)
                parcel.writeInt(notCheckedItemCount1!!)
            } else {
                parcel.writeInt(0)
            }

            if (notPassedItemCount1 != null) {
                parcel.writeInt(1)
                parcel.writeInt(notPassedItemCount1!!)
            } else {
                parcel.writeInt(0)
            }

            if (passedItemCount1 != null) {
                parcel.writeInt(1)
                parcel.writeInt(passedItemCount1!!)
            } else {
                parcel.writeInt(0)
            }

            if (notCheckedItemCount2 != null) {
                parcel.writeInt(1)
                parcel.writeInt(notCheckedItemCount2!!)
            } else {
                parcel.writeInt(0)
            }

            if (notPassedItemCount2 != null) {
                parcel.writeInt(1)
                parcel.writeInt(notPassedItemCount2!!)
            } else {
                parcel.writeInt(0)
            }

            // This is the last field written, so it must stay the last one read in
            // createFromParcel.
            if (passedItemCount2 != null) {
                parcel.writeInt(1)
                parcel.writeInt(passedItemCount2!!)
            } else {
                parcel.writeInt(0)
            }

    }

     class Creator : Parcelable.Creator<IndicatorLevelExtra> {
        override fun createFromParcel(parcel: Parcel): IndicatorLevelExtra {
            return IndicatorLevelExtra(
                    when {
                        // Kotlin evaluates arguments left to right, so each when consumes one flag
                        // and then, only if the flag is nonzero, one value. A stream of 0, 1, 7
                        // yields null for the first field and 7 for the second.
                        parcel.readInt() != 0 -> parcel.readInt()
                        else -> null
                }
                    , when {
                        parcel.readInt() != 0 -> parcel.readInt()
                        else -> null
                }
                    , when {
                        parcel.readInt() != 0 -> parcel.readInt()
                        else -> null
                }
                    , when {
                        parcel.readInt() != 0 -> parcel.readInt()
                        else -> null
                }
                    , when {
                        parcel.readInt() != 0 -> parcel.readInt()
                        else -> null
                }
                    , when {
                        parcel.readInt() != 0 -> parcel.readInt()
                        else -> null
                }
            )
        }

        /**
         * Returns an empty array of the requested size, which the framework fills.
         */
        override fun newArray(size: Int): Array<IndicatorLevelExtra?> {
            return arrayOfNulls(size)
        }
    }
}
