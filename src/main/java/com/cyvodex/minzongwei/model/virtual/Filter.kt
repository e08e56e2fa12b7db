/*
 * Holds the criteria a user picks for listing events: type, status, religion, organization and
 * level, a time pinned to the middle of its month, and a search word. filterType says which of
 * these criteria apply. The organization is a mutable Organization that setOrganizationDict and
 * initOrganizationCode change, and the name helpers read its levelCode to choose the city, area,
 * town or village fields. copy gives an independent snapshot, toQueryMap turns the filter into
 * request parameters, and the Parcelable pair moves a filter between Android components.
 */
package com.cyvodex.minzongwei.model.virtual

import android.os.Parcel
import android.os.Parcelable
import com.cyvodex.minzongwei.helper.ReligionCodeHelper
import com.cyvodex.minzongwei.manager.account.AccountManager
import com.cyvodex.minzongwei.manager.organization.OrganizationDict
import com.cyvodex.minzongwei.manager.organization.OrganizationManager
import com.cyvodex.minzongwei.model.entity.EventType
import com.cyvodex.minzongwei.model.entity.Organization
import com.cyvodex.minzongwei.model.param.EventParam
import com.cyvodex.minzongwei.ui.dialog.FilterDialog
import java.util.Calendar

/**
 * filterType is a bit set of FilterTypeEnum flags. When organization is omitted, each construction
 * makes a fresh one through FilterDialog.Factory.
 */
