package com.cyvodex.app.base.model.entity

import android.os.Parcel
import android.os.Parcelable
import java.util.Date

/**
 * Entity passed between Android components through Parcel. Data-class equality is replaced by the
 * level-based equals and hashCode below.
 */
data class Organization (
    open var Organization_ID: String? = null,
    open var Code: String? = null,
    open var Name: String? = null,
    open var Nickname: String? = null,
    open var LevelCode: Int? = null,
    open var LevelDesc: String? = null,
    open var ProvinceName: String? = null,
    open var ProvinceCode: String? = null,
    open var CityName: String? = null,
    open var CityCode: String? = null,
    open var AreaName: String? = null,
    open var AreaCode: String? = null,
    open var TownName: String? = null,
    open var TownCode: String? = null,
    open var VillageName: String? = null,
    open var VillageCode: String? = null,
    open var Longitude: Int? = null,
    open var Latitude: Int? = null,
    open var Address: String? = null,
    open var Status: Int? = null,
    open var CheckinTime: Date? = null,
    open var LastTimestamp: Date? = null,
    open var LastSyncTime: Date? = null,
    open var DataMap_ID: String? = null,
    open var ParentOrganization: Organization? = null,
    open var Accounts: List<Account>? = null,
    open var Appeals: List<Appeal>? = null,
    open var AwardItems: List<AwardItem>? = null,
    open var Events: List<Event>? = null,
    open var Events2: List<Event>? = null,
    open var Indicators: List<Indicator>? = null,
    open var Organizations: List<Organization>? = null,
    open var Places: List<Place>? = null,
    open var Projects: List<Project>? = null,
    open var RewardOfOrganizations: List<RewardOfOrganization>? = null,
    open var RewardOfOrganizations2: List<RewardOfOrganization>? = null,
    open var RewardOfPlaces: List<RewardOfPlace>? = null,
    open var VetoItems: List<VetoItem>? = null,
    open var VetoOfOrganizations: List<VetoOfOrganization>? = null,
    open var VetoOfOrganizations2: List<VetoOfOrganization>? = null,
    open var VetoOfPlaces: List<VetoOfPlace>? = null
): BaseEntity(), Parcelable {
    // 0 means no file descriptors are written into the parcel.
    override fun describeContents() = 0

    // Joins CityName, AreaName and TownName, each later part prefixed by a space. Province and
    // village are never included. If CityName is null, the result starts with a space, and with
    // all three null it is empty.
    fun getCompleteName(): String {
        var name = ""

        if (this.CityName != null)
            name += "${this.CityName}"
        if (this.AreaName != null)
            name += " ${this.AreaName}"
        if (this.TownName != null)
            name += " ${this.TownName}"

        return name
    }

    // Adds LevelCode to the hash of the level's name, with null counting as 0. For example,
    // LevelCode 4 with AreaName null gives 4 + "".hashCode() = 4 + 0 = 4.
    override fun hashCode(): Int {
        return (LevelCode ?: 0) + getHierarchyName().hashCode()
    }

    // Two organizations are equal only when they share a LevelCode and the name for that level
    // matches. Organization_ID, codes and every other field are ignored. Level 1 compares no name
    // at all.
    override fun equals(other: Any?): Boolean {
        if (other !is Organization)
            return false

        val org = (other as Organization)

        if (org.LevelCode != this.LevelCode)
            return false

        // A LevelCode that is null, or anything other than 1, 2, 4 or 8, always yields false. That
        // includes 16, even though getHierarchyName has a village name for it.
        when (this.LevelCode) {
            1 -> { return true }
            2 -> {
                if (org.CityName == this.CityName) {
                    return true
                }
            }
            4 -> {
                if (org.AreaName == this.AreaName) {
                    return true
                }
            }
            8 -> {
                if (org.TownName == this.TownName) {
                    return true
                }
            }
            else -> { return false }
        }

        return false
    }

    // Picks the name that matches the level: 1 province, 2 city, 4 area, 8 town, 16 village. Any
    // other LevelCode, or a null name, gives an empty string.
    fun getHierarchyName(): String {
        var name = ""

        when (this.LevelCode) {
            1 -> { name = ProvinceName ?: "" }
            2 -> { name = CityName ?: "" }
            4 -> { name = AreaName ?: "" }
            8 -> { name = TownName ?: "" }
            16 -> { name = VillageName ?: "" }
        }

        return name
    }

    // A null LevelCode counts as 0, so it never matches the town level 8.
    fun isTownHierarchy(): Boolean {
        return (this.LevelCode ?: 0) == 8
    }

    // The write order is a contract with createFromParcel, which reads the same fields in the same
    // order. Adding, removing or reordering a field here without changing the reader shifts every
    // later read. A null parcel throws at the first !!.
    override fun writeToParcel(parcel: Parcel?, flag: Int) {
        parcel!!.writeString(this.Organization_ID)
        parcel!!.writeString(this.Code)
        parcel!!.writeString(this.Name)
        parcel!!.writeString(this.Nickname)
        // A nullable Int is written as a presence flag (1 or 0), followed by the value only when
        // the flag is 1. The reader relies on this to tell null from 0.
        if (this.LevelCode != null) {
            parcel.writeInt(1)
            parcel.writeInt(this.LevelCode!!)
        } else {
            parcel.writeInt(0)
        }
        parcel!!.writeString(this.LevelDesc)
        parcel!!.writeString(this.ProvinceName)
        parcel!!.writeString(this.ProvinceCode)
        parcel!!.writeString(this.CityName)
        parcel!!.writeString(this.CityCode)
        parcel!!.writeString(this.AreaName)
        parcel!!.writeString(this.AreaCode)
        parcel!!.writeString(this.TownName)
        parcel!!.writeString(this.TownCode)
        parcel!!.writeString(this.VillageName)
        parcel!!.writeString(this.VillageCode)
        if (this.Longitude != null) {
            parcel.writeInt(1)
            parcel.writeInt(this.Longitude!!)
        } else {
            parcel.writeInt(0)
        }
        if (this.Latitude != null) {
            parcel.writeInt(1)
            parcel.writeInt(this.Latitude!!)
        } else {
            parcel.writeInt(0)
        }
        parcel!!.writeString(this.Address)
        if (this.Status != null) {
            parcel.writeInt(1)
            parcel.writeInt(this.Status!!)
        } else {
            parcel.writeInt(0)
        }
        // Dates go through Java serialization, so a null Date survives and is read back as null.
        parcel!!.writeSerializable(this.CheckinTime)
        parcel!!.writeSerializable(this.LastTimestamp)
        parcel!!.writeSerializable(this.LastSyncTime)
        parcel!!.writeString(this.DataMap_ID)
        // The parent is written in full by recursion rather than by reference. Each child in
        // Organizations is handled the same way, so the graph reached from here must contain no
        // cycle.
        if (this.ParentOrganization != null) {
            parcel.writeInt(1)
            this.ParentOrganization!!.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        // Each list is written as a presence flag, then a count, then each item. An empty list is
        // written as flag 1 and count 0, so it is read back as an empty list, not null.
        if (this.Accounts != null) {
            parcel.writeInt(1)
            parcel.writeInt(this.Accounts!!.count())
            this.Accounts!!.forEach { parcel.let { it1 -> it.writeToParcel(it1, 0) } }
        } else {
            parcel.writeInt(0)
        }
        if (this.Appeals != null) {
            parcel.writeInt(1)
            parcel.writeInt(this.Appeals!!.count())
            this.Appeals!!.forEach { parcel.let { it1 -> it.writeToParcel(it1, 0) } }
        } else {
            parcel.writeInt(0)
        }
        if (this.AwardItems != null) {
            parcel.writeInt(1)
            parcel.writeInt(this.AwardItems!!.count())
            this.AwardItems!!.forEach { parcel.let { it1 -> it.writeToParcel(it1, 0) } }
        } else {
            parcel.writeInt(0)
        }
        if (this.Events != null) {
            parcel.writeInt(1)
            parcel.writeInt(this.Events!!.count())
            this.Events!!.forEach { parcel.let { it1 -> it.writeToParcel(it1, 0) } }
        } else {
            parcel.writeInt(0)
        }
        if (this.Events2 != null) {
            parcel.writeInt(1)
            parcel.writeInt(this.Events2!!.count())
            this.Events2!!.forEach { parcel.let { it1 -> it.writeToParcel(it1, 0) } }
        } else {
            parcel.writeInt(0)
        }
        if (this.Indicators != null) {
            parcel.writeInt(1)
            parcel.writeInt(this.Indicators!!.count())
            this.Indicators!!.forEach { parcel.let { it1 -> it.writeToParcel(it1, 0) } }
        } else {
            parcel.writeInt(0)
        }
        if (this.Organizations != null) {
            parcel.writeInt(1)
            parcel.writeInt(this.Organizations!!.count())
            this.Organizations!!.forEach { parcel.let { it1 -> it.writeToParcel(it1, 0) } }
        } else {
            parcel.writeInt(0)
        }
        if (this.Places != null) {
            parcel.writeInt(1)
            parcel.writeInt(this.Places!!.count())
            this.Places!!.forEach { parcel.let { it1 -> it.writeToParcel(it1, 0) } }
        } else {
            parcel.writeInt(0)
        }
        if (this.Projects != null) {
            parcel.writeInt(1)
            parcel.writeInt(this.Projects!!.count())
            this.Projects!!.forEach { parcel.let { it1 -> it.writeToParcel(it1, 0) } }
        } else {
            parcel.writeInt(0)
        }
        if (this.RewardOfOrganizations != null) {
            parcel.writeInt(1)
            parcel.writeInt(this.RewardOfOrganizations!!.count())
            this.RewardOfOrganizations!!.forEach { parcel.let { it1 -> it.writeToParcel(it1, 0) } }
        } else {
            parcel.writeInt(0)
        }
        if (this.RewardOfOrganizations2 != null) {
            parcel.writeInt(1)
            parcel.writeInt(this.RewardOfOrganizations2!!.count())
            this.RewardOfOrganizations2!!.forEach { parcel.let { it1 -> it.writeToParcel(it1, 0) } }
        } else {
            parcel.writeInt(0)
        }
        if (this.RewardOfPlaces != null) {
            parcel.writeInt(1)
            parcel.writeInt(this.RewardOfPlaces!!.count())
            this.RewardOfPlaces!!.forEach { parcel.let { it1 -> it.writeToParcel(it1, 0) } }
        } else {
            parcel.writeInt(0)
        }
        if (this.VetoItems != null) {
            parcel.writeInt(1)
            parcel.writeInt(this.VetoItems!!.count())
            this.VetoItems!!.forEach { parcel.let { it1 -> it.writeToParcel(it1, 0) } }
        } else {
            parcel.writeInt(0)
        }
        if (this.VetoOfOrganizations != null) {
            parcel.writeInt(1)
            parcel.writeInt(this.VetoOfOrganizations!!.count())
            this.VetoOfOrganizations!!.forEach { parcel.let { it1 -> it.writeToParcel(it1, 0) } }
        } else {
            parcel.writeInt(0)
        }
        if (this.VetoOfOrganizations2 != null) {
            parcel.writeInt(1)
            parcel.writeInt(this.VetoOfOrganizations2!!.count())
            this.VetoOfOrganizations2!!.forEach { parcel.let { it1 -> it.writeToParcel(it1, 0) } }
        } else {
            parcel.writeInt(0)
        }
        if (this.VetoOfPlaces != null) {
            parcel.writeInt(1)
            parcel.writeInt(this.VetoOfPlaces!!.count())
            this.VetoOfPlaces!!.forEach { parcel.let { it1 -> it.writeToParcel(it1, 0) } }
        } else {
            parcel.writeInt(0)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Organization> = object : Parcelable.Creator<Organization> {
            override fun createFromParcel(parcel: Parcel?): Organization {
                // The arguments are positional and follow the constructor's parameter order. That
                // order matches the write order in writeToParcel one to one.
                return Organization(
                    parcel!!.readString(),
                    parcel!!.readString(),
                    parcel!!.readString(),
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
                    if (parcel.readInt() != 0) Organization.CREATOR.createFromParcel(parcel) else null,
                    if (parcel.readInt() != 0) {
                        // The count tells the loop how many items to read before the next field
                        // starts. The list is rebuilt as an ArrayList whatever list type was
                        // written.
                        var item_count = parcel.readInt()
                        var items = arrayListOf<Account>()
                        // Reads exactly item_count items. Each one consumes its own fields from
                        // the shared parcel position.
                        while (item_count != 0) {
                            items.add(Account.CREATOR.createFromParcel(parcel!!))
                            item_count -= 1
                        }
                        items
                    } else { null },
                    if (parcel.readInt() != 0) {
                        var item_count = parcel.readInt()
                        var items = arrayListOf<Appeal>()
                        while (item_count != 0) {
                            items.add(Appeal.CREATOR.createFromParcel(parcel!!))
                            item_count -= 1
                        }
                        items
                    } else { null },
                    if (parcel.readInt() != 0) {
                        var item_count = parcel.readInt()
                        var items = arrayListOf<AwardItem>()
                        while (item_count != 0) {
                            items.add(AwardItem.CREATOR.createFromParcel(parcel!!))
                            item_count -= 1
                        }
                        items
                    } else { null },
                    if (parcel.readInt() != 0) {
                        var item_count = parcel.readInt()
                        var items = arrayListOf<Event>()
                        while (item_count != 0) {
                            items.add(Event.CREATOR.createFromParcel(parcel!!))
                            item_count -= 1
                        }
                        items
                    } else { null },
                    if (parcel.readInt() != 0) {
                        var item_count = parcel.readInt()
                        var items = arrayListOf<Event>()
                        while (item_count != 0) {
                            items.add(Event.CREATOR.createFromParcel(parcel!!))
                            item_count -= 1
                        }
                        items
                    } else { null },
                    if (parcel.readInt() != 0) {
                        var item_count = parcel.readInt()
                        var items = arrayListOf<Indicator>()
                        while (item_count != 0) {
                            items.add(Indicator.CREATOR.createFromParcel(parcel!!))
                            item_count -= 1
                        }
                        items
                    } else { null },
                    if (parcel.readInt() != 0) {
                        var item_count = parcel.readInt()
                        var items = arrayListOf<Organization>()
                        while (item_count != 0) {
                            items.add(Organization.CREATOR.createFromParcel(parcel!!))
                            item_count -= 1
                        }
                        items
                    } else { null },
                    if (parcel.readInt() != 0) {
                        var item_count = parcel.readInt()
                        var items = arrayListOf<Place>()
                        while (item_count != 0) {
                            items.add(Place.CREATOR.createFromParcel(parcel!!))
                            item_count -= 1
                        }
                        items
                    } else { null },
                    if (parcel.readInt() != 0) {
                        var item_count = parcel.readInt()
                        var items = arrayListOf<Project>()
                        while (item_count != 0) {
                            items.add(Project.CREATOR.createFromParcel(parcel!!))
                            item_count -= 1
                        }
                        items
                    } else { null },
                    if (parcel.readInt() != 0) {
                        var item_count = parcel.readInt()
                        var items = arrayListOf<RewardOfOrganization>()
                        while (item_count != 0) {
                            items.add(RewardOfOrganization.CREATOR.createFromParcel(parcel!!))
                            item_count -= 1
                        }
                        items
                    } else { null },
                    if (parcel.readInt() != 0) {
                        var item_count = parcel.readInt()
                        var items = arrayListOf<RewardOfOrganization>()
                        while (item_count != 0) {
                            items.add(RewardOfOrganization.CREATOR.createFromParcel(parcel!!))
                            item_count -= 1
                        }
                        items
                    } else { null },
                    if (parcel.readInt() != 0) {
                        var item_count = parcel.readInt()
                        var items = arrayListOf<RewardOfPlace>()
                        while (item_count != 0) {
                            items.add(RewardOfPlace.CREATOR.createFromParcel(parcel!!))
                            item_count -= 1
                        }
                        items
                    } else { null },
                    if (parcel.readInt() != 0) {
                        var item_count = parcel.readInt()
                        var items = arrayListOf<VetoItem>()
                        while (item_count != 0) {
                            items.add(VetoItem.CREATOR.createFromParcel(parcel!!))
                            item_count -= 1
                        }
                        items
                    } else { null },
                    if (parcel.readInt() != 0) {
                        var item_count = parcel.readInt()
                        var items = arrayListOf<VetoOfOrganization>()
                        while (item_count != 0) {
                            items.add(VetoOfOrganization.CREATOR.createFromParcel(parcel!!))
                            item_count -= 1
                        }
                        items
                    } else { null },
                    if (parcel.readInt() != 0) {
                        var item_count = parcel.readInt()
                        var items = arrayListOf<VetoOfOrganization>()
                        while (item_count != 0) {
                            items.add(VetoOfOrganization.CREATOR.createFromParcel(parcel!!))
                            item_count -= 1
                        }
                        items
                    } else { null },
                    if (parcel.readInt() != 0) {
                        var item_count = parcel.readInt()
                        var items = arrayListOf<VetoOfPlace>()
                        while (item_count != 0) {
                            items.add(VetoOfPlace.CREATOR.createFromParcel(parcel!!))
                            item_count -= 1
                        }
                        items
                    } else { null }
                )
            }

            // Array slots start as null and are filled by the caller.
            override fun newArray(size: Int): Array<Organization?> {
                return arrayOfNulls(size)
            }
        }
    }
}
