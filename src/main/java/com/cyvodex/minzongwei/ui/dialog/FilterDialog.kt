/*
 * Shows a filter panel whose sections (type, status, faith, location, month and a search box) are
 * shown or hidden by bit flags in an int argument, and edits a copy of the incoming Filter. show()
 * adds the fragment into the activity's content view and returns it so the caller can register a
 * callback with setFilterCallback. After the views are wired in onViewCreated, a posted task loads
 * the city list and calls bindFilter, which fills each section from the copy. City, district and
 * street pickers cascade through selectCity, selectDistrict and selectStreet, and each keeps
 * filterCopy.organizationDict at the deepest level chosen. Confirm passes the copy to the
 * callback; reset copies the original's values back and rebinds.
 */
package com.cyvodex.minzongwei.ui.dialog

import android.annotation.SuppressLint
import android.content.res.ColorStateList
import android.os.Bundle
import android.support.constraint.ConstraintLayout
import android.support.v4.app.DialogFragment
import android.support.v4.app.FragmentActivity
import android.support.v4.app.FragmentTransaction
import android.support.v4.content.ContextCompat
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.blankj.utilcode.util.c_2
import com.blankj.utilcode.util.d_2
import com.blankj.utilcode.util.q
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.cyvodex.framework.app.view.easy.EasyEditText
import com.cyvodex.framework.app.view.easy.EasyTextView
import com.cyvodex.framework.app.view.flowLayout.FlowLayout
import com.cyvodex.framework.app.view.flowLayout.TagAdapter
import com.cyvodex.framework.app.view.flowLayout.TagFlowLayout
import com.cyvodex.framework.app.view.picker.DatePickerUtil
import com.cyvodex.minzongwei.R
import com.cyvodex.minzongwei.config.Religions
import com.cyvodex.minzongwei.extension.gone
import com.cyvodex.minzongwei.extension.hasFlag
import com.cyvodex.minzongwei.extension.setOnDebounceClick
import com.cyvodex.minzongwei.extension.setStartMargin
import com.cyvodex.minzongwei.manager.account.common.AccountManagerHolder
import com.cyvodex.minzongwei.manager.organization.OrganizationDict
import com.cyvodex.minzongwei.manager.organization.OrganizationManager
import com.cyvodex.minzongwei.model.entity.EventStatusEnum
import com.cyvodex.minzongwei.model.entity.EventType
import com.cyvodex.minzongwei.model.entity.Organization
import com.cyvodex.minzongwei.model.virtual.Filter
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

/**
 * 筛选弹窗
 */
class FilterDialog : DialogFragment(), View.OnClickListener {

    // 筛选条件
    private val filter by lazy {
        // Read lazily on first use, so arguments must already be set, as show() does; a missing or
        // null entry gives a default Filter().
        arguments?.getParcelable<Filter>("filter") ?: Filter()
    }

    // 筛选条件的副本
    private val filterCopy by lazy {
        // All edits go to this copy. The original is kept so that reset can restore the copy and
        // the views to the values the dialog opened with.
        filter.copy()
    }

    // 菜单类型 所有可显示的菜单的叠加
    private val filterType by lazy {
        // The 60 default applies only when arguments itself is null; if a Bundle exists but has no
        // "filter_type" key, getInt returns 0 and every flag test below fails.
        arguments?.getInt("filter_type") ?: 60
    }

    // 筛选条件确认回调
    private var filterCallback: ((Filter) -> Unit)? = null

    // 类型列表
    private val eventTypes = mutableListOf<EventType>()

    // 城市列表
    private val cityDicts = mutableListOf<OrganizationDict>()

    // 选择城市后 [县区列表|乡街道列表]
    private val districtDicts = mutableListOf<OrganizationDict>()
    /**
     * Each list is cleared and refilled with an "all" entry at index 0 whenever its parent level
     * changes, so tag position 0 always means "all".
     */
    private val streetDicts = mutableListOf<OrganizationDict>()

    // 选中的字典
    private var selectedCity: OrganizationDict? = null
    /**
     * Remembered so that choosing the "all" entry one level down can restore organizationDict to
     * this parent choice.
     */
    private var selectedDistrict: OrganizationDict? = null
    /**
     * Written on every street pick but not read by the shown code.
     */
    private var selectedStreet: OrganizationDict? = null

