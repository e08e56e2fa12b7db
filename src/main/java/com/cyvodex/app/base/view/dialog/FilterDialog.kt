/*
 * A full-screen dialog fragment that lets the user edit a working copy of a Filter and hands that
 * copy back on confirm. createAndShow passes the caller's Filter, a bit mask of sections to show
 * and a theme number as fragment arguments. Edits go only to currentFilter, while originalFilter
 * is the baseline that the reset button compares against and restores from. The location section
 * cascades city, then area, then town: selectCity, selectArea and selectStreet each rebuild the
 * list below, select its leading "all" entry and leave the filter's organization on the deepest
 * concrete choice. The other sections are horizontal ItemAdapter lists whose taps go through
 * separate listener classes back into currentFilter, and every selection change ends with
 * updateResetButton.
 */
package com.cyvodex.app.base.view.dialog

import android.annotation.SuppressLint
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentTransaction
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.getColor
import app.binding.getDrawable
import app.binding.hasFlag
import app.binding.setOnSingleClickListener
import app.binding.tintDrawable
import app.dialog.select.IndicatorItem
import app.dialog.select.TimeIntervalDialog
import app.dialog.select.TimeSelectDialog
import app.data.cache.sync.CacheManager
import app.ui.flow.tag.TagFlowAdapter
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.TimeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cyvodex.app.base.R
import com.cyvodex.app.base.extension.setStartMargin
import com.cyvodex.app.base.manager.organization.OrganizationDict
import com.cyvodex.app.base.manager.organization.OrganizationDictManager
import com.cyvodex.app.base.manager.user.UserManager
import com.cyvodex.app.base.model.ReligionEnum
import com.cyvodex.app.base.model.entity.EventStatusEnum
import com.cyvodex.app.base.model.entity.EventType
import com.cyvodex.app.base.model.entity.Organization
import com.cyvodex.app.base.model.entity.OrganizationLevelEnum
import com.cyvodex.app.base.model.virtual.Filter
import com.cyvodex.app.base.model.virtual.FilterTypeEnum
import com.cyvodex.app.base.ui.flowLayout.FlowLayout
import com.cyvodex.app.base.ui.flowLayout.TagFlowLayout
import net.cyvodex.ui.shapeview.ShapeEditText
import net.cyvodex.ui.shapeview.ShapeTextView
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date

class FilterDialog : DialogFragment(), View.OnClickListener {

    /**
     * Read from the arguments, or a blank Filter when no arguments exist. This class only reads
     * it, so the reset check and the reset action both work against what the caller passed in.
     */
    val originalFilter: Filter by lazy { arguments?.getParcelable("originalFilter") ?: Filter() }
    /**
     * All edits land on this copy, and onClick hands this same object to the confirm listener.
     */
    val currentFilter: Filter by lazy { originalFilter.copy() }

    /**
     * A bit mask that hasFlag tests against FilterTypeEnum values to decide which sections appear.
     * Bundle.getInt returns 0 for a missing key, so the 0x3c fallback applies only when arguments
     * itself is null.
     */
    private val filterType: Int by lazy { arguments?.getInt("filter_type") ?: 0x3c }

    /**
     * requireArguments throws when no arguments were set. A value of 1 selects the blue tag
     * selector and primary highlight and hides the orange confirm button. A value of 2 also tints
     * the close icons orange. Any value other than 1 uses the orange styling and hides the blue
     * confirm button.
     */
    private val themeColor: Int by lazy { requireArguments().getInt("theme_color") }

    /**
     * When this is null, confirming only dismisses the dialog.
     */
    private var onFilterConfirmed: ((Filter) -> Unit)? = null

    /**
     * This list runs parallel to the type list's rows. Index 0 is an EventType named "全部", and
     * each later index matches the row at the same position, which TypeItemClickListener relies
     * on.
     */
    val eventTypes = ArrayList<EventType>()

    /**
     * These lists back the three OrganizationTagAdapter instances. After each rebuild the matching
     * flow adapter is notified, and position 0 holds that level's "all" dict.
     */
    private val cityList = ArrayList<OrganizationDict>()
    private val districtList = ArrayList<OrganizationDict>()
    private val streetList = ArrayList<OrganizationDict>()

    /**
     * These are kept so that choosing "all" at the level below can fall back to the parent as the
     * filter's organization.
     */
    private var selectedCityDict: OrganizationDict? = null
    private var selectedAreaDict: OrganizationDict? = null
    private var initialized = false

    /**
     * This is true when the showName of the two filters differs. It decides whether tapping
     * tv_reset restores the filter or dismisses the dialog.
     */
    private var resetEnabled = false

