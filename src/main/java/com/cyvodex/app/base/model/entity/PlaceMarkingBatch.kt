/*
 * A data entity that holds two sets of summaries, item counts and scores, along with times, rank,
 * status, a check-in time, an optional nested ProjectMarkingBatch and a list of PlaceMarkingItem.
 * It moves between components through an Android Parcel. writeToParcel writes the fields in a
 * fixed order, and CREATOR.createFromParcel reads them back in that same order, so any change to
 * one must be made to the other. Each nullable Int, the nested batch and the list are written as a
 * 0/1 presence flag, followed by the content only when the flag is 1.
 */
package com.cyvodex.app.base.model.entity

import android.os.Parcel
import android.os.Parcelable
import java.util.Date
import com.google.gson.annotations.SerializedName

/**
 * Every constructor parameter defaults to null, so an empty instance can be built with no
 * arguments. The ProjectMarkingBatch_2 accessors are exposed to Java as getProjectMarkingBatch and
 * setProjectMarkingBatch.
 */
class PlaceMarkingBatch(
        var PlaceMarkingBatch_ID: String? = null,
        var Summary1: String? = null,
        var SummaryVoice1: String? = null,
        @SerializedName("NotCheckedItemCount1") var notCheckedItemCount1: Int? = null,
        @SerializedName("NotPassedItemCount1") var notPassedItemCount1: Int? = null,
        @SerializedName("PassedItemCount1") var passedItemCount1: Int? = null,
        var Scores1: Int? = null,
        var Summary2: String? = null,
        var SummaryVoice2: String? = null,
        @SerializedName("NotCheckedItemCount2") var notCheckedItemCount2: Int? = null,
        @SerializedName("NotPassedItemCount2") var notPassedItemCount2: Int? = null,
        @SerializedName("PassedItemCount2") var passedItemCount2: Int? = null,
        var Scores2: Int? = null,
        var Time1: Date? = null,
        var Time2: Date? = null,
        @SerializedName("Rank") var rank:Int?=null,
        @SerializedName("Status") var status: Int? = null,
        @SerializedName("CheckinTime") var checkinTime: Date? = null,
        @get:JvmName("getProjectMarkingBatch")
        @set:JvmName("setProjectMarkingBatch")
        var ProjectMarkingBatch_2: ProjectMarkingBatch? = null,
        var PlaceMarkingItems: List<PlaceMarkingItem>? = null
) : BaseEntity(), Parcelable {
    /**
     * The write order is the wire format, with no field names or tags. For example,
     * notCheckedItemCount1 = 5 writes 1 then 5, and null writes a single 0.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(PlaceMarkingBatch_ID)
        parcel.writeString(Summary1)
        parcel.writeString(SummaryVoice1)
        // The presence flag lets a null Int be told apart from a real 0 when the parcel is read
        // back.
        if (notCheckedItemCount1 == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(notCheckedItemCount1!!)
        }
        if (notPassedItemCount1 == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(notPassedItemCount1!!)
        }
        if (passedItemCount1 == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(passedItemCount1!!)
        }
        if (Scores1 == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(Scores1!!)
        }
        parcel.writeString(Summary2)
        parcel.writeString(SummaryVoice2)
        if (notCheckedItemCount2 == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(notCheckedItemCount2!!)
        }
        if (notPassedItemCount2 == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(notPassedItemCount2!!)
        }
        if (passedItemCount2 == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(passedItemCount2!!)
        }
        if (Scores2 == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(Scores2!!)
        }
        // Dates go through Java serialization, and a null Date is written and read back as null.
        parcel.writeSerializable(Time1)
        parcel.writeSerializable(Time2)
        if (rank == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(rank!!)
        }
        if (status == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(status!!)
        }
        parcel.writeSerializable(checkinTime)

        // The nested batch is written inline through its own writeToParcel, with no class name.
        // The reader must therefore call ProjectMarkingBatch.CREATOR directly at this exact
        // position.
        if (ProjectMarkingBatch_2 == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            ProjectMarkingBatch_2!!.writeToParcel(parcel, 0)
        }
        // A list is written as flag 1, then its size, then each item inline. An empty list writes
        // 1 and 0, which is kept distinct from a null list, which writes only 0.
        if (PlaceMarkingItems == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(PlaceMarkingItems!!.size)
            for (item in PlaceMarkingItems!!) {
                item.writeToParcel(parcel,0)
            }
        }
    }

    /**
     * Returns 0, so no special contents are reported for this object.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The companion is named CREATOR so the Android Parcelable lookup finds it as the static
     * CREATOR field of this class.
     */
    companion object CREATOR : Parcelable.Creator<PlaceMarkingBatch> {
        override fun createFromParcel(parcel: Parcel): PlaceMarkingBatch {
            val placeMarkingBatchId = parcel.readString()
            val summary1 = parcel.readString()
            val summaryVoice1 = parcel.readString()
            // The flag is read first, and the second readInt runs only when the flag is nonzero.
            // This matches the write side, which emits the value only after a 1.
            val notCheckedItemCount1 = if (parcel.readInt() == 0) null else parcel.readInt()
            val notPassedItemCount1 = if (parcel.readInt() == 0) null else parcel.readInt()
            val passedItemCount1 = if (parcel.readInt() == 0) null else parcel.readInt()
            val scores1 = if (parcel.readInt() == 0) null else parcel.readInt()
            val summary2 = parcel.readString()
            val summaryVoice2 = parcel.readString()
            val notCheckedItemCount2 = if (parcel.readInt() == 0) null else parcel.readInt()
            val notPassedItemCount2 = if (parcel.readInt() == 0) null else parcel.readInt()
            val passedItemCount2 = if (parcel.readInt() == 0) null else parcel.readInt()
            val scores2 = if (parcel.readInt() == 0) null else parcel.readInt()
            // readSerializable returns an untyped object, which is cast back to a nullable Date.
            val time1 = parcel.readSerializable() as Date?
            val time2 = parcel.readSerializable() as Date?
            val rank=if (parcel.readInt() == 0) null else parcel.readInt()
            val status = if (parcel.readInt() == 0) null else parcel.readInt()
            val checkinTime = parcel.readSerializable() as Date?
            val projectMarkingBatch2 =
                    if (parcel.readInt() == 0) null else ProjectMarkingBatch.CREATOR.createFromParcel(parcel)
            // The count c sizes the ArrayList up front. repeat then reads exactly c items, so a
            // count of 0 yields an empty list rather than null.
            val placeMarkingItems: List<PlaceMarkingItem>? = if (parcel.readInt() == 0) null else{
                parcel.readInt().let {c->
                    val list=ArrayList<PlaceMarkingItem>(c)
                    repeat(c){_->
                        list.add(PlaceMarkingItem.CREATOR.createFromParcel(parcel))
                    }
                    list
                }
            }
            // Arguments are passed by position, so their order must match the constructor's
            // parameter list.
            return PlaceMarkingBatch(
                    placeMarkingBatchId, summary1, summaryVoice1, notCheckedItemCount1,
                    notPassedItemCount1, passedItemCount1, scores1, summary2,
                    summaryVoice2, notCheckedItemCount2, notPassedItemCount2,
                    passedItemCount2, scores2, time1, time2, rank,status, checkinTime, projectMarkingBatch2, placeMarkingItems
            )
        }

        /**
         * Required by Parcelable.Creator; it returns an array of the given size with every slot
         * null.
         */
        override fun newArray(size: Int): Array<PlaceMarkingBatch?> {
            return arrayOfNulls(size)
        }
    }
}