    // 是否准备完成
    private var ready = false

    /**
     * Holds the "all" sentinels and the launcher; select* methods test a choice against these
     * exact objects with ==.
     */
    companion object Launcher {
        /**
         * Built once, when the companion is first touched; it copies organization_ID and code from
         * the user's dict as it is at that moment, and if getUserDict() is null then those fields
         * keep their constructor defaults for the rest of the process.
         */
        private val ALL_CITY_DICT: OrganizationDict = OrganizationDict(
            nickName = Filter.ALL_CITY_NAME,
            organizationLevel = 1,
            name = Filter.ALL_CITY_NAME,
            cityName = Filter.ALL_CITY_NAME
        ).apply {
            OrganizationManager.instance.getUserDict()?.let {
                organization_ID = it.organization_ID
                code = it.code
            }
        }
        /**
         * Level 4 matches the district level used in bindLocation; this entry is inserted at index
         * 0 of districtDicts.
         */
        private val ALL_AREA_DICT: OrganizationDict = OrganizationDict(
            nickName = Filter.ALL_AREA_NAME,
            organizationLevel = 4,
            areaName = Filter.ALL_AREA_NAME
        )
        /**
         * Level 8 matches the street level used in bindLocation; this entry is inserted at index 0
         * of streetDicts.
         */
        private val ALL_TOWN_DICT: OrganizationDict = OrganizationDict(
            nickName = Filter.ALL_TOWN_NAME,
            organizationLevel = 8,
            townName = Filter.ALL_TOWN_NAME
        )
        fun getAllCityDict(): OrganizationDict {
            return ALL_CITY_DICT
        }

        fun getAllAreaDict(): OrganizationDict {
            return ALL_AREA_DICT
        }

        fun getAllTownDict(): OrganizationDict {
            return ALL_TOWN_DICT
        }
        /**
         * The fragment is added as an ordinary fragment over android.R.id.content, not through
         * DialogFragment.show, and is put on the back stack so Back removes it. commit() runs
         * asynchronously, so the returned instance has no view yet; callers should only set the
         * callback on it.
         */
        fun show(activity: FragmentActivity, filter: Filter, type: Int): FilterDialog {
            val dialog = FilterDialog()
            val args = Bundle()
            args.putParcelable("filter", filter)
            args.putInt("filter_type", type)
            dialog.arguments = args
            activity.supportFragmentManager.beginTransaction()
                    .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
                    .add(android.R.id.content, dialog)
                    .addToBackStack(null).commit()
            return dialog
        }
    }

    /**
     * Single-choice horizontal list of strings; the selected row is tinted with colorPrimary and
     * all others are black.
     */
    class ItemAdapter : BaseQuickAdapter<String, BaseViewHolder>(null) {

        // 选中项
        private var selectedPosition: Int = 0

        /**
         * Delegates to bindItem so that colouring depends only on the row's layout position
         * compared with selectedPosition.
         */
        @SuppressLint("SetTextI18n")
        override fun convert(helper: BaseViewHolder, item: String) {
            bindItem(helper, item)
        }

        /**
         * Builds a bare TextView in code, so no layout resource is needed for these rows.
         */
        override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
            val item = TextView(parent.context)
            item.textSize = 14f
            val space = d_2.a(8f)
            item.setPadding(space, space, space, space)
            return BaseViewHolder(item)
        }

        /**
         * Must run on every bind, because rows are recycled and the colour has to be reset for
         * rows that are no longer selected.
         */
        protected fun bindItem(helper: BaseViewHolder, item: String) {
            val view = helper.itemView as TextView
            view.text = item
            if (helper.layoutPosition == selectedPosition) {
                view.setTextColor(ContextCompat.getColor(helper.itemView.context, R.color.colorPrimary))
            } else {
                view.setTextColor(ContextCompat.getColor(helper.itemView.context, R.color.black))
            }
        }