    /**
     * Applies a city choice. selectedCityDict is assigned first because the cascade into
     * selectArea(allAreaDict) reads it back to make the city the filter's organization. Choosing
     * allCityDict collapses the area and town rows and re-checks position 0. Any other city
     * repopulates districtList and then selects its first entry, which is allAreaDict.
     */
    private fun selectCity(city: OrganizationDict) {
        selectedCityDict = city
        currentFilter.setOrganizationDict(city)
        if (city == allCityDict) {
            requireView().findViewById<TagFlowLayout>(R.id.flow_filter_district).isVisible = false
            requireView().findViewById<TagFlowLayout>(R.id.flow_filter_street).isVisible = false
            requireView().findViewById<View>(R.id.tag_district).isVisible = false
            requireView().findViewById<View>(R.id.tag_street).isVisible = false
            requireView().findViewById<TagFlowLayout>(R.id.flow_filter_city).setCheckPosition(0)
        } else {
            val flow_filter_district = requireView().findViewById<TagFlowLayout>(R.id.flow_filter_district)
            flow_filter_district.isVisible = true
            districtList.clear()
            // With parentReadPermission and an operation organization at AREA level, only the area
            // whose code equals the user's organization code is offered. If no area matches, the
            // list ends up holding only the "all" entry. In every other case, all areas of the
            // city are listed.
            if (originalFilter.parentReadPermission()) {
                if (originalFilter.operationOrganization.levelCode == OrganizationLevelEnum.AREA) {
                    val district = OrganizationDictManager.instance.getAreas(city).firstOrNull { it.code == UserManager.instance.organizationCode }
                    district?.let { districtList.add(it) }
                } else {
                    districtList.addAll(OrganizationDictManager.instance.getAreas(city))
                }
            } else {
                districtList.addAll(OrganizationDictManager.instance.getAreas(city))
            }
            // The "all" entry is prepended after filtering, so index 0 always holds it whatever
            // the filter kept.
            districtList.add(0, allAreaDict)
            requireView().findViewById<TagFlowLayout>(R.id.flow_filter_district).adapter.notifyDataChanged()
            // Selecting index 0 hides the town row and points the filter back at the city just
            // stored.
            selectArea(districtList[0])
        }
        // The removable city tag appears only for a concrete city, and its close icon reverts to
        // allCityDict.
        requireView().findViewById<View>(R.id.tag_city).visibility = if (city != allCityDict) View.VISIBLE else View.GONE
        requireView().findViewById<View>(R.id.tag_city).findViewById<TextView>(R.id.tv_tag_content).text = city.NickName
    }

    /**
     * Mirrors selectCity one level down. For allAreaDict it hides the town row and sets the filter
     * back to selectedCityDict. For a concrete area it rebuilds streetList, selects allTownDict,
     * and leaves the area as the filter's organization. If selectedCityDict is still null,
     * choosing "all" leaves the organization unchanged.
     */
    private fun selectArea(area: OrganizationDict) {
        selectedAreaDict = area
        if (area == allAreaDict) {
            requireView().findViewById<TagFlowLayout>(R.id.flow_filter_district).setCheckPosition(0)
            requireView().findViewById<TagFlowLayout>(R.id.flow_filter_street).visibility = View.GONE
            requireView().findViewById<View>(R.id.tag_street).visibility = View.GONE
            if (selectedCityDict != null) {
                currentFilter.setOrganizationDict(selectedCityDict!!)
            }
        } else {
            val flow_filter_street = requireView().findViewById<TagFlowLayout>(R.id.flow_filter_street)
            flow_filter_street.visibility = View.VISIBLE
            streetList.clear()
            // When parentReadPermission holds and the operation organization is at TOWN level, the
            // list holds only the user's own town. Otherwise it holds every town of the area.
            if (originalFilter.parentReadPermission()) {
                if (originalFilter.operationOrganization.levelCode == OrganizationLevelEnum.TOWN) {
                    val first = OrganizationDictManager.instance.getTowns(area)
                        .firstOrNull { it.code == UserManager.instance.organizationCode }
                    first?.let { streetList.add(first) }
                } else {
                    streetList.addAll(OrganizationDictManager.instance.getTowns(area))
                }
            } else {
                streetList.addAll(OrganizationDictManager.instance.getTowns(area))
            }
            streetList.add(0, allTownDict)

            requireView().findViewById<TagFlowLayout>(R.id.flow_filter_street).adapter.notifyDataChanged()
            val street = streetList[0]
            // selectStreet(allTownDict) reads selectedAreaDict, which was set at the top of this
            // method, so the area is already the filter's organization before the next line
            // repeats it.
            selectStreet(street)
            currentFilter.setOrganizationDict(area)
        }
        requireView().findViewById<View>(R.id.tag_district).visibility = if (area != allAreaDict) View.VISIBLE else View.GONE
        requireView().findViewById<View>(R.id.tag_district).findViewById<TextView>(R.id.tv_tag_content).text = area.NickName
    }

    /**
     * Sets the filter to the town itself, or to selectedAreaDict when "all towns" is chosen.
     * Unlike the two levels above it, this rebuilds no list. If selectedAreaDict is null at that
     * point, the organization is left as it was.
     */
    private fun selectStreet(street: OrganizationDict) {
        if (street == allTownDict) {
            requireView().findViewById<TagFlowLayout>(R.id.flow_filter_street).setCheckPosition(0)
            if (selectedAreaDict != null) {
                currentFilter.setOrganizationDict(selectedAreaDict!!)
            }
        } else {
            currentFilter.setOrganizationDict(street)
        }
        // The town tag and its close icon appear only for a concrete town.
        requireView().findViewById<View>(R.id.tag_street).visibility = if (street == allTownDict) View.GONE else View.VISIBLE
        requireView().findViewById<View>(R.id.tag_street).findViewById<TextView>(R.id.tv_tag_content).text = street.NickName
    }

