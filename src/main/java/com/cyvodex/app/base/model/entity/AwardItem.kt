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
            // Fields must be read in the same order writeToParcel writes them.
            override fun createFromParcel(p0: Parcel?): AwardItem {
                return AwardItem(
                    p0!!.readString(),
                    p0.readString(),
                    p0.readString(),
                    p0.readInt(),
                    p0.readInt(),
                    p0.readSerializable() as Date?,
                    Organization.CREATOR.createFromParcel(p0),
                    mutableListOf<RewardOfOrganization>().apply {
                        // The size prefix from writeToParcel sets how many elements are read; 0
                        // gives an empty list.
                        var size = p0.readInt()
                        while (size != 0) {
                            add(RewardOfOrganization.CREATOR.createFromParcel(p0))
                            size--
                        }

                    },
                    mutableListOf<RewardOfPlace>().apply {
                        var size = p0.readInt()
                        while (size != 0) {
                            add(parcelableCreator<RewardOfPlace>().createFromParcel(p0))
                            size--
                        }

                    }
                )
            }

            override fun newArray(p0: Int): Array<AwardItem?> {
                return arrayOfNulls(p0)
            }

        }
    }

    override fun describeContents(): Int {
        return 0
    }

    // Lists are written as their size followed by each element
    override fun writeToParcel(p0: Parcel?, p1: Int) {
        p0?.writeString(AwardItem_ID)
        p0?.writeString(name)
        p0?.writeString(summary)
        p0?.writeInt(point)
        p0?.writeInt(status)
        p0?.writeSerializable(checkinTime)
        organization.writeToParcel(p0, 0)
        // Size comes before the elements so the reader knows how many follow, e.g. 2 then two
        // items.
        p0?.writeInt(RewardOfOrganizations.size)
        RewardOfOrganizations.forEach {
            it.writeToParcel(p0!!, 0)
        }
        p0?.writeInt(RewardOfPlaces.size)
        RewardOfPlaces.forEach {
            it.writeToParcel(p0!!, 0)
        }
    }
}
