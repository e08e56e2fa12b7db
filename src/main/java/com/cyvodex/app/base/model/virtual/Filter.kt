/*
 * Holds a set of event filter choices (type, status, religion, organization, month, search text,
 * indicator) and turns them into a display label and a query map. organization is the region being
 * filtered, and operationOrganization is a second region that starts as the very same object; the
 * init helpers fill both through OrganizationDictStoreHolder lookups, and parentReadPermission
 * reports when they differ. setOrganizationDict edits organization in place, and the filterType
 * bits choose which choices showName prints. Parceling writes the fields in a fixed order, with a
 * 0/1 marker before each nullable one, and CREATOR reads them back in that same order.
 */
package com.cyvodex.app.base.model.virtual

import android.os.Parcel
import android.os.Parcelable
import app.binding.hasFlag
import app.dialog.select.IndicatorItem
import app.dialog.select.TimeIntervalDialog
import app.organization.OrganizationDictStoreHolder
import com.blankj.utilcode.util.TimeUtils
import com.cyvodex.app.base.manager.organization.OrganizationDict
import com.cyvodex.app.base.manager.user.UserManager
import com.cyvodex.app.base.model.ReligionEnum
import com.cyvodex.app.base.model.entity.EventStatusEnum
import com.cyvodex.app.base.model.entity.EventType
import com.cyvodex.app.base.model.entity.Organization
import com.cyvodex.app.base.model.entity.OrganizationLevelEnum
import com.cyvodex.app.base.model.param.EventParam
import com.cyvodex.app.base.view.dialog.FilterDialog
import java.text.SimpleDateFormat
import java.util.Calendar