    /**
     * Compares the two filters only through showName, so an edit that does not change that string
     * leaves the button in its dismiss state. It is called after each selection change and at the
     * end of refreshFilterViews, but not on search typing.
     */
    internal fun updateResetButton() {
        val tv_reset = requireView().findViewById<ShapeTextView>(R.id.tv_reset)
        if (originalFilter.showName() != currentFilter.showName()) {
            resetEnabled = true
            tv_reset.text = "重置"
        } else {
            resetEnabled = false
            tv_reset.text = "关闭"
        }
    }

    /**
     * Fills the religion list from ReligionEnum.religionNames and highlights the current value. A
     * null or unlisted religion gives indexOf -1, which falls back to row 0. Without the FACTION
     * flag, the label, divider and list are hidden.
     */
    private fun updateReligionFilter(religion: String?) {
        if (hasFlag(filterType, FilterTypeEnum.FACTION)) {
            val rv_filter_faction = requireView().findViewById<RecyclerView>(R.id.rv_filter_faction)
            val adapter = rv_filter_faction.adapter as ItemAdapter
            adapter.setNewInstance(ReligionEnum.religionNames)
            var position = ReligionEnum.religionNames.indexOf(religion)
            if (position == -1) {
                position = 0
            }
            adapter.setSelectedPosition(position)
            requireView().findViewById<RecyclerView>(R.id.rv_filter_faction).scrollToPosition(position)
        } else {
            requireView().findViewById<TextView>(R.id.tag_filter_faction).visibility = View.GONE
            requireView().findViewById<View>(R.id.split_line_faction).visibility = View.GONE
            requireView().findViewById<RecyclerView>(R.id.rv_filter_faction).visibility = View.GONE
        }
    }

    /**
     * With the INDICATOR flag, the row shows the item's name, with "全部" swapped for the label
     * "全部指标". A null item leaves the text null. Without the flag, the whole row is hidden.
     */
    private fun updateIndicatorFilter(indicatorItem: IndicatorItem?) {
        if (hasFlag(filterType, FilterTypeEnum.INDICATOR)) {
            val name = if (indicatorItem?.itemName == "全部") "全部指标" else indicatorItem?.itemName
            requireView().findViewById<ShapeTextView>(R.id.tv_filter_indicator).text = name
        } else {
            requireView().findViewById<TextView>(R.id.tag_filter_indicator).visibility = View.GONE
            requireView().findViewById<View>(R.id.split_line_indicator).visibility = View.GONE
            requireView().findViewById<ShapeTextView>(R.id.tv_filter_indicator).visibility = View.GONE
        }
    }

