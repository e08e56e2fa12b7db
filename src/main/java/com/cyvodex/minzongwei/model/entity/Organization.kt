/*
 * Holds an organization record: its region names and codes, timestamps, an optional parent and
 * many optional related lists. It is passed between Android components as a Parcel. writeToParcel
 * writes every field in constructor order, and CREATOR.createFromParcel reads them back in that
 * same order, so the two must be changed together. Nullable numbers and object references are
 * preceded by a 1/0 presence flag, and lists also carry their size. Equality and hashing depend
 * only on LevelCode and the one region name that matches it, which getHierarchyName also selects.
 */
package com.cyvodex.minzongwei.model.entity

import android.os.Parcel
import android.os.Parcelable
import java.util.Date

/**
 * Every property is mutable, nullable and null by default, so an instance can be built with any
 * subset of fields. createFromParcel passes values to this constructor by position, so inserting a
 * parameter shifts every later one.
 */
class Organization(
    var id: Int? = null,
    var Organization_ID: String? = null,//组织ID
    var Code: String? = null,//组织代码
    var Name: String? = null,//组织名称
    var Nickname: String? = null,//组织简称
    var LevelCode: Int? = null,//层级
    var LevelDesc: String? = null,//层级描述
    var ProvinceName: String? = null,//省名称
    var ProvinceCode: String? = null,//省代码
    var CityName: String? = null,//市名称
    var CityCode: String? = null,//市代码
    var AreaName: String? = null,//区县名称
    var AreaCode: String? = null,//区县代码
    var TownName: String? = null,//乡镇名称
    var TownCode: String? = null,//乡镇代码
    var VillageName: String? = null,//村名称
    var VillageCode: String? = null,//村代码
    var Longitude: Int? = null,//经度
    var Latitude: Int? = null,//纬度
    var Address: String? = null,//地址
    var Status: Int? = null,//状态
    var CheckinTime: Date? = null,//创建时间
    var LastTimestamp: Date? = null,//最后更新时间
    var LastSyncTime: Date? = null,//最后同步时间
    var DataMap_ID: String? = null,//业务数据标识
    var ParentOrganization: Organization? = null,
    var Accounts: List<Account>? = null,
    var Appeals: List<Appeal>? = null,
    var AwardItems: List<AwardItem>? = null,
    var Events: List<Event>? = null,
    var Events2: List<Event>? = null,
    var Indicators: List<Indicator>? = null,
    var Organizations: List<Organization>? = null,
    var Places: List<Place>? = null,
    var Projects: List<Project>? = null,
    var RewardOfOrganizations: List<RewardOfOrganization>? = null,
    var RewardOfOrganizations2: List<RewardOfOrganization>? = null,
    var RewardOfPlaces: List<RewardOfPlace>? = null,
    var VetoItems: List<VetoItem>? = null,
    var VetoOfOrganizations: List<VetoOfOrganization>? = null,
    var VetoOfOrganizations2: List<VetoOfOrganization>? = null,
    var VetoOfPlaces: List<VetoOfPlace>? = null
) : BaseEntity(), Parcelable {
    // Joins the city, area and town names, skipping null ones and putting one space before each,
    // so a non-empty result starts with a space. For example CityName "A", AreaName null and
    // TownName "B" give " A B", and all three null give "". Province and village names are never
    // included.
    fun getCompleteName(): String {
        var result = ""
        CityName?.let { result += " $it" }
        AreaName?.let { result += " $it" }
        TownName?.let { result += " $it" }
        return result
    }

    // Picks the region name for the level: 1 province, 2 city, 4 area, 8 town, 16 village. Any
    // other LevelCode, including null, yields "". A null name at a matching level is also turned
    // into "" by the trailing elvis.
    fun getHierarchyName(): String =
        when (LevelCode) {
            1 -> ProvinceName
            2 -> CityName
            4 -> AreaName
            8 -> TownName
            16 -> VillageName
            else -> ""
        } ?: ""

    // Equality looks only at LevelCode and the name belonging to that level, ignoring id and every
    // other field. At level 1 the province names are compared.
    override fun equals(other: Any?): Boolean {
        // Returns false for anything that is not an Organization, including null.
        if (other !is Organization) return false
        // Levels are compared first, so a city named "X" and an area named "X" are different.
        if (other.LevelCode != LevelCode) return false
        // A LevelCode outside 1, 2, 4, 8 and 16, including null on both sides, falls to the else
        // branch and gives false.
        return when (LevelCode) {
            1 -> ProvinceName == other.ProvinceName
            2 -> CityName == other.CityName
            4 -> AreaName == other.AreaName
            8 -> TownName == other.TownName
            16 -> VillageName == other.VillageName
            else -> false
        }
    }

    // Agrees with equals: two equal instances share LevelCode and that level's name, so they
    // produce the same sum. Example: LevelCode 2 with CityName null adds 2 to "".hashCode(), which
    // is 0, giving 2. The Int sum wraps on overflow rather than failing.
    override fun hashCode(): Int {
        return (LevelCode ?: 0) + getHierarchyName().hashCode()
    }

    // Named CREATOR so the Android Parcelable machinery can find it. It is also called directly
    // for a nested ParentOrganization and for entries of Organizations.
    companion object CREATOR : Parcelable.Creator<Organization> {
        /**
         * Kotlin evaluates constructor arguments left to right, which keeps these reads in the
         * order writeToParcel wrote them. Each nullable Int reads its presence flag before its
         * value, and a 0 flag leaves the field null without consuming a value.
         */
        override fun createFromParcel(parcel: Parcel) = let {
            // Arguments are positional. The five flag-guarded readInt pairs fill id, LevelCode,
            // Longitude, Latitude and Status, and the three readSerializable calls fill
            // CheckinTime, LastTimestamp and LastSyncTime.
            Organization(
                if (parcel.readInt() != 0) parcel.readInt() else null,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() != 0) parcel.readInt() else null,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() != 0) parcel.readInt() else null,
                if (parcel.readInt() != 0) parcel.readInt() else null,
                parcel.readString(),
                if (parcel.readInt() != 0) parcel.readInt() else null,
                parcel.readSerializable() as Date?,
                parcel.readSerializable() as Date?,
                parcel.readSerializable() as Date?,
                parcel.readString(),
                if (parcel.readInt() != 0) Organization.createFromParcel(parcel) else null,
                if (parcel.readInt() != 0) {
                    // The size is read only after a nonzero flag. A size of 0 gives an empty list
                    // rather than null, so an absent list and an empty list stay distinct.
                    val size = parcel.readInt()
                    ArrayList<Account>(size).apply { for (i in 0 until size) add(Account.createFromParcel(parcel)) }
                } else null,
                if (parcel.readInt() != 0) {
                    // Each element is parsed by its type's createFromParcel. That call must
                    // consume exactly what the type's writeToParcel produced, or every later field
                    // is misread.
                    val size = parcel.readInt()
                    ArrayList<Appeal>(size).apply { for (i in 0 until size) add(Appeal.createFromParcel(parcel)) }
                } else null,
                if (parcel.readInt() != 0) {
                    val size = parcel.readInt()
                    ArrayList<AwardItem>(size).apply { for (i in 0 until size) add(AwardItem.createFromParcel(parcel)) }
                } else null,
                if (parcel.readInt() != 0) {
                    val size = parcel.readInt()
                    ArrayList<Event>(size).apply { for (i in 0 until size) add(Event.createFromParcel(parcel)) }
                } else null,
                if (parcel.readInt() != 0) {
                    // Events and Events2 have the same type and are told apart only by position,
                    // with this one read right after Events.
                    val size = parcel.readInt()
                    ArrayList<Event>(size).apply { for (i in 0 until size) add(Event.createFromParcel(parcel)) }
                } else null,
                if (parcel.readInt() != 0) {
                    val size = parcel.readInt()
                    ArrayList<Indicator>(size).apply { for (i in 0 until size) add(Indicator.createFromParcel(parcel)) }
                } else null,
                if (parcel.readInt() != 0) {
                    val size = parcel.readInt()
                    // Recursive: each child organization is read in full, including its own parent
                    // and lists.
                    ArrayList<Organization>(size).apply { for (i in 0 until size) add(Organization.createFromParcel(parcel)) }
                } else null,
                if (parcel.readInt() != 0) {
                    val size = parcel.readInt()
                    ArrayList<Place>(size).apply { for (i in 0 until size) add(Place.createFromParcel(parcel)) }
                } else null,
                if (parcel.readInt() != 0) {
                    val size = parcel.readInt()
                    ArrayList<Project>(size).apply { for (i in 0 until size) add(Project.createFromParcel(parcel)) }
                } else null,
                if (parcel.readInt() != 0) {
                    val size = parcel.readInt()
                    ArrayList<RewardOfOrganization>(size).apply { for (i in 0 until size) add(RewardOfOrganization.createFromParcel(parcel)) }
                } else null,
                if (parcel.readInt() != 0) {
                    val size = parcel.readInt()
                    // RewardOfOrganizations2 is identified only by following RewardOfOrganizations
                    // in the stream.
                    ArrayList<RewardOfOrganization>(size).apply { for (i in 0 until size) add(RewardOfOrganization.createFromParcel(parcel)) }
                } else null,
                if (parcel.readInt() != 0) {
                    val size = parcel.readInt()
                    ArrayList<RewardOfPlace>(size).apply { for (i in 0 until size) add(RewardOfPlace.createFromParcel(parcel)) }
                } else null,
                if (parcel.readInt() != 0) {
                    val size = parcel.readInt()
                    ArrayList<VetoItem>(size).apply { for (i in 0 until size) add(VetoItem.createFromParcel(parcel)) }
                } else null,
                if (parcel.readInt() != 0) {
                    val size = parcel.readInt()
                    ArrayList<VetoOfOrganization>(size).apply { for (i in 0 until size) add(VetoOfOrganization.createFromParcel(parcel)) }
                } else null,
                if (parcel.readInt() != 0) {
                    val size = parcel.readInt()
                    // VetoOfOrganizations2 likewise depends on its position directly after
                    // VetoOfOrganizations.
                    ArrayList<VetoOfOrganization>(size).apply { for (i in 0 until size) add(VetoOfOrganization.createFromParcel(parcel)) }
                } else null,
                if (parcel.readInt() != 0) {
                    val size = parcel.readInt()
                    // VetoOfPlaces is the last value read; nothing follows it in the stream.
                    ArrayList<VetoOfPlace>(size).apply { for (i in 0 until size) add(VetoOfPlace.createFromParcel(parcel)) }
                } else null
            )
        }

        /**
         * Returns an array of the requested length filled with nulls, as the Creator contract
         * requires.
         */
        override fun newArray(size: Int) = arrayOfNulls<Organization>(size)
    }

    // 0 declares that the parcel carries no file descriptors.
    override fun describeContents() = 0
    // parcel.run makes the Parcel the receiver, so the bare write calls go to it. The writeInt(1)
    // or writeInt(0) before each nullable value is the presence flag that createFromParcel checks.
    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.run {
        if (id != null) {
            writeInt(1)
            // Kotlin cannot smart-cast a mutable property after a null check, so the value is
            // re-read with !!.
            writeInt(id!!)
        } else writeInt(0)
        // writeString accepts null and readString restores it, so strings need no separate
        // presence flag.
        writeString(Organization_ID)
        writeString(Code)
        writeString(Name)
        writeString(Nickname)
        if (LevelCode != null) {
            writeInt(1)
            writeInt(LevelCode!!)
        } else writeInt(0)
        writeString(LevelDesc)
        writeString(ProvinceName)
        writeString(ProvinceCode)
        writeString(CityName)
        writeString(CityCode)
        writeString(AreaName)
        writeString(AreaCode)
        writeString(TownName)
        writeString(TownCode)
        writeString(VillageName)
        writeString(VillageCode)
        if (Longitude != null) {
            writeInt(1)
            writeInt(Longitude!!)
        } else writeInt(0)
        if (Latitude != null) {
            writeInt(1)
            writeInt(Latitude!!)
        } else writeInt(0)
        writeString(Address)
        if (Status != null) {
            writeInt(1)
            writeInt(Status!!)
        } else writeInt(0)
        // Dates go through Java serialization. A null Date is written as null, and
        // readSerializable returns null, which the `as Date?` cast accepts.
        writeSerializable(CheckinTime)
        writeSerializable(LastTimestamp)
        writeSerializable(LastSyncTime)
        writeString(DataMap_ID)
        // The parent is written inline, together with its own parent chain and lists, so the whole
        // ancestry travels in this parcel. It is written with flags 0 rather than the caller's
        // flags.
        ParentOrganization?.let { writeInt(1);it.writeToParcel(this, 0) } ?: writeInt(0)
        // Each list writes a 1 flag, its size, then each element in iteration order. A null list
        // writes only 0, and an empty list writes 1 then 0.
        Accounts?.let {
            writeInt(1)
            val size = it.size
            writeInt(size)
            it.forEach { element ->
                element.writeToParcel(this, 0)
            }
        } ?: writeInt(0)
        Appeals?.let {
            writeInt(1)
            val size = it.size
            writeInt(size)
            it.forEach { element ->
                element.writeToParcel(this, 0)
            }
        } ?: writeInt(0)
        AwardItems?.let {
            writeInt(1)
            val size = it.size
            writeInt(size)
            it.forEach { element ->
                element.writeToParcel(this, 0)
            }
        } ?: writeInt(0)
        Events?.let {
            writeInt(1)
            val size = it.size
            writeInt(size)
            it.forEach { element ->
                element.writeToParcel(this, 0)
            }
        } ?: writeInt(0)
        // Events2 must be written right after Events, matching the order in createFromParcel.
        Events2?.let {
            writeInt(1)
            val size = it.size
            writeInt(size)
            it.forEach { element ->
                element.writeToParcel(this, 0)
            }
        } ?: writeInt(0)
        Indicators?.let {
            writeInt(1)
            val size = it.size
            writeInt(size)
            it.forEach { element ->
                element.writeToParcel(this, 0)
            }
        } ?: writeInt(0)
        // Child organizations recurse through this same method, so each child's parent and lists
        // are written too. The amount written grows with everything reachable from this instance.
        Organizations?.let {
            writeInt(1)
            val size = it.size
            writeInt(size)
            it.forEach { element ->
                element.writeToParcel(this, 0)
            }
        } ?: writeInt(0)
        Places?.let {
            writeInt(1)
            val size = it.size
            writeInt(size)
            it.forEach { element ->
                element.writeToParcel(this, 0)
            }
        } ?: writeInt(0)
        Projects?.let {
            writeInt(1)
            val size = it.size
            writeInt(size)
            it.forEach { element ->
                element.writeToParcel(this, 0)
            }
        } ?: writeInt(0)
        RewardOfOrganizations?.let {
            writeInt(1)
            val size = it.size
            writeInt(size)
            it.forEach { element ->
                element.writeToParcel(this, 0)
            }
        } ?: writeInt(0)
        RewardOfOrganizations2?.let {
            writeInt(1)
            val size = it.size
            writeInt(size)
            it.forEach { element ->
                element.writeToParcel(this, 0)
            }
        } ?: writeInt(0)
        RewardOfPlaces?.let {
            writeInt(1)
            val size = it.size
            writeInt(size)
            it.forEach { element ->
                element.writeToParcel(this, 0)
            }
        } ?: writeInt(0)
        VetoItems?.let {
            writeInt(1)
            val size = it.size
            writeInt(size)
            it.forEach { element ->
                element.writeToParcel(this, 0)
            }
        } ?: writeInt(0)
        VetoOfOrganizations?.let {
            writeInt(1)
            val size = it.size
            writeInt(size)
            it.forEach { element ->
                element.writeToParcel(this, 0)
            }
        } ?: writeInt(0)
        VetoOfOrganizations2?.let {
            writeInt(1)
            val size = it.size
            writeInt(size)
            it.forEach { element ->
                element.writeToParcel(this, 0)
            }
        } ?: writeInt(0)
        // Last block. Any field added later must be appended here and read back at the same point
        // at the end of createFromParcel.
        VetoOfPlaces?.let {
            writeInt(1)
            val size = it.size
            writeInt(size)
            it.forEach { element ->
                element.writeToParcel(this, 0)
            }
        } ?: writeInt(0)
    }
}