data class Filter(
    var type: EventType? = null,
    var status: Int? = null,
    var religion: String? = null,
    var organization: Organization = FilterDialog.allCityDict.toOrganization(),
    var operationOrganization: Organization = organization,
    var organizationLevel: Int? = null,
    var time: Long? = null,
    var search: String? = null,
    var filterType: Int = 24,
    var indicatorItem: IndicatorItem? = null
) : Parcelable {

    /**
     * Moves any given time to day 15 of its month in the default time zone, keeping the year,
     * month and time of day. Because init also runs for copy() and createFromParcel, the result is
     * the same when it is applied again.
     */
    init {
        time?.let {
            val c = Calendar.getInstance()
            c.timeInMillis = it
            c.set(Calendar.DAY_OF_MONTH, 15)
            time = c.timeInMillis
        }
    }

    /**
     * Passes the copy() results of the nested organizations and indicator instead of the current
     * references, so the two organizations stop being one object. type is still passed as the same
     * reference.
     */
    fun copy(): Filter = copy(
        organization = organization.copy(),
        operationOrganization = operationOrganization.copy(),
        indicatorItem = indicatorItem?.copy()
    )

    companion object {
        const val ALL = "全部"

        var ALL_CITY_NAME = "全省"
            private set
        var ALL_AREA_NAME = "全部区县"
            private set
        var ALL_TOWN_NAME = "全部街道"
            private set
        var ALL_VILLAGE_NAME = "全部村社"
            private set

        const val TIME_TYPE_MONTH = 1
        const val TIME_TYPE_MINUTE = 2

        @JvmField
        val CREATOR = object : Parcelable.Creator<Filter> {
            // Each read must match writeToParcel step for step. A leading int of 0 means null, and
            // any other value means the value follows.
            override fun createFromParcel(parcel: Parcel) = Filter(
                type = if (parcel.readInt() != 0) EventType.CREATOR.createFromParcel(parcel) else null,
                status = if (parcel.readInt() != 0) parcel.readInt() else null,
                religion = parcel.readString(),
                organization = Organization.CREATOR.createFromParcel(parcel),
                operationOrganization = Organization.CREATOR.createFromParcel(parcel),
                organizationLevel = if (parcel.readInt() != 0) parcel.readInt() else null,
                time = if (parcel.readInt() != 0) parcel.readLong() else null,
                search = parcel.readString(),
                filterType = parcel.readInt(),
                indicatorItem = if (parcel.readInt() != 0) IndicatorItem.CREATOR.createFromParcel(parcel) else null
            )

            override fun newArray(size: Int): Array<Filter?> = arrayOfNulls(size)
        }
    }

    override fun describeContents() = 0

    /**
     * With raiseLevel 0 the code is looked up with findByCode, and operationOrganization gets the
     * looked-up organization. Otherwise the same code is looked up too, and operationOrganization
     * is either the new organization or initData unchanged. A missing code becomes "1".
     */
    fun initOrganization(initData: Organization, raiseLevel: Int, allowDrillingDown: Boolean) {
        var region = initData
        if (0 == raiseLevel) {
            region = OrganizationDictStoreHolder.instance.findByCode(region.code ?: "1").toOrganization()
            this.organization = region
        } else {
            this.organization =
                OrganizationDictStoreHolder.instance.findByCode(region.code ?: "1").toOrganization()
            // The early return skips the final assignment, so with drilling down both properties
            // hold the looked-up organization.
            if (allowDrillingDown) {
                this.operationOrganization = organization
                return
            }
        }

        this.operationOrganization = region
    }

    fun initOrganizationCode(code: String) {
        // The level comes from the session's organization, not from the looked-up code.
        this.organizationLevel = UserManager.session.organization.levelCode
        organization = OrganizationDictStoreHolder.instance.findByCode(code).toOrganization()
        // The account's organization code ("1" without one), which findByCode expects.
        operationOrganization = OrganizationDictStoreHolder.instance.findByCode(UserManager.session.organizationCode).toOrganization()
    }

    /**
     * Writes into the current organization object, so a shared operationOrganization changes too.
     * For level codes 2, 4, 8 and 16 the code and nickname also go into that level's slot. Any
     * other level, such as 1, updates only the general fields.
     */
    fun setOrganizationDict(organizationDict: OrganizationDict) {
        val nickName = organizationDict.NickName
        organization.organization_ID = organizationDict.organization_ID
        organization.levelCode = organizationDict.levelCode
        organization.code = organizationDict.code
        organization.name = organizationDict.name
        organization.nickname = nickName
        when (organizationDict.levelCode) {
            2 -> {
                organization.cityName = nickName
                organization.cityCode = organizationDict.code
            }
            4 -> {
                organization.areaName = nickName
                organization.areaCode = organizationDict.code
            }
            8 -> {
                organization.townName = nickName
                organization.townCode = organizationDict.code
            }
            16 -> {
                organization.villageName = nickName
                organization.villageCode = organizationDict.code
            }
        }
    }

    // The property forms the callers read.
    val religionCode: Int @JvmName("religionCodeValue") get() = getReligionCode()
    val organizationCode: String? @JvmName("organizationCodeValue") get() = getOrganizationCode()
    val organizationId: String? @JvmName("organizationIdValue") get() = getOrganizationId()
    val eventTypeID: String? @JvmName("eventTypeIDValue") get() = getEventTypeID()
    val hierarchy: Int @JvmName("hierarchyValue") get() = getHierarchy()
    val isTownHierarchy: Boolean @JvmName("isTownHierarchyValue") get() = isTownHierarchy()

    /**
     * Null when no time is set; otherwise the label comes from TimeIntervalDialog.
     */
    fun getTimeInterval() = time?.let { TimeIntervalDialog.getLabelForTime(it) }

    fun getReligionCode(): Int = ReligionEnum.nameToCode(religion)

    fun getOrganizationCode(): String? = organization.code

    fun getOrganizationId(): String? = organization.organization_ID

    fun getEventTypeID(): String? = type?.eventType_ID

    fun getIndicatorName() = indicatorItem?.itemName ?: "全部指标"

    /**
     * An organization with no level code counts as the province level.
     */
    fun getHierarchy(): Int = organization.levelCode ?: OrganizationLevelEnum.PROVINCE

    fun isTownHierarchy(): Boolean = getHierarchy() == OrganizationLevelEnum.TOWN

    /**
     * Level codes 1, 2, 4, 8 and 16 pick the matching name. An unknown level or a null name gives
     * "".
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
     * Level 1 returns ALL_CITY_NAME, and levels 8 and 16 both stop at the town name. For example,
     * level 4 with city "A" and area "B" gives "A B". A null name leaves a blank part, so level 4
     * with no city gives " B".
     */
    fun locationCompleteName() = when (organization.levelCode) {
        1 -> ALL_CITY_NAME
        2 -> organization.cityName ?: ""
        4 -> "${organization.cityName ?: ""} ${organization.areaName ?: ""}"
        8, 16 -> "${organization.cityName ?: ""} ${organization.areaName ?: ""} ${organization.townName ?: ""}"
        else -> ""
    }

    /**
     * Uses equals, so this is false while both properties still hold the default shared object.
     */
    fun parentReadPermission() = organization != operationOrganization

    /**
     * A null status is sent as 1, and organization_ID is the only other field set on the parameter
     * object.
     */
    fun toQueryMap() = EventParam(status = status ?: 1).let {
        it.organization_ID = organization.organization_ID;
        it.toMap()
    }

    // Joins the parts selected by the filterType bit flags into one display name
    fun showName(): String {
        var displayName = ""
        if (hasFlag(filterType, FilterTypeEnum.TIME) && time != null)
            // The pattern gives year and month only, in the default locale and time zone.
            displayName += " / ${TimeUtils.millis2String(time!!, SimpleDateFormat("yyyy 年 MM月"))}"

        if (hasFlag(filterType, FilterTypeEnum.LOCATION)) {
            val organizationStr = locationCompleteName()
            // Empty when locationCompleteName finds no known level code, so the province label is
            // shown instead.
            if (organizationStr.isEmpty()) {
                displayName += " / 全省"
            } else {
                displayName += " / $organizationStr"
                // At city level (2) the all-districts label follows the city, and at area level
                // (4) the all-towns label follows.
                when (getHierarchy()) {
                    2 -> displayName += " $ALL_AREA_NAME"
                    4 -> displayName += " $ALL_TOWN_NAME"
                }
            }
        }

        // Flag 256 is tested as a raw value. getTimeInterval is called twice, once to test for
        // null and once to append.
        if (hasFlag(filterType, 256) && getTimeInterval() != null)
            displayName += " / ${getTimeInterval()}"

        // These segments use "/ " with no leading space, unlike the others. Nothing is added when
        // the indicator or its name is null.
        if (hasFlag(filterType, FilterTypeEnum.INDICATOR))
            indicatorItem?.let {
                it.itemName?.let { name ->
                    if (name == "全部")
                        displayName += "/ 全部指标"
                    else
                        displayName += "/ $name"
                }
            }

        if (hasFlag(filterType, FilterTypeEnum.FACTION))
            // A null religion adds nothing, and the ALL value is shown as the all-sects label.
            religion?.let { displayName += " / ${if (it == ALL) "全部教别" else it}" }

        if (hasFlag(filterType, FilterTypeEnum.STATUS) || hasFlag(
                filterType,
                FilterTypeEnum.STATUS_NOT_DEAL
            )
        ) status?.let {
            // A status missing from EventStatusEnum.codes, or equal to its first entry, is shown
            // as the all-statuses label.
            val index = EventStatusEnum.codes.indexOf(it)
            displayName += " / ${if (index == -1 || index == 0) "全部状态" else EventStatusEnum.names[index]}"
        }

        // Flag 1 covers the event type. A missing type, or a type without an ID, shows the
        // all-types label, and a null name shows "".
        if (hasFlag(filterType, 1))
            displayName += " / ${if (type?.eventType_ID == null) "全部类型" else type?.name ?: ""}"

        // The search text is appended whatever filterType holds.
        if (!search.isNullOrBlank())
            displayName += " / $search"
        // trim() drops the leading space and removePrefix drops the first "/".
        return displayName.trim().removePrefix("/")
    }

    /**
     * The flags argument is not used, and nested objects are written with 0. Changing the order
     * here requires the same change in CREATOR.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        type?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, 0)
        } ?: parcel.writeInt(0)
        status?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: parcel.writeInt(0)
        parcel.writeString(religion)
        organization.writeToParcel(parcel, 0)
        operationOrganization.writeToParcel(parcel, 0)
        organizationLevel?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: parcel.writeInt(0)
        time?.let {
            parcel.writeInt(1)
            parcel.writeLong(it)
        } ?: parcel.writeInt(0)
        parcel.writeString(search)
        parcel.writeInt(filterType)
        indicatorItem?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, 0)
        } ?: parcel.writeInt(0)
    }
}