    /**
     * Works in two passes. The first pass is keyed on the selected location's levelCode: it hides
     * rows below that level and calls setCheckNameWithBack on each flow down to that level with a
     * dict built from the location's own code and name. The second pass is keyed on the operation
     * organization's level: it hides the close icons at and above that level and hides the flows
     * above it. The flow at that level stays visible only with parentReadPermission. Level values
     * not listed leave the views as they are.
     */
    private fun updateLocationFilter(location: Organization) {
        if (hasFlag(filterType, FilterTypeEnum.LOCATION)) {
            when (location.levelCode) {
                // Level 1 is the level code of allCityDict, so no area or town is chosen. All
                // lower rows and tags are hidden, and the city flow gets allCityDict.
                1 -> {
                    requireView().findViewById<TagFlowLayout>(R.id.flow_filter_district).visibility = View.GONE
                    requireView().findViewById<TagFlowLayout>(R.id.flow_filter_street).visibility = View.GONE
                    requireView().findViewById<View>(R.id.tag_city).visibility = View.GONE
                    requireView().findViewById<View>(R.id.tag_district).visibility = View.GONE
                    requireView().findViewById<View>(R.id.tag_street).visibility = View.GONE
                    requireView().findViewById<TagFlowLayout>(R.id.flow_filter_city).setCheckNameWithBack(allCityDict)
                }
                2 -> {
                    requireView().findViewById<TagFlowLayout>(R.id.flow_filter_street).visibility = View.GONE
                    requireView().findViewById<View>(R.id.tag_district).visibility = View.GONE
                    requireView().findViewById<View>(R.id.tag_street).visibility = View.GONE
                    requireView().findViewById<TagFlowLayout>(R.id.flow_filter_city).setCheckNameWithBack(
                            OrganizationDict(
                                null, location.cityCode, null, null, 2, null, null, null, location.cityName
                            )
                        )
                }
                // For a location at level 4, the city and area flows both get entries, and only
                // the town tag is hidden. The town flow itself is left as it was.
                4 -> {
                    requireView().findViewById<View>(R.id.tag_street).visibility = View.GONE
                    requireView().findViewById<TagFlowLayout>(R.id.flow_filter_city).setCheckNameWithBack(
                            OrganizationDict(
                                null, location.cityCode, null, null, 2, null, null, null, location.cityName
                            )
                        )
                    requireView().findViewById<TagFlowLayout>(R.id.flow_filter_district).setCheckNameWithBack(
                            OrganizationDict(
                                null, location.areaCode, null, null, 4, null, null, null, null, null, location.areaName
                            )
                        )
                }
                // Levels 8 and 0x10 are handled alike: the city, area and town flows all get
                // entries built from the location's codes and names.
                8, 0x10 -> {
                    requireView().findViewById<TagFlowLayout>(R.id.flow_filter_city).setCheckNameWithBack(
                            OrganizationDict(
                                null, location.cityCode, null, null, 2, null, null, null, location.cityName
                            )
                        )
                    requireView().findViewById<TagFlowLayout>(R.id.flow_filter_district).setCheckNameWithBack(
                        OrganizationDict(
                            null,
                            location.areaCode,
                            null,
                            null,
                            4,
                            null,
                            null,
                            null,
                            null, null,
                            location.areaName
                        )
                    )
                    requireView().findViewById<TagFlowLayout>(R.id.flow_filter_street).setCheckNameWithBack(
                        OrganizationDict(
                            null,
                            location.townCode,
                            null,
                            null,
                            8,
                            null,
                            null,
                            null,
                            null, null,
                            null, null,
                            location.townName
                        )
                    )
                }
            }
            // Example: with an operation organization at level 4, the city flow is hidden and the
            // city and area tags lose their close icons, so those tags cannot be removed. The area
            // flow is shown only with parentReadPermission.
            when (originalFilter.operationOrganization.levelCode) {
                2 -> {
                    requireView().findViewById<View>(R.id.tag_city).findViewById<View>(R.id.iv_tag_close).visibility = View.GONE
                    requireView().findViewById<TagFlowLayout>(R.id.flow_filter_city).visibility =
                        if (originalFilter.parentReadPermission()) {
                            View.VISIBLE
                        } else {
                            View.GONE
                        }
                }
                4 -> {
                    requireView().findViewById<View>(R.id.tag_city).findViewById<View>(R.id.iv_tag_close).visibility = View.GONE
                    requireView().findViewById<TagFlowLayout>(R.id.flow_filter_city).visibility = View.GONE
                    requireView().findViewById<View>(R.id.tag_district).findViewById<View>(R.id.iv_tag_close).visibility = View.GONE
                    requireView().findViewById<TagFlowLayout>(R.id.flow_filter_district).visibility =
                        if (originalFilter.parentReadPermission()) {
                            View.VISIBLE
                        } else {
                            View.GONE
                        }
                }
                8, 0x10 -> {
                    requireView().findViewById<View>(R.id.tag_city).findViewById<View>(R.id.iv_tag_close).visibility = View.GONE
                    requireView().findViewById<TagFlowLayout>(R.id.flow_filter_city).visibility = View.GONE
                    requireView().findViewById<View>(R.id.tag_district).findViewById<View>(R.id.iv_tag_close).visibility = View.GONE
                    requireView().findViewById<TagFlowLayout>(R.id.flow_filter_district).visibility = View.GONE
                    requireView().findViewById<View>(R.id.tag_street).findViewById<View>(R.id.iv_tag_close).visibility = View.GONE
                    requireView().findViewById<TagFlowLayout>(R.id.flow_filter_street).visibility =
                        if (originalFilter.parentReadPermission()) {
                            View.VISIBLE
                        } else {
                            View.GONE
                        }
                }
            }
        } else {
            requireView().findViewById<ConstraintLayout>(R.id.cl_filter_location).visibility = View.GONE
        }
    }

    /**
     * Acts only with the TIME flag and shows the time as year and month. A null time shows the
     * current month. Without the flag nothing changes, so the row stays as refreshFilterViews left
     * it, which is hidden.
     */
    @SuppressLint("SimpleDateFormat")
    private fun updateTimeFilter(time: Long?) {
        if (hasFlag(filterType, FilterTypeEnum.TIME)) {
            requireView().findViewById<TextView>(R.id.tag_filter_time).visibility = View.VISIBLE
            requireView().findViewById<View>(R.id.split_line_time).visibility = View.VISIBLE
            requireView().findViewById<ShapeTextView>(R.id.tv_filter_time).visibility = View.VISIBLE
            requireView().findViewById<ShapeTextView>(R.id.tv_filter_time).text =
                TimeUtils.millis2String(time ?: Date().time, SimpleDateFormat("yyyy年M月"))
        }
    }

    /**
     * A null label returns at once, so the row keeps its current visibility. A non-null label is
     * shown only when the TIME_INTERVAL flag is set.
     */
    private fun updateTimeIntervalFilter(timeInterval: String?) {
        if (timeInterval == null) {
            return
        }
        if (hasFlag(filterType, FilterTypeEnum.TIME_INTERVAL)) {
            requireView().findViewById<TextView>(R.id.tag_filter_time).visibility = View.VISIBLE
            requireView().findViewById<View>(R.id.split_line_time).visibility = View.VISIBLE
            requireView().findViewById<ShapeTextView>(R.id.tv_filter_time).visibility = View.VISIBLE
            requireView().findViewById<ShapeTextView>(R.id.tv_filter_time).text = timeInterval
        }
    }

