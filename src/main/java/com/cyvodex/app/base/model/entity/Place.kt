/*
 * Holds one place record whose JSON keys are set by Gson's SerializedName annotations, and which
 * passes between Android components as a hand-written Parcelable. writeToParcel and
 * Creator.createFromParcel form one format. Both walk the same fields in constructor order, and
 * every value the writer emits must be read at the same position, or every later field is misread.
 * Nullable numbers, booleans, the organization and each child list are prefixed by an int flag, 1
 * for present and 0 for null, while strings and dates rely on Parcel's own null handling.
 * completeAddress, hasDetail and webUrl derive display values from the stored fields without
 * changing them.
 */
package com.cyvodex.app.base.model.entity

import android.os.Parcel
import android.os.Parcelable
import java.util.Date
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.parcelableCreator

//场所
class Place(

    /**
     * 场所ID
     */
    @SerializedName("Place_ID") var place_ID: String? = null,

    /**
     * 场所类别代码
     */
    @SerializedName("TypeCode") var typeCode: Int? = null,

    /**
     * 场所类别描述
     */
    @SerializedName("TypeDesc") var typeDesc: String? = null,

    /**
     * 场所宗教信仰代码
     */
    @SerializedName("ReligionCode") var religionCode: Int? = null,

    /**
     * 场所宗教信仰描述
     */
    @SerializedName("ReligionDesc") var religionDesc: String? = null,

    /**
     * 场所编码
     */
    @SerializedName("Code") var code: String? = null,

    /**
     * 场所的封面
     */
    @SerializedName("Cover") var cover: String? = null,

    /**
     * 是否有FMIS信息
     */
    var HasFMIS: Boolean? = null,

    /**
     * 场所对应的DataMap_oid
     */
    var DataMap_oid: String? = null,

    /**
     * 是否需要巡查
     */
    var IsNeedInspection: Boolean? = null,

    /**
     * 场所名称
     */
    @SerializedName("Name") var name: String? = null,

    /**
     * 场所别称
     */
    @SerializedName("Nickname") var nickname: String? = null,

    /**
     * 场所地址，不含组织名
     */
    @SerializedName("Address") var address: String? = null,

    /**
     * 场所纬度
     */
    @SerializedName("Latitude") var latitude: Double? = null,

    /**
     * 场所经度
     */
    @SerializedName("Longitude") var longitude: Double? = null,

    /**
     * 场所状态
     */
    @SerializedName("Status") var status: Int? = null,

    /**
     * 上次签到时间
     */
    @SerializedName("CheckinTime") var checkinTime: Date? = null,

    /**
     * 最近一次时间戳
     */
    var LastTimestamp: Date? = null,

    /**
     * 最近一次同步时间
     */
    var LastSyncTime: Date? = null,

    /**
     * 场所对应的DataMap_ID
     */
    var DataMap_ID: String? = null,

    /**
     * 场所电话
     */
    @SerializedName("Phone") var phone: String? = null,

    /**
     * 场所主页，无则空，有则网址
     */
    @SerializedName("HomePage") var homePage: String? = null,

    /**
     * 场所所属组织
     */
    @SerializedName("Organization") var organization: Organization? = null,

    /**
     * 出退勤
     */
    var Attendances: List<Attendance>? = null,

    /**
     * 场所事件
     */
    var Events: List<Event>? = null,

    /**
     * 场所建筑列表
     */
    var PlaceBuildings: List<PlaceBuilding>? = null,

    /**
     * 场所巡查批次
     */
    var CyteRexBatchs: List<CyteRexBatch>? = null,

    /**
     * 场所的巡查建筑
     */
    var CyteRexBuildings: List<CyteRexBuilding>? = null,

    /**
     * 场所巡查项目
     */
    var CyteRexItems: List<CyteRexItem>? = null,

    /**
     * 场所巡查员
     */
    var PlaceInspectors: List<PlaceInspector>? = null,

    /**
     * 场所评分批次
     */
    var PlaceMarkingBatchs: List<PlaceMarkingBatch>? = null,

    /**
     * 场所评分项目
     */
    var PlaceMarkingItems: List<PlaceMarkingItem>? = null,

    /**
     * 场所风险
     */
    var PlaceRisks: List<PlaceRisk>? = null,

    /**
     * 场所奖励
     */
    var RewardOfPlaces: List<RewardOfPlace>? = null,

    /**
     * 场所否决项
     */
    var VetoOfPlaces: List<VetoOfPlace>? = null,

    /**
     * 取消巡查时间
     */
    @SerializedName("CancelInspectionTime") var cancelInspectionTime: Date? = null,

    /**
     * 取消巡查原因
     */
    @SerializedName("CancelInspectionReason") var cancelInspectionReason: String? = null

) : BaseEntity(), Parcelable {

    // Android finds a static field named CREATOR on the class when unparceling; JvmField turns
    // this companion property into that public static field instead of a getter.
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Place> = Creator()
    }

    /**
     * 获取场所的完整地址，包括组织名+地址
     */
    fun completeAddress(): String {
        // Joins the organization's complete name and the address with one space. A complete name
        // "A" and address "B" give "A B"; with no organization the empty fallback leaves a leading
        // space, giving " B".
        return "${organization?.getCompleteName() ?: ""} $address"
    }


    // True only when homePage holds at least one non-whitespace character, so null, "" and "   "
    // all report no detail; it checks the same field that webUrl returns.
    fun hasDetail(): Boolean {
        return !homePage.isNullOrBlank()
    }

    // Returns homePage unchanged, so the result can be null or blank whenever hasDetail is false.
    fun webUrl(): String? {
        return homePage
    }


    // 可空字段先写入1/0标记是否存在，再写入值
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Strings go in with no flag, because writeString records a null itself and readString
        // returns null at the same position.
        parcel.writeString(place_ID)
        // Flag-then-value pattern: a typeCode of 5 writes 1 then 5, and null writes only 0. The
        // reader checks the flag before deciding whether to read a second int.
        typeCode?.let {
            parcel.writeInt(1)
            parcel.writeInt(typeCode ?: 0)
        } ?: parcel.writeInt(0)
        parcel.writeString(typeDesc)
        religionCode?.let {
            parcel.writeInt(1)
            parcel.writeInt(religionCode ?: 0)
        } ?: parcel.writeInt(0)
        parcel.writeString(religionDesc)
        parcel.writeString(code)
        parcel.writeString(cover)
        // A present boolean takes two ints: true writes 1,1 and false writes 1,0, while null
        // writes a single 0, so false and null stay distinct after the round trip.
        HasFMIS?.let {
            parcel.writeInt(1)
            parcel.writeInt(if (HasFMIS == true) 1 else 0)
        } ?: parcel.writeInt(0)
        parcel.writeString(DataMap_oid)
        IsNeedInspection?.let {
            parcel.writeInt(1)
            parcel.writeInt(if (IsNeedInspection == true) 1 else 0)
        } ?: parcel.writeInt(0)
        parcel.writeString(name)
        parcel.writeString(nickname)
        parcel.writeString(address)
        // Each coordinate is an int flag followed by a double, so after a nonzero flag the reader
        // must call readDouble, not readInt.
        latitude?.let {
            parcel.writeInt(1)
            parcel.writeDouble(latitude ?: 0.0)
        } ?: parcel.writeInt(0)
        longitude?.let {
            parcel.writeInt(1)
            parcel.writeDouble(longitude ?: 0.0)
        } ?: parcel.writeInt(0)
        // A status of 0 writes 1,0 and comes back as 0, not null, because only the flag decides
        // nullness.
        status?.let {
            parcel.writeInt(1)
            parcel.writeInt(status ?: 0)
        } ?: parcel.writeInt(0)
        // Dates are written as Serializable with no flag; writeSerializable records a null, and
        // readSerializable returns it as null.
        parcel.writeSerializable(checkinTime)
        parcel.writeSerializable(LastTimestamp)
        parcel.writeSerializable(LastSyncTime)
        parcel.writeString(DataMap_ID)
        parcel.writeString(phone)
        parcel.writeString(homePage)
        // The organization is written inline through its own writeToParcel rather than
        // writeParcelable, so no class name comes before it and the reader must call
        // Organization.CREATOR directly. Children always get flags 0 instead of the outer flags.
        organization?.let {
            parcel.writeInt(1)
            organization?.writeToParcel(parcel, 0)
        } ?: parcel.writeInt(0)
        // Each list writes flag 1, then its size, then each element inline. Two attendances write
        // 1, 2 and two element payloads; an empty list writes 1, 0 and comes back as an empty list
        // rather than null.
        Attendances?.let {
            parcel.writeInt(1)
            parcel.writeInt(Attendances?.size ?: 0)
            Attendances?.forEach {
                it.writeToParcel(parcel, 0)
            }
        } ?: parcel.writeInt(0)
        // The twelve lists follow in a fixed order that createFromParcel repeats exactly, so
        // adding, removing or moving one needs the same change on both sides.
        Events?.let {
            parcel.writeInt(1)
            parcel.writeInt(Events?.size ?: 0)
            Events?.forEach {
                it.writeToParcel(parcel, 0)
            }
        } ?: parcel.writeInt(0)
        PlaceBuildings?.let {
            parcel.writeInt(1)
            parcel.writeInt(PlaceBuildings?.size ?: 0)
            PlaceBuildings?.forEach {
                it.writeToParcel(parcel, 0)
            }
        } ?: parcel.writeInt(0)
        CyteRexBatchs?.let {
            parcel.writeInt(1)
            parcel.writeInt(CyteRexBatchs?.size ?: 0)
            CyteRexBatchs?.forEach {
                it.writeToParcel(parcel, 0)
            }
        } ?: parcel.writeInt(0)
        CyteRexBuildings?.let {
            parcel.writeInt(1)
            parcel.writeInt(CyteRexBuildings?.size ?: 0)
            CyteRexBuildings?.forEach {
                it.writeToParcel(parcel, 0)
            }
        } ?: parcel.writeInt(0)
        CyteRexItems?.let {
            parcel.writeInt(1)
            parcel.writeInt(CyteRexItems?.size ?: 0)
            CyteRexItems?.forEach {
                it.writeToParcel(parcel, 0)
            }
        } ?: parcel.writeInt(0)
        PlaceInspectors?.let {
            parcel.writeInt(1)
            parcel.writeInt(PlaceInspectors?.size ?: 0)
            PlaceInspectors?.forEach {
                it.writeToParcel(parcel, 0)
            }
        } ?: parcel.writeInt(0)
        PlaceMarkingBatchs?.let {
            parcel.writeInt(1)
            parcel.writeInt(PlaceMarkingBatchs?.size ?: 0)
            PlaceMarkingBatchs?.forEach {
                it.writeToParcel(parcel, 0)
            }
        } ?: parcel.writeInt(0)
        PlaceMarkingItems?.let {
            parcel.writeInt(1)
            parcel.writeInt(PlaceMarkingItems?.size ?: 0)
            PlaceMarkingItems?.forEach {
                it.writeToParcel(parcel, 0)
            }
        } ?: parcel.writeInt(0)
        PlaceRisks?.let {
            parcel.writeInt(1)
            parcel.writeInt(PlaceRisks?.size ?: 0)
            PlaceRisks?.forEach {
                it.writeToParcel(parcel, 0)
            }
        } ?: parcel.writeInt(0)
        // RewardOfPlace elements are written with their own writeToParcel like the other lists,
        // while the reader gets their creator through parcelize's parcelableCreator instead of a
        // CREATOR field.
        RewardOfPlaces?.let {
            parcel.writeInt(1)
            parcel.writeInt(RewardOfPlaces?.size ?: 0)
            RewardOfPlaces?.forEach {
                it.writeToParcel(parcel, 0)
            }
        } ?: parcel.writeInt(0)
        VetoOfPlaces?.let {
            parcel.writeInt(1)
            parcel.writeInt(VetoOfPlaces?.size ?: 0)
            VetoOfPlaces?.forEach {
                it.writeToParcel(parcel, 0)
            }
        } ?: parcel.writeInt(0)
        // These two fields, a Serializable date and a string, must stay the final two reads in
        // createFromParcel.
        parcel.writeSerializable(cancelInspectionTime)
        parcel.writeString(cancelInspectionReason)
    }

    // Returns 0, reporting that the parcel holds no file descriptors.
    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<Place> {
        /**
         * Relies on Kotlin evaluating constructor arguments left to right, so each read runs in
         * the order writeToParcel wrote. The arguments are positional, so reordering the
         * constructor parameters or inserting one shifts every later read.
         */
        override fun createFromParcel(parcel: Parcel): Place {
            // Each flagged read consumes the flag and, only if it is nonzero, the value; a boolean
            // is decoded as true when its second int is nonzero.
            return Place(
                parcel.readString(),
                if (parcel.readInt() != 0) parcel.readInt() else null,
                parcel.readString(),
                if (parcel.readInt() != 0) parcel.readInt() else null,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
                parcel.readString(),
                if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() != 0) parcel.readDouble() else null,
                if (parcel.readInt() != 0) parcel.readDouble() else null,
                if (parcel.readInt() != 0) parcel.readInt() else null,
                parcel.readSerializable() as Date?,
                parcel.readSerializable() as Date?,
                parcel.readSerializable() as Date?,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() != 0) Organization.CREATOR.createFromParcel(parcel) else null,
                if (parcel.readInt() != 0) {
                    // len is the element count written after the flag. The ArrayList is presized
                    // to it, and each element is rebuilt in write order by its class's creator,
                    // which reads straight from this same parcel.
                    val len = parcel.readInt()
                    ArrayList<Attendance>(len).apply {
                        repeat(len) {
                            add(Attendance.CREATOR.createFromParcel(parcel))
                        }
                    }
                } else {
                    // A 0 flag yields null, not an empty list, matching a null list on the writing
                    // side.
                    null
                },
                if (parcel.readInt() != 0) {
                    val len = parcel.readInt()
                    ArrayList<Event>(len).apply {
                        repeat(len) {
                            add(Event.CREATOR.createFromParcel(parcel))
                        }
                    }
                } else {
                    null
                },
                if (parcel.readInt() != 0) {
                    val len = parcel.readInt()
                    ArrayList<PlaceBuilding>(len).apply {
                        repeat(len) {
                            add(PlaceBuilding.CREATOR.createFromParcel(parcel))
                        }
                    }
                } else {
                    null
                },
                if (parcel.readInt() != 0) {
                    val len = parcel.readInt()
                    ArrayList<CyteRexBatch>(len).apply {
                        repeat(len) {
                            add(CyteRexBatch.CREATOR.createFromParcel(parcel))
                        }
                    }
                } else {
                    null
                },
                if (parcel.readInt() != 0) {
                    val len = parcel.readInt()
                    ArrayList<CyteRexBuilding>(len).apply {
                        repeat(len) {
                            add(CyteRexBuilding.CREATOR.createFromParcel(parcel))
                        }
                    }
                } else {
                    null
                },
                if (parcel.readInt() != 0) {
                    val len = parcel.readInt()
                    ArrayList<CyteRexItem>(len).apply {
                        repeat(len) {
                            add(CyteRexItem.CREATOR.createFromParcel(parcel))
                        }
                    }
                } else {
                    null
                },
                if (parcel.readInt() != 0) {
                    val len = parcel.readInt()
                    ArrayList<PlaceInspector>(len).apply {
                        repeat(len) {
                            add(PlaceInspector.CREATOR.createFromParcel(parcel))
                        }
                    }
                } else {
                    null
                },
                if (parcel.readInt() != 0) {
                    val len = parcel.readInt()
                    ArrayList<PlaceMarkingBatch>(len).apply {
                        repeat(len) {
                            add(PlaceMarkingBatch.CREATOR.createFromParcel(parcel))
                        }
                    }
                } else {
                    null
                },
                if (parcel.readInt() != 0) {
                    val len = parcel.readInt()
                    ArrayList<PlaceMarkingItem>(len).apply {
                        repeat(len) {
                            add(PlaceMarkingItem.CREATOR.createFromParcel(parcel))
                        }
                    }
                } else {
                    null
                },
                if (parcel.readInt() != 0) {
                    val len = parcel.readInt()
                    ArrayList<PlaceRisk>(len).apply {
                        repeat(len) {
                            add(PlaceRisk.CREATOR.createFromParcel(parcel))
                        }
                    }
                } else {
                    null
                },
                if (parcel.readInt() != 0) {
                    val len = parcel.readInt()
                    ArrayList<RewardOfPlace>(len).apply {
                        repeat(len) {
                            // parcelableCreator finds RewardOfPlace's creator at runtime; it must
                            // consume exactly what RewardOfPlace.writeToParcel wrote, or the
                            // VetoOfPlaces read after it is misaligned.
                            add(parcelableCreator<RewardOfPlace>().createFromParcel(parcel))
                        }
                    }
                } else {
                    null
                },
                if (parcel.readInt() != 0) {
                    val len = parcel.readInt()
                    ArrayList<VetoOfPlace>(len).apply {
                        repeat(len) {
                            add(VetoOfPlace.CREATOR.createFromParcel(parcel))
                        }
                    }
                } else {
                    null
                },
                parcel.readSerializable() as Date?,
                parcel.readString()
            )
        }

        /**
         * Gives Android an array of the requested size with every slot null, for it to fill with
         * unparceled places.
         */
        override fun newArray(size: Int): Array<Place?> {
            return arrayOfNulls(size)
        }

    }

}
