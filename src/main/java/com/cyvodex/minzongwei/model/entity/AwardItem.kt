/*
 * Carries one award item (its points, status, dates and owning organization, plus lists of holding
 * organizations and redemption places) and makes it Parcelable. writeToParcel flattens the fields
 * in a fixed order, and CREATOR.createFromParcel reads them back in that same order, so the two
 * must change together. Nested values are written by their own writeToParcel and rebuilt by their
 * own CREATOR.
 */
package com.cyvodex.minzongwei.model.entity

import android.os.Parcel
import android.os.Parcelable
import java.util.Date

data class AwardItem(
    var id: Int,
    //服务报酬ID
    var AwardItem_ID: String,
    //服务报酬名称
    var Name: String,
    //服务描述
    var Summary: String,
    //积分值
    var Point: Int,
    // 状态
    var Status: Int,
    // 发布日期
    var CheckinTime: Date,
    var LastTimestamp: Date,
    // 所属组织
    var Organization: Organization,
    //		持有该积分的组织
    var RewardOfOrganizations: List<RewardOfOrganization>,
    //		兑换该积分的各个地方
    var RewardOfPlaces: List<RewardOfPlace>
) : BaseEntity(), Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * This order is the parcel layout: the ints and strings, then the two dates as Serializable,
     * then the organization, then each list as its size followed by its elements.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            writeInt(id)
            writeString(AwardItem_ID)
            writeString(Name)
            writeString(Summary)
            writeInt(Point)
            writeInt(Status)
            writeSerializable(CheckinTime)
            writeSerializable(LastTimestamp)
            this@AwardItem.Organization.writeToParcel(this, 0)
            RewardOfOrganizations.apply {
                writeInt(size)
                forEach {
                    // this@run names the parcel, because inside apply this is the list; with two
                    // entries the parcel holds 2 followed by two records.
                    it.writeToParcel(this@run, 0)
                }
            }
            RewardOfPlaces.apply {
                writeInt(size)
                forEach {
                    it.writeToParcel(this@run, 0)
                }
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AwardItem> = object : Parcelable.Creator<AwardItem> {
            override fun createFromParcel(source: Parcel): AwardItem = source.run {
                AwardItem(
                    readInt(),
                    readString(),
                    readString(),
                    readString(),
                    readInt(),
                    readInt(),
                    readSerializable() as Date,
                    readSerializable() as Date,
                    Organization.CREATOR.createFromParcel(this),
                    ArrayList<RewardOfOrganization>().apply {
                        // The stored size drives repeat, so a size of 0 gives an empty list;
                        // this@run again reaches the parcel from inside apply.
                        repeat(readInt()) {
                            this.add(RewardOfOrganization.CREATOR.createFromParcel(this@run))
                        }
                    },
                    ArrayList<RewardOfPlace>().apply {
                        repeat(readInt()) {
                            this.add(RewardOfPlace.CREATOR.createFromParcel(this@run))
                        }
                    }
                )
            }

            override fun newArray(size: Int): Array<AwardItem?> = arrayOfNulls(size)
        }
    }
}