    /**
     * Rebuilds the type list from the cached event types, inside the cache's load callback. Both
     * names and eventTypes start with "全部" and then take the named types in the same order, so a
     * row position indexes eventTypes directly. The current type is found with indexOf, which
     * relies on EventType equality, and no match highlights row 0.
     */
    private fun updateTypeFilter(type: EventType?) {
        if (hasFlag(filterType, FilterTypeEnum.TYPE)) {
            val rv_filter_type = requireView().findViewById<RecyclerView>(R.id.rv_filter_type)
            val adapter = rv_filter_type.adapter as ItemAdapter
            val names = mutableListOf("全部")
            CacheManager.instance.getEventTypeCache().load { eventTypesArray ->
                eventTypes.clear()
                // This entry exists only to line up with the "全部" row; picking it stores this
                // nameless-code EventType as the filter's type.
                eventTypes.add(EventType(name = "全部"))
                eventTypes.addAll(eventTypesArray.filter { it.name != null })
                eventTypesArray.forEach { eventType ->
                    eventType.name?.let { names.add(it) }
                    adapter.setNewInstance(names)
                    var position = eventTypes.indexOf(type)
                    if (position == -1) {
                        position = 0
                    }
                    adapter.setSelectedPosition(position)
                    requireView().findViewById<RecyclerView>(R.id.rv_filter_type).scrollToPosition(position)
                }
            }
        } else {
            requireView().findViewById<TextView>(R.id.tag_filter_type).visibility = View.GONE
            requireView().findViewById<View>(R.id.split_line_type).visibility = View.GONE
            requireView().findViewById<RecyclerView>(R.id.rv_filter_type).visibility = View.GONE
        }
    }

    private fun updateStatusFilter(status: Int?) {
        // STATUS_NOT_DEAL takes precedence and lists only "待处置". With either bit, positions map
        // onto EventStatusEnum.codes.
        if (hasFlag(filterType, FilterTypeEnum.STATUS) || hasFlag(filterType, FilterTypeEnum.STATUS_NOT_DEAL)) {
            val rv_filter_status = requireView().findViewById<RecyclerView>(R.id.rv_filter_status)
            val adapter = rv_filter_status.adapter as ItemAdapter
            val names = mutableListOf<String>()
            if (hasFlag(filterType, FilterTypeEnum.STATUS_NOT_DEAL)) {
                names.add("待处置")
            } else {
                names.addAll(EventStatusEnum.names)
            }
            adapter.setNewInstance(names)
            // Positions come from EventStatusEnum.codes even when the list holds a single name,
            // and setSelectedPosition clamps the result. Example: a status at index 2 of codes,
            // with the one-row list, gives itemCount 1. Position 2 is out of range, so row 0 is
            // highlighted.
            var position = EventStatusEnum.codes.indexOf(status)
            if (position == -1) {
                position = 0
            }
            adapter.setSelectedPosition(position)
            requireView().findViewById<RecyclerView>(R.id.rv_filter_status).scrollToPosition(position)
        } else {
            requireView().findViewById<TextView>(R.id.tag_filter_status).visibility = View.GONE
            requireView().findViewById<View>(R.id.split_line_status).visibility = View.GONE
            requireView().findViewById<RecyclerView>(R.id.rv_filter_status).visibility = View.GONE
        }
    }

    /**
     * Redraws every section from the given filter. The time row is hidden first because only
     * updateTimeFilter or updateTimeIntervalFilter re-show it, each behind its own flag.
     * updateResetButton runs last, so the label reflects currentFilter against originalFilter.
     */
    private fun refreshFilterViews(dialogFilter: Filter) {
        requireView().findViewById<TextView>(R.id.tag_filter_time).visibility = View.GONE
        requireView().findViewById<View>(R.id.split_line_time).visibility = View.GONE
        requireView().findViewById<ShapeTextView>(R.id.tv_filter_time).visibility = View.GONE
        updateTypeFilter(dialogFilter.type)
        updateStatusFilter(dialogFilter.status)
        updateReligionFilter(dialogFilter.religion)
        updateTimeFilter(dialogFilter.time)
        updateTimeIntervalFilter(dialogFilter.getTimeInterval())
        updateLocationFilter(dialogFilter.organization)
        updateIndicatorFilter(dialogFilter.indicatorItem)
        updateResetButton()
    }

    fun setOnFilterConfirmedListener(listener: ((Filter) -> Unit)?) {
        onFilterConfirmed = listener
    }