class Filter(
    // 事件类型
    var type: EventType? = null,
    // 信访事件状态
    var status: Int? = null,
    // 宗教
    var religion: String? = null,
    //当前事件所在的组织
    var organization: Organization = FilterDialog.Factory.instance().toOrganization(),
    // 组织等级
    var organizationLevel: Int? = null,
    // 时间(毫秒)
    var time: Long? = null,
    // 关键字
    var search: String? = null,
    //过滤类型
    var filterType: Int = FilterTypeEnum.TIME_LOCATION

) : Parcelable {

    /**
     * Runs on every construction, including copy and createFromParcel, so a stored time is always
     * on day 15. Pinning a value that is already pinned changes nothing.
     */
    init {
        time?.also {
            val calendar = Calendar.getInstance()
            calendar.timeInMillis = it

            // 统一为当月15日
            calendar.set(Calendar.DAY_OF_MONTH, 15)

            // Only the day of the month changes, in the device's default time zone. For example, a
            // time on 3 March at 10:00 becomes 15 March at 10:00.
            time = calendar.timeInMillis
        }
    }

    fun getEventTypeID() = type?.eventType_ID

    fun getOrganizationId() = organization.organization_ID

    /**
     * Maps the religion name to its code through ReligionCodeHelper. What a null religion yields
     * is up to that helper.
     */
    fun getReligionCode() = ReligionCodeHelper.instance.codeOf(religion)

    /**
     * The level defaults to the signed-in account's organization level and may be null. It is
     * stored even when the code lookup finds nothing.
     */
    fun initOrganizationCode(
        code: String,
        level: Int? = AccountManager.instance.get().account?.organization?.levelCode
    ) {
        this.organizationLevel = level

        // The current organization is kept unless the lookup yields a non-null Organization.
        OrganizationManager.instance.get().findByCode(code).toOrganization()?.also {
            this.organization = it
        }
    }

    /**
     * Overwrites fields of the existing Organization object in place, so anything sharing that
     * reference sees the change. Call copy() first to keep another filter unaffected.
     */
    fun setOrganizationDict(organizationDict: OrganizationDict) {
        val nickName = organizationDict.nickName
        organization.apply {
            organization_ID = organizationDict.organization_ID
            levelCode = organizationDict.levelCode
            this.code = organizationDict.code
            name = organizationDict.name
            this.nickname = nickName
            // Levels 2, 4, 8 and 16 also fill the matching city, area, town or village slot. Any
            // other level, including 1, leaves those slots as they were, and slots for other
            // levels are never cleared.
            when (organizationDict.levelCode) {
                2 -> {
                    cityName = nickName
                    cityCode = organizationDict.code
                }
                4 -> {
                    areaName = nickName
                    areaCode = organizationDict.code
                }
                8 -> {
                    townName = nickName
                    townCode = organizationDict.code
                }
                16 -> {
                    villageName = nickName
                    villageCode = organizationDict.code
                }
            }

        }
    }

    /**
     * Returns the name stored for the organization's own level; for example, levelCode 4 gives
     * areaName. An unknown level or a null name gives an empty string.
     */
    fun lastHierarchyName() = when (organization.levelCode) {
        1 -> organization.provinceName
        2 -> organization.cityName
        4 -> organization.areaName
        8 -> organization.townName
        16 -> organization.villageName
        else -> ""
    } ?: ""

    /**
     * Joins names from the city downward with single spaces, so a missing part leaves a gap: level
     * 4 with a null cityName yields a leading space before the area name. Levels 8 and 16 both
     * stop at the town name.
     */
    fun locationCompleteName() = when (organization.levelCode) {
        1 -> {
            ALL_CITY_NAME
        }
        2 -> {
            organization.cityName ?: ""
        }
        4 -> {
            "${organization.cityName ?: ""} ${organization.areaName ?: ""}"
        }
        8, 16 -> {
            "${organization.cityName ?: ""} ${organization.areaName ?: ""} ${organization.townName ?: ""}"
        }
        else -> {
            ""
        }
    }

    /**
     * Falls back to 1, the level mapped to provinceName above, when levelCode is null.
     */
    val hierarchy: Int
        get() = organization.levelCode ?: 1

    /**
     * Builds a new Organization from the listed fields, so later in-place edits on either filter
     * stay separate. The EventType object is passed by reference and shared.
     */
    fun copy(): Filter {
        return Filter(
            type,
            status,
            religion,
            Organization(
                organization_ID = organization.organization_ID,
                code = organization.code,
                name = organization.name,
                nickname = organization.nickname,
                levelCode = organization.levelCode,
                provinceName = organization.provinceName,
                provinceCode = organization.provinceCode,
                cityName = organization.cityName,
                cityCode = organization.cityCode,
                areaName = organization.areaName,
                areaCode = organization.areaCode,
                townName = organization.townName,
                townCode = organization.townCode,
                villageName = organization.villageName,
                villageCode = organization.villageCode
            ),
            organizationLevel,
            time,
            search,
            filterType
        )
    }

    fun toQueryMap(): MutableMap<String, String> {
        // Only status, defaulting to 1 when unset, and the organization ID go into the map. Type,
        // religion, time and search are not included.
        val eventParam = EventParam(status = status ?: 1)
        eventParam.organization_ID = organization.organization_ID
        return eventParam.toMap()
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Each nullable non-string field is written as a 1/0 presence flag followed by its value.
     * Creator must read the fields in exactly this order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (type != null) {
            parcel.writeInt(1)
            type!!.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        if (status != null) {
            parcel.writeInt(1)
            parcel.writeInt(status!!)
        } else {
            parcel.writeInt(0)
        }
        // writeString accepts null, so religion and search need no presence flag.
        parcel.writeString(religion)
        organization.writeToParcel(parcel, 0)
        if (organizationLevel != null) {
            parcel.writeInt(1)
            parcel.writeInt(organizationLevel!!)
        } else {
            parcel.writeInt(0)
        }
        if (time != null) {
            parcel.writeInt(1)
            parcel.writeLong(time!!)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(search)
        parcel.writeInt(filterType)
    }


    /**
     * Reads fields in write order, relying on Kotlin evaluating constructor arguments left to
     * right. The parcelled time passes through init again and stays unchanged.
     */
    class Creator : Parcelable.Creator<Filter> {
        override fun createFromParcel(parcel: Parcel): Filter {
            return Filter(
                if (parcel.readInt() != 0) {
                    EventType.CREATOR.createFromParcel(parcel)
                } else {
                    null
                },
                if (parcel.readInt() != 0) {
                    parcel.readInt()
                } else {
                    null
                },
                parcel.readString(),
                Organization.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() != 0) {
                    parcel.readInt()
                } else {
                    null
                },
                if (parcel.readInt() != 0) {
                    parcel.readLong()
                } else {
                    null
                },
                parcel.readString(),
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<Filter?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        const val ALL = "全部"
        val ALL_CITY_NAME = "全省"
        val ALL_AREA_NAME = "全部区县"
        val ALL_TOWN_NAME = "全部街道"
        val ALL_VILLAGE_NAME = "全部村社"
        const val TIME_TYPE_MONTH = 1
        const val TIME_TYPE_MINUTE = 2

        @JvmField
        val CREATOR = Creator()
    }
}
