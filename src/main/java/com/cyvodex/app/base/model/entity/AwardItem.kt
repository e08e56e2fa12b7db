/*
 * Award item with points, status, an owning organization and the rewards it grants to
 * organizations and places, read from JSON by Gson and passed as a Parcelable. writeToParcel
 * writes the scalars, then the organization inline, then each list as a count followed by its
 * elements. CREATOR reads the same sequence in the same order, so any change to one method must be
 * mirrored in the other.
 */
package com.cyvodex.app.base.model.entity

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import java.util.Date
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.parcelableCreator

/**

 描述：奖功基本信息数据实体

 *
 */
@Keep
class AwardItem(
    var AwardItem_ID: String?,
    @SerializedName("Name") var name: String?,
    @SerializedName("Summary") var summary: String?,
    @SerializedName("Point") var point: Int,
    @SerializedName("Status") var status: Int,
    @SerializedName("CheckinTime") var checkinTime: Date?,
    @SerializedName("Organization") var organization: Organization,
    var RewardOfOrganizations: List<RewardOfOrganization>,
    var RewardOfPlaces: List<RewardOfPlace>
) : BaseEntity(), Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<AwardItem> {
            override fun createFromParcel(parcel: Parcel?): AwardItem {
                return AwardItem(
                    parcel!!.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readSerializable() as Date?,
                    Organization.CREATOR.createFromParcel(parcel),
                    mutableListOf<RewardOfOrganization>().apply {
                        // The loop counts the stored size down to zero and reads one element per
                        // pass; a stored 2 gives two reads, and a stored 0 gives an empty list
                        // without reading further.
                        var size = parcel.readInt()
                        while (size != 0) {
                            add(RewardOfOrganization.CREATOR.createFromParcel(parcel))
                            size--
                        }

                    },
                    mutableListOf<RewardOfPlace>().apply {
                        var size = parcel.readInt()
                        while (size != 0) {
                            // RewardOfPlace's creator is looked up reflectively through
                            // kotlinx.parcelize's parcelableCreator.
                            add(parcelableCreator<RewardOfPlace>().createFromParcel(parcel))
                            size--
                        }

                    }
                )
            }

            override fun newArray(size: Int): Array<AwardItem?> {
                return arrayOfNulls(size)
            }

        }
    }

    override fun describeContents(): Int {
        return 0
    }

    // Lists are written as their size followed by each element
    override fun writeToParcel(parcel: Parcel?, flags: Int) {
        parcel?.writeString(AwardItem_ID)
        parcel?.writeString(name)
        parcel?.writeString(summary)
        parcel?.writeInt(point)
        parcel?.writeInt(status)
        parcel?.writeSerializable(checkinTime)
        // Organization is written with no presence flag, so it must be non-null, and
        // Organization.CREATOR reads it straight back.
        organization.writeToParcel(parcel, 0)
        parcel?.writeInt(RewardOfOrganizations.size)
        RewardOfOrganizations.forEach {
            it.writeToParcel(parcel!!, 0)
        }
        parcel?.writeInt(RewardOfPlaces.size)
        RewardOfPlaces.forEach {
            it.writeToParcel(parcel!!, 0)
        }
    }
}