    /**
     * One handler serves the confirm, reset, indicator and time views registered in onViewCreated.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            // Both confirm buttons behave the same, and themeColor leaves only one of them
            // visible. The dialog is dismissed before the listener receives currentFilter.
            R.id.tv_confirm_orange, R.id.tv_confirm_blue -> {
                dismiss()
                onFilterConfirmed?.invoke(currentFilter)
            }

            R.id.tv_reset -> {
                if (resetEnabled) {
                    // Only these six fields are restored. Others, such as search, keep their
                    // edited values, and the sections are then redrawn from originalFilter.
                    currentFilter.indicatorItem = originalFilter.indicatorItem
                    currentFilter.religion = originalFilter.religion
                    currentFilter.status = originalFilter.status
                    currentFilter.organization = originalFilter.organization
                    currentFilter.time = originalFilter.time
                    currentFilter.type = originalFilter.type

                    refreshFilterViews(originalFilter)
                } else {
                    dismiss()
                }
            }

            R.id.tv_filter_indicator -> {
                // Nothing opens when currentFilter has no indicator item.
                currentFilter.indicatorItem?.let { item ->
                    IndicatorSelectedDialog.show(childFragmentManager, item) { indicator ->
                        currentFilter.indicatorItem = indicator
                        // The label is set straight from itemName here, without the "全部指标"
                        // substitution that updateIndicatorFilter applies.
                        requireView().findViewById<ShapeTextView>(R.id.tv_filter_indicator).text = indicator.itemName
                        updateResetButton()
                    }
                }
            }

            R.id.tv_filter_time -> {
                // When TIME_INTERVAL is set the interval picker is used; otherwise a month picker is
                // used.
                if (hasFlag(filterType, FilterTypeEnum.TIME_INTERVAL)) {
                    // Opens on the stored time, or on now when none is set. The picker's returned
                    // name becomes the row label.
                    TimeIntervalDialog.show(childFragmentManager, currentFilter.time ?: System.currentTimeMillis()) { calendar, name ->
                        currentFilter.time = calendar.timeInMillis
                        updateTimeIntervalFilter(name)
                        updateResetButton()
                    }
                } else {
                    // The lower bound is the fixed year and first month set here, with the other
                    // calendar fields taken from the moment of the tap. The upper bound is that
                    // same moment.
                    val MIN_DATE = Calendar.getInstance().apply {
                        set(Calendar.YEAR, 2018)
                        set(Calendar.MONTH, 0)
                    }
                    val MAX_DATE = Calendar.getInstance()
                    // With no time selected, the picker opens on the current moment.
                    val defaultDate = Calendar.getInstance().apply {
                        val d = currentFilter.time
                        if (d != null) {
                            // A selected time in the future is clamped to just before now
                            timeInMillis = if (d > System.currentTimeMillis()) System.currentTimeMillis() - 10 else d
                        }
                    }
                    TimeSelectDialog.Launcher.show(
                        childFragmentManager, 2, defaultDate.timeInMillis,
                        MIN_DATE.timeInMillis, MAX_DATE.timeInMillis
                    ) { calendar ->
                        currentFilter.time = calendar.timeInMillis
                        updateTimeFilter(calendar.timeInMillis)
                        updateResetButton()
                    }
                }
            }
        }
    }

    /**
     * The style must be set before the dialog is created, so it is applied in onCreate.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.FilterDialogTheme)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // requestFeature has to run before the window content is set, so it happens here ahead of
        // inflation. The window also gets a transparent background and closes on an outside touch.
        dialog?.run {
            window?.requestFeature(Window.FEATURE_NO_TITLE)
            setCanceledOnTouchOutside(true)
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
        return inflater.inflate(R.layout.dialog_filter, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
        // The window is sized after super.onStart, once the dialog and its window exist, so that
        // it fills the screen.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The listener is not removed here, so the top-of-screen check repeats on every layout
        // pass.
        view.viewTreeObserver.addOnGlobalLayoutListener(GlobalLayoutListener(view))
        requireView().findViewById<ShapeEditText>(R.id.et_filter_search).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            // Each change writes the whole text into currentFilter.search; it does not update the
            // reset button.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                currentFilter.search = s.toString()
            }

            override fun afterTextChanged(s: Editable?) {

            }
        })
        // Each horizontal list gets its own ItemAdapter and a listener that holds that adapter and
        // this dialog. The listener writes the tapped row back into currentFilter.
        requireView().findViewById<RecyclerView>(R.id.rv_filter_type).apply {
            layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            val itemAdapter = ItemAdapter()
            itemAdapter.setOnItemClickListener(TypeItemClickListener(itemAdapter, this@FilterDialog))
            adapter = itemAdapter
        }
        requireView().findViewById<RecyclerView>(R.id.rv_filter_status).apply {
            layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            setHasFixedSize(true)
            val itemAdapter = ItemAdapter()
            itemAdapter.setOnItemClickListener(StatusItemClickListener(itemAdapter, this@FilterDialog))
            adapter = itemAdapter
        }
        requireView().findViewById<RecyclerView>(R.id.rv_filter_faction).apply {
            layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            setHasFixedSize(true)
            val itemAdapter = ItemAdapter()
            itemAdapter.setOnItemClickListener(ReligionItemClickListener(itemAdapter, this@FilterDialog))
            adapter = itemAdapter
        }

        requireView().findViewById<View>(R.id.tag_district).setStartMargin(SizeUtils.dp2px(10f))
        requireView().findViewById<View>(R.id.tag_street).setStartMargin(SizeUtils.dp2px(10f))
        val iv_city = requireView().findViewById<View>(R.id.tag_city).findViewById<ImageView>(R.id.iv_tag_close)
        // The icon is loaded again for each tag and tinted orange only when themeColor is 2.
        var icon = getDrawable(R.drawable.ic_close)
        if (themeColor == 2 && icon != null) {
            icon.tintDrawable(getColor(R.color.orange_FE9936))
        }
        iv_city.setImageDrawable(icon)
        // Removing the city tag is the same as picking allCityDict, which also collapses the area
        // and town rows.
        iv_city.setOnSingleClickListener {
            selectCity(allCityDict)
            updateResetButton()
        }
        val iv_district = requireView().findViewById<View>(R.id.tag_district).findViewById<ImageView>(R.id.iv_tag_close)
        icon = getDrawable(R.drawable.ic_close)
        if (themeColor == 2 && icon != null) {
            icon.tintDrawable(getColor(R.color.orange_FE9936))
        }
        iv_district.setImageDrawable(icon)
        // Removing the area tag falls back to the selected city and hides the town row.
        iv_district.setOnSingleClickListener {
            selectArea(allAreaDict)
            updateResetButton()
        }
        val iv_street = requireView().findViewById<View>(R.id.tag_street).findViewById<ImageView>(R.id.iv_tag_close)
        icon = getDrawable(R.drawable.ic_close)
        if (themeColor == 2 && icon != null) {
            icon.tintDrawable(getColor(R.color.orange_FE9936))
        }
        iv_street.setImageDrawable(icon)
        // Removing the town tag falls back to the selected area.
        iv_street.setOnSingleClickListener {
            selectStreet(allTownDict)
            updateResetButton()
        }
        requireView().findViewById<ShapeTextView>(R.id.tv_filter_time).setOnClickListener(this)
        requireView().findViewById<ShapeTextView>(R.id.tv_filter_indicator).setOnClickListener(this)
        requireView().findViewById<ShapeTextView>(R.id.tv_confirm_blue).setOnClickListener(this)
        requireView().findViewById<ShapeTextView>(R.id.tv_confirm_orange).setOnClickListener(this)
        requireView().findViewById<ShapeTextView>(R.id.tv_reset).setOnClickListener(this)
        // A themeColor of 1 hides the orange confirm button; any other value hides the blue one.
        if (themeColor == 1) {
            requireView().findViewById<ShapeTextView>(R.id.tv_confirm_orange)
        } else {
            requireView().findViewById<ShapeTextView>(R.id.tv_confirm_blue)
        }.isVisible = false
        requireView().findViewById<TagFlowLayout>(R.id.flow_filter_city).setOnTagClickListener(object : TagFlowLayout.OnTagClickListener {
            override fun onTagClick(view: View?, position: Int, parent: FlowLayout?): Boolean {
                // The tag position indexes cityList directly, because the adapter set below shows
                // that same list object. The same holds for the district and street flows.
                selectCity(cityList[position])
                updateResetButton()
                return true
            }
        })
        requireView().findViewById<TagFlowLayout>(R.id.flow_filter_city).adapter = OrganizationTagAdapter(cityList)

        requireView().findViewById<TagFlowLayout>(R.id.flow_filter_district).setOnTagClickListener(object : TagFlowLayout.OnTagClickListener {
            override fun onTagClick(view: View?, position: Int, parent: FlowLayout?): Boolean {
                selectArea(districtList[position])
                updateResetButton()
                return true
            }
        })
        requireView().findViewById<TagFlowLayout>(R.id.flow_filter_district).adapter = OrganizationTagAdapter(districtList)


        requireView().findViewById<TagFlowLayout>(R.id.flow_filter_street).setOnTagClickListener(object : TagFlowLayout.OnTagClickListener {
            override fun onTagClick(view: View?, position: Int, parent: FlowLayout?): Boolean {
                selectStreet(streetList[position])
                updateResetButton()
                return true
            }
        })
        requireView().findViewById<TagFlowLayout>(R.id.flow_filter_street).adapter = OrganizationTagAdapter(streetList)
        requireView().findViewById<ShapeEditText>(R.id.et_filter_search).clearFocus()
        // This runs on a later main-thread pass, after onViewCreated returns. The city list is
        // loaded first, restricted to the operation organization's own city when that organization
        // is at CITY level and parentReadPermission holds. Then the "all" entry goes first, and
        // only then are all sections drawn from currentFilter.
        view.post {
            if (originalFilter.parentReadPermission()) {
                if (originalFilter.operationOrganization.levelCode == OrganizationLevelEnum.CITY) {
                    val city = OrganizationDictManager.instance.getCities().firstOrNull { it.code == originalFilter.operationOrganization.code }
                    city?.let { cityList.add(it) }
                } else {
                    cityList.addAll(OrganizationDictManager.instance.getCities())
                }
            } else {
                cityList.addAll(OrganizationDictManager.instance.getCities())
            }
            cityList.add(0, allCityDict)
            requireView().findViewById<TagFlowLayout>(R.id.flow_filter_city).adapter.notifyDataChanged()
            refreshFilterViews(currentFilter)
            initialized = true
        }
    }

    /**
     * Builds each tag as a TextView in code, labelled with the dict's NickName. The selector
     * background follows themeColor.
     */
    inner class OrganizationTagAdapter(data: MutableList<OrganizationDict>?) : TagFlowAdapter<OrganizationDict>(data) {
        var enabled = true

        override fun getView(parent: FlowLayout, position: Int, t: OrganizationDict?): View {
            val tvTag = TextView(parent.context).apply {
                textSize = 14f
                background = getDrawable(if (themeColor == 1) R.drawable.selector_flow_item_blue else R.drawable.selector_flow_item_orange)
                // ColorStateList takes the first state set that matches. Checked-and-enabled must
                // therefore come before plain enabled, or checked tags would get the gray colour.
                // Disabled tags use gray_E5.
                val colors = ColorStateList(
                    arrayOf(
                        intArrayOf(android.R.attr.state_checked, android.R.attr.state_enabled),
                        intArrayOf(android.R.attr.state_enabled),
                        intArrayOf(-android.R.attr.state_enabled),
                    ),
                    intArrayOf(
                        ContextCompat.getColor(context, R.color.white),
                        ContextCompat.getColor(context, R.color.gray_77),
                        ContextCompat.getColor(context, R.color.gray_E5)

                    )
                )
                setTextColor(colors)
                layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT
                ).apply {
                    marginEnd = SizeUtils.dp2px(8f)
                    bottomMargin = SizeUtils.dp2px(8f)
                }
                setPadding(SizeUtils.dp2px(10f), SizeUtils.dp2px(2f), SizeUtils.dp2px(10f), SizeUtils.dp2px(2f))
            }
            tvTag.text = t?.NickName
            // enabled is read only when a tag view is built, so changing it affects tags only
            // after they are rebuilt.
            tvTag.isEnabled = enabled
            return tvTag
        }
    }

    /**
     * A single-choice text list. The layout id 0 is not used for inflation because
     * onCreateDefViewHolder builds a TextView in code. convert paints the row at selectedPosition
     * in the theme colour and every other row black.
     */
    inner class ItemAdapter : BaseQuickAdapter<String, BaseViewHolder>(0) {
        /**
         * This field is not reset by setNewInstance, so callers set it right after replacing the
         * data.
         */
        private var selectedPosition: Int = 0

        public override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
            val tvTag = TextView(parent.context).apply {
                textSize = 14f
                val padding = SizeUtils.dp2px(8f)
                setPadding(padding, padding, padding, padding)
            }
            return BaseViewHolder(tvTag)
        }

        override fun convert(holder: BaseViewHolder, item: String) {
            val view = holder.itemView as TextView
            view.text = item
            val color = if (holder.layoutPosition == selectedPosition) {
                getColor(if (themeColor == 1) R.color.colorPrimary else R.color.orange_FE9936)
            } else {
                ContextCompat.getColor(holder.itemView.context, R.color.black)
            }
            view.setTextColor(color)
        }

        /**
         * Out-of-range positions fall back to 0: with 3 items, 5 becomes 0. Only the old and new
         * rows are rebound, and nothing happens when the position is unchanged.
         */
        fun setSelectedPosition(position: Int) {
            var pos = position
            if (pos < 0 || pos >= itemCount) {
                pos = 0
            }
            val oldPosition = selectedPosition
            if (oldPosition != pos) {
                selectedPosition = pos
                notifyItemChanged(oldPosition)
                notifyItemChanged(selectedPosition)
            }
        }
    }


    /**
     * These are the shared "all" entries for each level. The select methods compare against them
     * with == to tell an "all" choice from a concrete one.
     */
    companion object {

        /**
         * Built once, on first use of the companion. If a root dict is available then, its id and
         * code are copied onto this entry; otherwise both keep their defaults.
         */
        val allCityDict =
            OrganizationDict(nickname = Filter.ALL_CITY_NAME, levelCode = 1, provinceName = Filter.ALL_CITY_NAME, cityName = Filter.ALL_CITY_NAME).apply {
                OrganizationDictManager.instance.getRootDict()?.let {
                    this.organization_ID = it.organization_ID
                    this.code = it.code
                }
            }
        val allAreaDict =
            OrganizationDict(nickname = Filter.ALL_AREA_NAME, levelCode = 4, areaName = Filter.ALL_AREA_NAME)
        val allTownDict = OrganizationDict(nickname = Filter.ALL_TOWN_NAME, levelCode = 8, townName = Filter.ALL_TOWN_NAME)

        /**
         * themeColor defaults to 1, which gives the blue styling.
         */
        fun showFilterDialog(activity: FragmentActivity, originalFilter: Filter, filterType: Int, themeColor: Int = 1): FilterDialog {
            val transaction = activity.supportFragmentManager.beginTransaction()
            return createAndShow(transaction, originalFilter, filterType, themeColor)
        }

        fun createAndShow(transaction: FragmentTransaction, originalFilter: Filter, filterType: Int, themeColor: Int): FilterDialog {
            // The arguments are attached before show, so the lazy properties find them once the
            // fragment's view is set up.
            return FilterDialog().apply {
                arguments = Bundle().apply {
                    putParcelable("originalFilter", originalFilter)
                    putInt("filter_type", filterType)
                    putInt("theme_color", themeColor)
                }
                show(transaction, "FilterDialog")
            }
        }
    }
}
