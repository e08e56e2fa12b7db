/*
 * Holds one inspection record as Gson maps it from JSON and lets Android pass it between
 * components as a Parcelable. writeToParcel flattens the fields into a Parcel, and CREATOR
 * rebuilds them in exactly the same order, so the two must change together. Strings and the Date
 * are written directly. Other nullable fields are preceded by an int flag, 1 for present and 0 for
 * null. Lists also write their size before their elements.
 */
package com.cyvodex.app.base.model.entity

import android.os.Parcel
import android.os.Parcelable
import java.util.Date
import com.google.gson.annotations.SerializedName

/**
 * Every parameter defaults to null, so Kotlin also generates a no-argument constructor for Gson to
 * use. DataMap_ID and CyteRexBatch have no SerializedName, so Gson matches them by their property
 * names exactly as spelled.
 */
data class CyteRexItem(
    @SerializedName("CyteRexItem_ID") var cyteRexItem_ID: String? = null,
    @SerializedName("Scores") var scores: Int? = null,
    @SerializedName("Status") var status: Int? = null,
    @SerializedName("CheckinTime") var checkinTime: Date? = null,
    @SerializedName("Summary") var summary: String? = null,
    @SerializedName("Inspector") var inspector: Account? = null,
    @SerializedName("Place") var place: Place? = null,
    var DataMap_ID: String? = null,
    @SerializedName("ProjectInspectionBatch") var projectInspectionBatch: ProjectInspectionBatch? = null,
    var CyteRexBatch: CyteRexBatch? = null,
    @SerializedName("IndicatorLevel2") var indicatorLevel2: IndicatorLevel2? = null,
    @SerializedName("SummaryVoice") var summaryVoice: String? = null,
    //检查项
    @SerializedName("CheckTime") var checkTime: String? = null,
    //整改项
    @SerializedName("ReorganizeRequest") var reorganizeRequest: String? = null,
    @SerializedName("ReorganizeDeadline") var reorganizeDeadline: String? = null,
    @SerializedName("ReorganizeContent") var reorganizeContent: String? = null,
    @SerializedName("ReorganizeTime") var reorganizeTime: String? = null,
    @SerializedName("Reorganizer") var reorganizer: Account? = null,
    //复查项
    @SerializedName("RecheckContent") var recheckContent: String? = null,
    @SerializedName("RecheckTime") var recheckTime: String? = null,
    @SerializedName("Rechecker") var rechecker: Account? = null,
    //验收项
    @SerializedName("Reviewer") var reviewer: Account? = null,
    @SerializedName("CommonFilesOfCheck") var commonFilesOfCheck: List<CommonFile>? = null,
    @SerializedName("CommonFilesOfRecheck") var commonFilesOfRecheck: List<CommonFile>? = null,
    @SerializedName("CommonFilesOfReorganize") var commonFilesOfReorganize: List<CommonFile>? = null
) : BaseEntity(), Parcelable {

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which is where the Android Parcelable
         * framework looks for it.
         */
        @JvmField
        val CREATOR = object : Parcelable.Creator<CyteRexItem> {
            // Arguments are read positionally in the order writeToParcel wrote them. Each flagged
            // field consumes its flag first. For example, scores = 85 is written as 1, 85; here
            // the flag 1 is read, then 85. A null scores is written as 0, and its value read is
            // skipped.
            override fun createFromParcel(parcel: Parcel) = CyteRexItem(
                parcel.readString(),
                if (parcel.readInt() != 0) parcel.readInt() else null,
                if (parcel.readInt() != 0) parcel.readInt() else null,
                parcel.readSerializable() as Date?,
                parcel.readString(),
                if (parcel.readInt() != 0) Account.CREATOR.createFromParcel(parcel) else null,
                if (parcel.readInt() != 0) Place.CREATOR.createFromParcel(parcel) else null,
                parcel.readString(),
                if (parcel.readInt() != 0) ProjectInspectionBatch.CREATOR.createFromParcel(parcel) else null,
                if (parcel.readInt() != 0) CyteRexBatch.CREATOR.createFromParcel(parcel) else null,
                if (parcel.readInt() != 0) IndicatorLevel2.CREATOR.createFromParcel(parcel) else null,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() != 0) Account.CREATOR.createFromParcel(parcel) else null,
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() != 0) Account.CREATOR.createFromParcel(parcel) else null,
                if (parcel.readInt() != 0) Account.CREATOR.createFromParcel(parcel) else null,
                if (parcel.readInt() != 0) {
                    // The count is the list size written just after the flag. A count of 2 reads
                    // two CommonFile records before moving on to the next field.
                    var count = parcel.readInt()
                    val temp = ArrayList<CommonFile>(count)
                    while (count != 0) {
                        temp.add(CommonFile.CREATOR.createFromParcel(parcel))
                        count--
                    }
                    temp
                } else null,
                if (parcel.readInt() != 0) {
                    // This is the second list in write order, so it becomes commonFilesOfRecheck.
                    var count = parcel.readInt()
                    val temp = ArrayList<CommonFile>(count)
                    while (count != 0) {
                        temp.add(CommonFile.CREATOR.createFromParcel(parcel))
                        count--
                    }
                    temp
                } else null,
                if (parcel.readInt() != 0) {
                    // This is the third list in write order, so it becomes
                    // commonFilesOfReorganize.
                    var count = parcel.readInt()
                    val temp = ArrayList<CommonFile>(count)
                    while (count != 0) {
                        temp.add(CommonFile.CREATOR.createFromParcel(parcel))
                        count--
                    }
                    temp
                } else null
            )

            // Gives the framework an array of the requested size for it to fill with unmarshalled
            // items.
            override fun newArray(size: Int) = arrayOfNulls<CyteRexItem>(size)
        }

    }

    // Returns 0 because no field is a file descriptor.
    override fun describeContents(): Int = 0

    // The write order here must match the constructor parameter order that CREATOR reads. Adding,
    // removing or reordering a field on only one side shifts every later read.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(cyteRexItem_ID)
        // also returns its non-null receiver, so the elvis branch writes 0 only when the field is
        // null.
        scores?.also {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: parcel.writeInt(0)
        status?.also {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: parcel.writeInt(0)
        // writeSerializable accepts null, so checkinTime needs no presence flag.
        parcel.writeSerializable(checkinTime)
        parcel.writeString(summary)
        inspector?.also {
            parcel.writeInt(1)
            // Nested entities write their own fields inline, straight after the flag, with flags
            // 0.
            it.writeToParcel(parcel, 0)
        } ?: parcel.writeInt(0)
        place?.also {
            parcel.writeInt(1)
            it.writeToParcel(parcel, 0)
        } ?: parcel.writeInt(0)
        // DataMap_ID is a plain String, so writeString stores it, null included.
        parcel.writeString(DataMap_ID)
        projectInspectionBatch?.also {
            parcel.writeInt(1)
            it.writeToParcel(parcel, 0)
        } ?: parcel.writeInt(0)
        // Here CyteRexBatch is the property, not the type of the same name.
        CyteRexBatch?.also {
            parcel.writeInt(1)
            it.writeToParcel(parcel, 0)
        } ?: parcel.writeInt(0)
        indicatorLevel2?.also {
            parcel.writeInt(1)
            it.writeToParcel(parcel, 0)
        } ?: parcel.writeInt(0)
        // writeString records null itself, so these text fields need no presence flag.
        parcel.writeString(summaryVoice)
        parcel.writeString(checkTime)
        parcel.writeString(reorganizeRequest)
        parcel.writeString(reorganizeDeadline)
        parcel.writeString(reorganizeContent)
        parcel.writeString(reorganizeTime)
        reorganizer?.also {
            parcel.writeInt(1)
            it.writeToParcel(parcel, 0)
        } ?: parcel.writeInt(0)
        parcel.writeString(recheckContent)
        parcel.writeString(recheckTime)
        rechecker?.also {
            parcel.writeInt(1)
            it.writeToParcel(parcel, 0)
        } ?: parcel.writeInt(0)
        reviewer?.also {
            parcel.writeInt(1)
            it.writeToParcel(parcel, 0)
        } ?: parcel.writeInt(0)
        // Each list is laid out as the flag 1, then its size, then each CommonFile in order. An
        // empty list still writes 1 and 0, so it comes back as an empty list rather than null.
        commonFilesOfCheck?.also {
            parcel.writeInt(1)
            // The size written here is the count that CREATOR uses to know how many elements to
            // read.
            parcel.writeInt(it.size)
            it.forEach {
                it.writeToParcel(parcel, 0)
            }
        } ?: parcel.writeInt(0)
        // The recheck files are written second, matching the second list read in CREATOR.
        commonFilesOfRecheck?.also {
            parcel.writeInt(1)
            parcel.writeInt(it.size)
            it.forEach {
                it.writeToParcel(parcel, 0)
            }
        } ?: parcel.writeInt(0)
        // The reorganize files are written last, so they are the final bytes of this record in the
        // Parcel.
        commonFilesOfReorganize?.also {
            parcel.writeInt(1)
            parcel.writeInt(it.size)
            it.forEach {
                it.writeToParcel(parcel, 0)
            }
        } ?: parcel.writeInt(0)
    }
}