        // 选中当前item
        fun setSelectedPosition(position: Int) {
            // Positions outside the current item count fall back to 0; e.g. with 3 items, 5
            // becomes 0. The binders therefore call this only after setNewData, so that itemCount
            // is already up to date.
            val pos = if (position in 0..(itemCount - 1)) position else 0
            // Both the old and the new rows are refreshed so that only one row stays highlighted;
            // selecting the same row again does nothing.
            if (selectedPosition != pos) {
                val oldPos = selectedPosition
                selectedPosition = pos
                notifyItemChanged(oldPos)
                notifyItemChanged(selectedPosition)
            }
        }

    }

    /**
     * Tag adapter for one level of the city, district and street pickers, backed by the live list
     * the fragment clears and refills.
     */
    class OrganizationTagAdapter(list: List<OrganizationDict>) :
            TagAdapter<OrganizationDict>(list) {

        private var enabled = true

        /**
         * Creates a new TextView for each tag; the checked look comes from the drawable selector
         * and from the text colour states set below.
         */
        override fun getView(parent: FlowLayout, position: Int, data: OrganizationDict?): View {
            val tagView = TextView(parent.context)
            tagView.textSize = 14f
            tagView.background = ContextCompat
                    .getDrawable(parent.context, R.drawable.selector_flow_item)
            // ColorStateList takes the first matching state set, so "checked and enabled" (white)
            // must come before plain "enabled" (gray 77); the disabled state gets gray e5.
            tagView.setTextColor(ColorStateList(arrayOf(intArrayOf(android.R.attr.state_checked,
                    android.R.attr.state_enabled),
                    intArrayOf(android.R.attr.state_enabled),
                    intArrayOf(-android.R.attr.state_enabled)),
                    intArrayOf(ContextCompat.getColor(tagView.context, R.color.white),
                            ContextCompat.getColor(tagView.context, R.color.text_color_gray_77),
                            ContextCompat.getColor(tagView.context, R.color.text_color_gray_e5))))
            // LinearLayout params give each tag end and bottom margins, which space the tags apart
            // inside the flow layout.
            val params = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT)
            params.marginEnd = d_2.a(8f)
            params.bottomMargin = d_2.a(8f)
            tagView.layoutParams = params
            tagView.setPadding(d_2.a(10f), d_2.a(2f),
                    d_2.a(10f), d_2.a(2f))
            tagView.text = data?.nickName
            // Whatever enabled holds when the view is built is applied to the tag.
            tagView.isEnabled = this.enabled
            return tagView
        }

    }

    /**
     * Inflates dialog_filter and passes the root view to c_2.a before returning it.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.dialog_filter, container, false)
        c_2.a(view)
        return view
    }

    /**
     * Wires listeners and adapters with empty data; content is filled later in the posted block,
     * after the view is attached.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // 监听搜索改变
        requireView().findViewById<EasyEditText>(R.id.et_filter_search)
                .addTextChangedListener(object : TextWatcher {
                    override fun afterTextChanged(s: Editable?) {
                    }

                    override fun beforeTextChanged(s: CharSequence?, start: Int,
                                                   count: Int, after: Int) {
                    }

                    override fun onTextChanged(s: CharSequence?, start: Int,
                                               before: Int, count: Int) {
                        // Each keystroke overwrites the copy's search text directly; the original
                        // filter is not touched.
                        filterCopy.search = s.toString()
                    }
                })
        // 类型选择框
        val rv_filter_type = requireView().findViewById<RecyclerView>(R.id.rv_filter_type)
        rv_filter_type.layoutManager = LinearLayoutManager(
                rv_filter_type.context, LinearLayoutManager.HORIZONTAL, false)
        // Position 0 of this list is the "全部" entry, which lines up with the placeholder at
        // eventTypes[0] added in bindType.
        val typeAdapter = ItemAdapter()
        typeAdapter.setOnItemClickListener { _, _, position ->
            filterCopy.type = eventTypes[position]
            typeAdapter.setSelectedPosition(position)
        }
        rv_filter_type.adapter = typeAdapter
        // 状态选择框
        val rv_filter_status = requireView().findViewById<RecyclerView>(R.id.rv_filter_status)
        rv_filter_status.layoutManager = LinearLayoutManager(
                rv_filter_status.context, LinearLayoutManager.HORIZONTAL, false)
        rv_filter_status.setHasFixedSize(true)
        val statusAdapter = ItemAdapter()
        // Maps the clicked row to EventStatusEnum.codes by index, so the row order must match the
        // order of codes.
        statusAdapter.setOnItemClickListener { _, _, position ->
            filterCopy.status = EventStatusEnum.codes[position]
            statusAdapter.setSelectedPosition(position)
        }
        rv_filter_status.adapter = statusAdapter
        // 信仰选择框
        val rv_filter_faction = requireView().findViewById<RecyclerView>(R.id.rv_filter_faction)
        rv_filter_faction.layoutManager = LinearLayoutManager(
                rv_filter_faction.context, LinearLayoutManager.HORIZONTAL, false)
        rv_filter_faction.setHasFixedSize(true)
        val factionAdapter = ItemAdapter()
        // Faith is stored as the displayed string itself, taken from Religions.names through the
        // adapter.
        factionAdapter.setOnItemClickListener { adapter, _, position ->
            filterCopy.religion = adapter.getItem(position) as String
            factionAdapter.setSelectedPosition(position)
        }
        rv_filter_faction.adapter = factionAdapter
        // 间隔
        requireView().findViewById<View>(R.id.tag_district).setStartMargin(d_2.a(10f))
        requireView().findViewById<View>(R.id.tag_street).setStartMargin(d_2.a(10f))
        // 点击事件
        requireView().findViewById<View>(R.id.tag_city)
                .findViewById<View>(R.id.iv_tag_close).setOnDebounceClick {
                    // The close icon on a chip resets that level to its "all" entry, which also
                    // clears and hides the levels below it.
                    selectCity(getAllCityDict())
                }
        requireView().findViewById<View>(R.id.tag_district)
                .findViewById<View>(R.id.iv_tag_close).setOnDebounceClick {
                    selectDistrict(getAllAreaDict())
                }
        requireView().findViewById<View>(R.id.tag_street)
                .findViewById<View>(R.id.iv_tag_close).setOnDebounceClick {
                    selectStreet(getAllTownDict())
                }
        requireView().findViewById<EasyTextView>(R.id.tv_filter_time).setOnClickListener(this)
        requireView().findViewById<EasyTextView>(R.id.tv_confirm).setOnClickListener(this)
        requireView().findViewById<EasyTextView>(R.id.tv_reset).setOnClickListener(this)
        // 城市选择
        requireView().findViewById<TagFlowLayout>(R.id.flow_filter_city).setOnTagClickListener(object : TagFlowLayout.OnTagClickListener {
            override fun onTagClick(view: View?, position: Int, parent: FlowLayout?): Boolean {
                selectCity(cityDicts[position])
                return true
            }
        })
        // Each level's adapter holds a reference to its backing list, so the select* methods can
        // refill the list and call notifyDataChanged without replacing the adapter.
        requireView().findViewById<TagFlowLayout>(R.id.flow_filter_city).adapter = OrganizationTagAdapter(cityDicts)
        // 县区选择
        requireView().findViewById<TagFlowLayout>(R.id.flow_filter_district).setOnTagClickListener(object : TagFlowLayout.OnTagClickListener {
            override fun onTagClick(view: View?, position: Int, parent: FlowLayout?): Boolean {
                selectDistrict(districtDicts[position])
                return true
            }
        })
        requireView().findViewById<TagFlowLayout>(R.id.flow_filter_district).adapter = OrganizationTagAdapter(districtDicts)
        // 乡镇街道选择
        requireView().findViewById<TagFlowLayout>(R.id.flow_filter_street).setOnTagClickListener(object : TagFlowLayout.OnTagClickListener {
            override fun onTagClick(view: View?, position: Int, parent: FlowLayout?): Boolean {
                selectStreet(streetDicts[position])
                return true
            }
        })
        requireView().findViewById<TagFlowLayout>(R.id.flow_filter_street).adapter = OrganizationTagAdapter(streetDicts)
        // Clearing focus keeps the search box from taking focus when the panel opens.
        requireView().findViewById<EasyEditText>(R.id.et_filter_search).clearFocus()
        // Deferred to the view's message queue, so this runs after onViewCreated returns, the
        // panel is attached, and the adapters above are in place.
        view.post {
            // 设置城市数据源
            cityDicts.addAll(OrganizationManager.instance.getCityDicts())
            // The "all cities" entry goes in after addAll, at index 0, so that
            // selectCity(ALL_CITY_DICT) can check tag position 0.
            cityDicts.add(0, getAllCityDict())
            requireView().findViewById<TagFlowLayout>(R.id.flow_filter_city).adapter.notifyDataChanged()
            // 绑定过滤信息
            bindFilter(filterCopy)
            // Set only after the first bind.
            ready = true
        }
    }

    /**
     * Binds each section from the given filter; reset calls this again on the same views with the
     * restored copy.
     */
    private fun bindFilter(filter: Filter) {
        bindType(filter.type)
        bindStatus(filter.status)
        bindFaction(filter.religion)
        bindTime(filter.time)
        bindLocation(filter.organization)
    }

    @SuppressLint("SetTextI18n")
    private fun bindLocation(organization: Organization) {
        // Without flag 8 the whole location block is hidden and nothing below runs.
        if (!hasFlag(filterType, 8)) {
            requireView().findViewById<ConstraintLayout>(R.id.cl_filter_location).gone()
            return
        }
        // 根据organization的级别绑定
        when (organization.levelCode) {
            1 -> {
                requireView().findViewById<TagFlowLayout>(R.id.flow_filter_district).gone()
                requireView().findViewById<TagFlowLayout>(R.id.flow_filter_street).gone()
                requireView().findViewById<View>(R.id.tag_city).gone()
                requireView().findViewById<View>(R.id.tag_district).gone()
                requireView().findViewById<View>(R.id.tag_street).gone()
                requireView().findViewById<TagFlowLayout>(R.id.flow_filter_city).setCheckNameWithBack(ALL_CITY_DICT)
            }
            2 -> {
                requireView().findViewById<TagFlowLayout>(R.id.flow_filter_street).gone()
                requireView().findViewById<View>(R.id.tag_district).gone()
                requireView().findViewById<View>(R.id.tag_street).gone()
                requireView().findViewById<TagFlowLayout>(R.id.flow_filter_city).setCheckNameWithBack(
                    OrganizationDict(
                    organization_ID = organization.cityCode,
                    organizationLevel = 2,
                    cityName = organization.cityName
                )
                )
            }
            4 -> {
                requireView().findViewById<View>(R.id.tag_street).gone()
                requireView().findViewById<TagFlowLayout>(R.id.flow_filter_city).setCheckNameWithBack(
                    OrganizationDict(
                    organization_ID = organization.cityCode,
                    organizationLevel = 2,
                    cityName = organization.cityName
                )
                )
                requireView().findViewById<TagFlowLayout>(R.id.flow_filter_district).setCheckNameWithBack(
                    OrganizationDict(
                    organization_ID = organization.areaCode,
                    organizationLevel = 4,
                    areaName = organization.areaName
                )
                )
            }
            8,
            16 -> {
                requireView().findViewById<TagFlowLayout>(R.id.flow_filter_city).setCheckNameWithBack(
                    OrganizationDict(
                    organization_ID = organization.cityCode,
                    organizationLevel = 2,
                    cityName = organization.cityName
                )
                )
                requireView().findViewById<TagFlowLayout>(R.id.flow_filter_district).setCheckNameWithBack(
                    OrganizationDict(
                    organization_ID = organization.areaCode,
                    organizationLevel = 4,
                    areaName = organization.areaName
                )
                )
                requireView().findViewById<TagFlowLayout>(R.id.flow_filter_street).setCheckNameWithBack(
                    OrganizationDict(
                    organization_ID = organization.townCode,
                    organizationLevel = 8,
                    townName = organization.townName
                )
                )
            }
        }
        // 根据筛选条件的级别处理上级选项
        val organizationLevel = filter.organizationLevel
        when {
            2 == organizationLevel -> {
                requireView().findViewById<TagFlowLayout>(R.id.flow_filter_city).clearCheck()
                requireView().findViewById<View>(R.id.tag_city)
                        .findViewById<View>(R.id.iv_tag_close).gone()
            }
            4 == organizationLevel -> {
                requireView().findViewById<TagFlowLayout>(R.id.flow_filter_city).clearCheck()
                requireView().findViewById<TagFlowLayout>(R.id.flow_filter_district).clearCheck()
                requireView().findViewById<View>(R.id.tag_city)
                        .findViewById<View>(R.id.iv_tag_close).gone()
                requireView().findViewById<View>(R.id.tag_district)
                        .findViewById<View>(R.id.iv_tag_close).gone()
            }
            8 == organizationLevel
                    || 16 == organizationLevel -> {
                requireView().findViewById<View>(R.id.tag_city)
                        .findViewById<View>(R.id.iv_tag_close).gone()
                requireView().findViewById<View>(R.id.tag_district)
                        .findViewById<View>(R.id.iv_tag_close).gone()
                requireView().findViewById<View>(R.id.tag_street)
                        .findViewById<View>(R.id.iv_tag_close).gone()
                requireView().findViewById<TagFlowLayout>(R.id.flow_filter_city).clearCheck()
                requireView().findViewById<TagFlowLayout>(R.id.flow_filter_district).clearCheck()
                requireView().findViewById<TagFlowLayout>(R.id.flow_filter_street).clearCheck()
            }
        }
    }

    @SuppressLint("SimpleDateFormat", "SetTextI18n")
    private fun bindTime(time: Long?) {
        if (!hasFlag(filterType, 16)) {
            requireView().findViewById<TextView>(R.id.tag_filter_time).gone()
            requireView().findViewById<View>(R.id.cutline_time).gone()
            requireView().findViewById<EasyTextView>(R.id.tv_filter_time).gone()
        } else {
            // Shows the stored month, or the current time if none is stored, formatted as year and
            // month; filterCopy.time is not written here.
            requireView().findViewById<EasyTextView>(R.id.tv_filter_time).text = q.a(
                    time ?: Date().time,
                    SimpleDateFormat("yyyy年M月"))
        }
    }

    private fun bindFaction(factionName: String?) {
        if (!hasFlag(filterType, 4)) {
            requireView().findViewById<TextView>(R.id.tag_filter_faction).gone()
            requireView().findViewById<View>(R.id.cutline_faction).gone()
            requireView().findViewById<RecyclerView>(R.id.rv_filter_faction).gone()
        } else {
            val adapter = requireView().findViewById<RecyclerView>(R.id.rv_filter_faction)
                    .adapter as ItemAdapter
            adapter.setNewData(Religions.names)
            // Looks up the stored faith name by position; a missing or null name gives -1, which
            // falls back to row 0.
            val factionPosi = Religions.names.indexOf(factionName)
            val position = if (factionPosi == -1) 0 else factionPosi
            adapter.setSelectedPosition(position)
            requireView().findViewById<RecyclerView>(R.id.rv_filter_faction).scrollToPosition(position)
        }
    }

    private fun bindStatus(status: Int?) {
        // The status block is shown if either flag 2 or flag 64 is present.
        if (!hasFlag(filterType, 2)
                && !hasFlag(filterType, 64)) {
            requireView().findViewById<TextView>(R.id.tag_filter_status).gone()
            requireView().findViewById<View>(R.id.cutline_status).gone()
            requireView().findViewById<RecyclerView>(R.id.rv_filter_status).gone()
        } else {
            val adapter = requireView().findViewById<RecyclerView>(R.id.rv_filter_status)
                    .adapter as ItemAdapter
            val statusNames = mutableListOf<String>()
            // With flag 64 only one row is offered, so any saved status other than the first code
            // still falls back to position 0 below.
            if (hasFlag(filterType, 64)) {
                // 明确只添加显示一个 待处置
                statusNames.add("待处置")
            } else {
                statusNames.addAll(EventStatusEnum.names)
            }
            adapter.setNewData(statusNames)
            // The saved status code is matched against codes by index, so a code that is not found
            // selects row 0.
            val statusPosi = EventStatusEnum.codes.indexOf(status)
            val position = if (statusPosi == -1) 0 else statusPosi
            adapter.setSelectedPosition(position)
            requireView().findViewById<RecyclerView>(R.id.rv_filter_status).scrollToPosition(position)
        }
    }

    private fun bindType(eventType: EventType?) {
        if (!hasFlag(filterType, 1)) {
            requireView().findViewById<TextView>(R.id.tag_filter_type).gone()
            requireView().findViewById<View>(R.id.cutline_type).gone()
            requireView().findViewById<RecyclerView>(R.id.rv_filter_type).gone()
        } else {
            val adapter = requireView().findViewById<RecyclerView>(R.id.rv_filter_type)
                    .adapter as ItemAdapter
            val typeNames = mutableListOf<String>()
            // "全部" is added before the load callback, so it stays at index 0 when the type names
            // are appended.
            typeNames.add("全部")
            // The list and the selection are filled only inside the load callback, so the type row
            // stays empty until the manager delivers the types.
            AccountManagerHolder.instance.eventTypesManager.load { types: List<EventType> ->
                eventTypes.clear()
                // Index 0 is a placeholder "全部" type, so each clicked position lines up with
                // eventTypes. Types whose name is null are left out of both eventTypes and
                // typeNames.
                eventTypes.add(EventType(nickName = "全部"))
                eventTypes.addAll(types.filter { it.name != null })
                types.forEach {
                    it.name?.let { name ->
                        typeNames.add(name)
                    }
                }
                adapter.setNewData(typeNames)
                // Matches the saved type against the rebuilt list with indexOf, which uses equals
                // on EventType; no match selects "全部".
                val typePosi = eventTypes.indexOf(eventType)
                val position = if (typePosi == -1) 0 else typePosi
                adapter.setSelectedPosition(position)
                requireView().findViewById<RecyclerView>(R.id.rv_filter_type).scrollToPosition(position)
            }

        }
    }
    
    // 选中城市
    private fun selectCity(selectedCity: OrganizationDict) {
        // The chosen city becomes organizationDict first; for a real city the cascade to
        // selectDistrict(ALL_AREA_DICT) below sets it back to this same city.
        this.selectedCity = selectedCity
        filterCopy.organizationDict = selectedCity
        // 判断选中的是否是全部市
        if (selectedCity == ALL_CITY_DICT) {
            // 隐藏下一级
            requireView().findViewById<TagFlowLayout>(R.id.flow_filter_district).gone()
            requireView().findViewById<TagFlowLayout>(R.id.flow_filter_street).gone()
            requireView().findViewById<View>(R.id.tag_district).gone()
            requireView().findViewById<View>(R.id.tag_street).gone()
            requireView().findViewById<TagFlowLayout>(R.id.flow_filter_city).setCheckPosition(0)
        } else {
            // 加载下一级列表
            requireView().findViewById<TagFlowLayout>(R.id.flow_filter_district).visibility = View.VISIBLE
            // The district list is rebuilt each time from the manager for the chosen city, with
            // "all" at index 0.
            districtDicts.clear()
            districtDicts.addAll(OrganizationManager.instance.getDistrictDicts(selectedCity))
            districtDicts.add(0, ALL_AREA_DICT)
            requireView().findViewById<TagFlowLayout>(R.id.flow_filter_district)
                    .adapter.notifyDataChanged()
            // 切换城市后需要重置下一级
            selectDistrict(districtDicts[0])
        }
        // The city chip is shown only for a real city; the "all" choice has no chip to close.
        requireView().findViewById<View>(R.id.tag_city).visibility =
                if (selectedCity == ALL_CITY_DICT) View.GONE else View.VISIBLE
        requireView().findViewById<View>(R.id.tag_city)
                .findViewById<TextView>(R.id.tv_tag_content).text = selectedCity.nickName
    }

    // 选中县区
    private fun selectDistrict(selectedDistrict: OrganizationDict) {
        // Stored before the branches, so that selectStreet, called from the else branch, can fall
        // back to this district.
        this.selectedDistrict = selectedDistrict
        // 判断选中的是否是全部县区
        if (selectedDistrict == ALL_AREA_DICT) {
            // 隐藏下一级
            requireView().findViewById<TagFlowLayout>(R.id.flow_filter_district)
                    .setCheckPosition(0)
            // Choosing "all districts" hides the street level and its chip.
            requireView().findViewById<TagFlowLayout>(R.id.flow_filter_street).gone()
            requireView().findViewById<View>(R.id.tag_street).gone()
            // 全部区，将上一个城市Organization属性重置
            selectedCity?.let { filterCopy.organizationDict = it }
        } else {
            // 加载下一级列表
            requireView().findViewById<TagFlowLayout>(R.id.flow_filter_street).visibility = View.VISIBLE
            streetDicts.clear()
            streetDicts.addAll(OrganizationManager.instance.getStreetDicts(selectedDistrict))
            streetDicts.add(0, ALL_TOWN_DICT)
            requireView().findViewById<TagFlowLayout>(R.id.flow_filter_street)
                    .adapter.notifyDataChanged()
            // Resets the street level to "all", which briefly sets organizationDict to this
            // district; the next line sets it again either way.
            selectStreet(streetDicts[0])
            filterCopy.organizationDict = selectedDistrict
        }
        // The chip text is set even when the chip is hidden, so it always holds the latest
        // nickName.
        requireView().findViewById<View>(R.id.tag_district).visibility =
                if (selectedDistrict != ALL_AREA_DICT) View.VISIBLE else View.GONE
        requireView().findViewById<View>(R.id.tag_district)
                .findViewById<TextView>(R.id.tv_tag_content).text = selectedDistrict.nickName

    }

    // 选中乡街道
    private fun selectStreet(selectedStreet: OrganizationDict) {
        // The deepest level: a real street becomes organizationDict, while "all" falls back to the
        // district stored in selectedDistrict.
        this.selectedStreet = selectedStreet
        // 判断选中的是否是全部乡街道
        if (selectedStreet == ALL_TOWN_DICT) {
            // 没有下一级
            requireView().findViewById<TagFlowLayout>(R.id.flow_filter_street)
                    .setCheckPosition(0)
            // 全部街道，将上一个区域Organization属性重置一次
            selectedDistrict?.let { filterCopy.organizationDict = it }
        } else {
            // 没有下一级
            filterCopy.organizationDict = selectedStreet
        }
        requireView().findViewById<View>(R.id.tag_street).visibility =
                if (selectedStreet == ALL_TOWN_DICT) View.GONE else View.VISIBLE
        requireView().findViewById<View>(R.id.tag_street)
                .findViewById<TextView>(R.id.tv_tag_content).text = selectedStreet.nickName
    }

    /**
     * Must be called before confirm to get a result; passing null stops delivery.
     */
    fun setFilterCallback(callback: ((Filter) -> Unit)?) {
        this.filterCallback = callback
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tv_filter_time -> {
                // 时间选择器，起始为当年一月
                val calendar = Calendar.getInstance()
                // Only the month is changed, so the start date keeps today's year, day and time,
                // with the month set to January.
                calendar.set(Calendar.MONTH, Calendar.JANUARY)
                val now = Calendar.getInstance()
                DatePickerUtil.show(context, calendar, now, now,
                        object : DatePickerUtil.OnDateSelectListener {
                            override fun onDateSelect(selectedDate: Calendar) {
                                // The copy keeps the picked time in milliseconds, and bindTime
                                // shows it as year and month.
                                filterCopy.time = selectedDate.timeInMillis
                                bindTime(selectedDate.timeInMillis)
                            }
                        })
            }
            // Puts the original filter's values back into the copy and rebinds the views from it.
            R.id.tv_reset -> filter.copy().let {
                // filter.copy() gives a fresh copy of the original, so the values assigned here
                // are not shared with it. search and organizationDict are not among these fields,
                // so they keep their edited values.
                filterCopy.type = it.type
                filterCopy.status = it.status
                filterCopy.religion = it.religion
                filterCopy.organization = it.organization
                filterCopy.time = it.time
                bindFilter(filterCopy)
            }
            // Passes the live copy object itself, not a new copy, and does not close the panel.
            R.id.tv_confirm -> filterCallback?.invoke(filterCopy)
        }
    }

    /**
     * Adds nothing beyond the superclass behaviour; held views and lists stay in the fragment's
     * fields.
     */
    override fun onDestroyView() {
        super.onDestroyView()
    }
}
