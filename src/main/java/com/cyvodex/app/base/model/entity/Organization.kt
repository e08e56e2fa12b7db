/*
 * Holds one administrative organization record, read from JSON by Gson through the @SerializedName
 * keys and passed between Android components as a Parcelable. Its place in the province, city,
 * area, town and village hierarchy comes from levelCode. equals, hashCode and getHierarchyName
 * each pick the single name field that matches that level. writeToParcel and
 * CREATOR.createFromParcel share a positional format: strings in declaration order, nullable Ints
 * and objects behind a 1/0 presence flag, and lists behind a flag plus an element count. The two
 * methods must therefore change together, and in the same order as the constructor parameters.
 */
package com.cyvodex.app.base.model.entity

import android.os.Parcel
import android.os.Parcelable
import java.util.Date
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.parcelableCreator

/**
 * The order of the constructor parameters is part of the parcel format, because CREATOR passes the
 * values it reads back positionally. Inserting, removing or reordering a parameter needs the
 * matching change in both writeToParcel and createFromParcel. Because equals and hashCode are
 * overridden, the data class does not generate them, but copy, toString and componentN are still
 * generated.
 */
data class Organization (
    @SerializedName("Organization_ID") open var organization_ID: String? = null,
    @SerializedName("Code") open var code: String? = null,
    @SerializedName("Name") open var name: String? = null,
    @SerializedName("Nickname") open var nickname: String? = null,
    @SerializedName("LevelCode") open var levelCode: Int? = null,
    open var LevelDesc: String? = null,
    @SerializedName("ProvinceName") open var provinceName: String? = null,
    open var ProvinceCode: String? = null,
    @SerializedName("CityName") open var cityName: String? = null,
    @SerializedName("CityCode") open var cityCode: String? = null,
    @SerializedName("AreaName") open var areaName: String? = null,
    @SerializedName("AreaCode") open var areaCode: String? = null,
    @SerializedName("TownName") open var townName: String? = null,
    @SerializedName("TownCode") open var townCode: String? = null,
    @SerializedName("VillageName") open var villageName: String? = null,
    @SerializedName("VillageCode") open var villageCode: String? = null,
    @SerializedName("Longitude") open var longitude: Int? = null,
    @SerializedName("Latitude") open var latitude: Int? = null,
    @SerializedName("Address") open var address: String? = null,
    @SerializedName("Status") open var status: Int? = null,
    @SerializedName("CheckinTime") open var checkinTime: Date? = null,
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
    @SerializedName("Places") open var places: List<Place>? = null,
    open var Projects: List<Project>? = null,
    open var RewardOfOrganizations: List<RewardOfOrganization>? = null,
    open var RewardOfOrganizations2: List<RewardOfOrganization>? = null,
    open var RewardOfPlaces: List<RewardOfPlace>? = null,
    open var VetoItems: List<VetoItem>? = null,
    open var VetoOfOrganizations: List<VetoOfOrganization>? = null,
    open var VetoOfOrganizations2: List<VetoOfOrganization>? = null,
    open var VetoOfPlaces: List<VetoOfPlace>? = null
): BaseEntity(), Parcelable {
    // Returns 0 because no file descriptors are written into the parcel.
    override fun describeContents() = 0

    // Joins the non-null city, area and town names, putting a space before the area and town
    // parts; province and village are left out. With cityName null and area and town set to A and
    // T, the result is " A T" with a leading space. With all three null, the result is empty.
    fun getCompleteName(): String {
        var name = ""

        if (this.cityName != null)
            name += "${this.cityName}"
        if (this.areaName != null)
            name += " ${this.areaName}"
        if (this.townName != null)
            name += " ${this.townName}"

        return name
    }

    // Adds levelCode, or 0 when it is null, to the hash of getHierarchyName. Two organizations
    // that equals accepts therefore share a level and a level name, and so a hash. For levelCode 8
    // the result is 8 plus the hash of townName, or plus the hash of the empty string when
    // townName is null.
    override fun hashCode(): Int {
        return (levelCode ?: 0) + getHierarchyName().hashCode()
    }

    // Two organizations are equal only when they share a LevelCode and the name for that level
    // matches. Organization_ID, codes and every other field are ignored. Level
    // 1 compares the province name.
    override fun equals(other: Any?): Boolean {
        // Anything that is not an Organization, including null, is unequal.
        if (other !is Organization)
            return false

        val org = other

        // Differing levels, including one null and one set, end the comparison before any name is
        // looked at.
        if (org.levelCode != this.levelCode)
            return false

        // A LevelCode that is null, or anything other than 1, 2, 4 or 8, yields false unless both are
        // the same object. That includes 16, even though getHierarchyName has a village name for it.
        when (this.levelCode) {
            // Names are compared with ==, so two null names at the same level count as equal.
            1 -> {
                if (org.provinceName == this.provinceName) {
                    return true
                }
            }
            2 -> {
                if (org.cityName == this.cityName) {
                    return true
                }
            }
            4 -> {
                if (org.areaName == this.areaName) {
                    return true
                }
            }
            8 -> {
                if (org.townName == this.townName) {
                    return true
                }
            }
            else -> { return org === this }
        }

        // Reached when the name for the shared level differs.
        return false
    }

    // Maps the level code to the matching name field: 1 province, 2 city, 4 area, 8 town and 16
    // village. Any other code, or a null name, returns the empty string, and hashCode relies on
    // that.
    fun getHierarchyName(): String {
        var name = ""

        when (this.levelCode) {
            1 -> { name = provinceName ?: "" }
            2 -> { name = cityName ?: "" }
            4 -> { name = areaName ?: "" }
            8 -> { name = townName ?: "" }
            16 -> { name = villageName ?: "" }
        }

        return name
    }

    // True only for levelCode 8; a null code is treated as 0 and gives false.
    fun isTownHierarchy(): Boolean {
        return (this.levelCode ?: 0) == 8
    }

    // A Kotlin property named isTownHierarchy would get a JVM getter with the same signature as
    // the function above, so @JvmName renames the getter to avoid the clash.
    val isTownHierarchy: Boolean @JvmName("isTownHierarchyValue") get() = isTownHierarchy()

    // Writes every constructor field in declaration order. The parcel must be non-null, otherwise
    // the !! throws NullPointerException. The flag argument is ignored, and nested writes pass 0.
    override fun writeToParcel(parcel: Parcel?, flag: Int) {
        parcel!!.writeString(this.organization_ID)
        parcel!!.writeString(this.code)
        parcel!!.writeString(this.name)
        parcel!!.writeString(this.nickname)
        // A nullable Int is written as 1 followed by the value, or as a lone 0 when null, and
        // createFromParcel reads the flag first to decide whether a second int follows. Example:
        // levelCode 8 writes 1 then 8, while null writes only 0.
        if (this.levelCode != null) {
            parcel.writeInt(1)
            parcel.writeInt(this.levelCode!!)
        } else {
            parcel.writeInt(0)
        }
        // writeString stores null directly and readString returns it, so strings need no presence
        // flag.
        parcel!!.writeString(this.LevelDesc)
        parcel!!.writeString(this.provinceName)
        parcel!!.writeString(this.ProvinceCode)
        parcel!!.writeString(this.cityName)
        parcel!!.writeString(this.cityCode)
        parcel!!.writeString(this.areaName)
        parcel!!.writeString(this.areaCode)
        parcel!!.writeString(this.townName)
        parcel!!.writeString(this.townCode)
        parcel!!.writeString(this.villageName)
        parcel!!.writeString(this.villageCode)
        if (this.longitude != null) {
            parcel.writeInt(1)
            parcel.writeInt(this.longitude!!)
        } else {
            parcel.writeInt(0)
        }
        if (this.latitude != null) {
            parcel.writeInt(1)
            parcel.writeInt(this.latitude!!)
        } else {
            parcel.writeInt(0)
        }
        parcel!!.writeString(this.address)
        if (this.status != null) {
            parcel.writeInt(1)
            parcel.writeInt(this.status!!)
        } else {
            parcel.writeInt(0)
        }
        // Dates go through Java serialization, which also carries null, and are read back with
        // readSerializable cast to Date?.
        parcel!!.writeSerializable(this.checkinTime)
        parcel!!.writeSerializable(this.LastTimestamp)
        parcel!!.writeSerializable(this.LastSyncTime)
        parcel!!.writeString(this.DataMap_ID)
        // Writes the parent recursively with this same layout, so the parent's own parent and all
        // its lists follow inline in the stream.
        if (this.ParentOrganization != null) {
            parcel.writeInt(1)
            this.ParentOrganization!!.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        // Each list is written as 1, the element count, then each element's own writeToParcel
        // output; a null list writes only 0. An empty list writes 1 then 0 and reads back as an
        // empty list, not null.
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
        // Events and Events2 share a type and a layout, so only their position tells them apart in
        // the parcel.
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
        // Each child organization recurses through this same method, writing one full Organization
        // record per element.
        if (this.Organizations != null) {
            parcel.writeInt(1)
            parcel.writeInt(this.Organizations!!.count())
            this.Organizations!!.forEach { parcel.let { it1 -> it.writeToParcel(it1, 0) } }
        } else {
            parcel.writeInt(0)
        }
        if (this.places != null) {
            parcel.writeInt(1)
            parcel.writeInt(this.places!!.count())
            this.places!!.forEach { parcel.let { it1 -> it.writeToParcel(it1, 0) } }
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
        // VetoOfPlaces is written last, matching the final argument read by createFromParcel.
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
            // Reads the values in exactly the order writeToParcel wrote them and passes them
            // positionally to the constructor. Each argument's position must stay aligned with
            // both the write order and the parameter list. A null parcel throws through the !!.
            override fun createFromParcel(parcel: Parcel?): Organization {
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
                        // After a nonzero presence flag, the next int is the element count. The
                        // loop reads one Account per pass and decrements the count to zero, so a
                        // count of 3 yields three elements and a count of 0 yields an empty
                        // ArrayList.
                        var item_count = parcel.readInt()
                        var items = arrayListOf<Account>()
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
                            // Child organizations are rebuilt by recursing into this same creator,
                            // which in turn reads each child's parent and lists.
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
                            // RewardOfPlace, VetoItem and VetoOfOrganization elements are read
                            // with the creator returned by kotlinx.parcelize's parcelableCreator
                            // instead of a CREATOR reference. The bytes consumed must still match
                            // what each element's writeToParcel produced.
                            items.add(parcelableCreator<RewardOfPlace>().createFromParcel(parcel!!))
                            item_count -= 1
                        }
                        items
                    } else { null },
                    if (parcel.readInt() != 0) {
                        var item_count = parcel.readInt()
                        var items = arrayListOf<VetoItem>()
                        while (item_count != 0) {
                            items.add(parcelableCreator<VetoItem>().createFromParcel(parcel!!))
                            item_count -= 1
                        }
                        items
                    } else { null },
                    if (parcel.readInt() != 0) {
                        var item_count = parcel.readInt()
                        var items = arrayListOf<VetoOfOrganization>()
                        while (item_count != 0) {
                            items.add(parcelableCreator<VetoOfOrganization>().createFromParcel(parcel!!))
                            item_count -= 1
                        }
                        items
                    } else { null },
                    if (parcel.readInt() != 0) {
                        // VetoOfOrganizations2 uses the same element type and layout as the list
                        // before it, and only the order separates the two.
                        var item_count = parcel.readInt()
                        var items = arrayListOf<VetoOfOrganization>()
                        while (item_count != 0) {
                            items.add(parcelableCreator<VetoOfOrganization>().createFromParcel(parcel!!))
                            item_count -= 1
                        }
                        items
                    } else { null },
                    if (parcel.readInt() != 0) {
                        var item_count = parcel.readInt()
                        var items = arrayListOf<VetoOfPlace>()
                        while (item_count != 0) {
                            // This is the final list read. A field added at the end of the
                            // constructor would be read after it and must be written after
                            // VetoOfPlaces.
                            items.add(VetoOfPlace.CREATOR.createFromParcel(parcel!!))
                            item_count -= 1
                        }
                        items
                    } else { null }
                )
            }

            // Returns an array of nulls of the requested size for the framework to fill.
            override fun newArray(size: Int): Array<Organization?> {
                return arrayOfNulls(size)
            }
        }
    }
}
