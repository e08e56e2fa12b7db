/*
 * Shows event counts for one level of organizations, with its own EventStatViewModel.
 * onViewCreated reads the filter and the overview flag from the arguments and titles the toolbar.
 * It wires a click handler that either opens EventListActivity or asks EventOverviewActivity to
 * load the next level with a copied filter. Last, it hands the filter to the ViewModel, which
 * fills the adapter and the refresh layout bound to it. Only pull-to-refresh is enabled.
 */
package com.cyvodex.minzongwei.ui.event

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cyvodex.app.base.model.entity.OrganizationLevelEnum
import com.cyvodex.app.base.model.virtual.Filter
import com.cyvodex.app.base.ui.EasyToolbar
import com.cyvodex.minzongwei.R
import com.cyvodex.minzongwei.ui.event.list.EventListActivity
import com.cyvodex.minzongwei.ui.event.statistics.EventStatListAdapter
import com.cyvodex.minzongwei.ui.event.statistics.EventStatViewModel
import com.scwang.smartrefresh.layout.SmartRefreshLayout

/**
 * One organization level of EventOverviewActivity: the event counts of the organizations under the
 * filter's one. A tap drills down a level, or opens the event list for a town or for the
 * organization already shown.
 */
class EventFragments : Fragment() {

    /**
     * ViewModelProvider(this) scopes the ViewModel to this fragment, so each level keeps its own
     * counts.
     */
    private val viewModel by lazy { ViewModelProvider(this).get(EventStatViewModel::class.java) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
            inflater.inflate(R.layout.fragment_event_stat, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Without arguments a default Filter is used, and the overview flag is false.
        val filter = arguments?.getParcelable<Filter>("filter") ?: Filter()
        val overview = arguments?.getBoolean("overview") ?: false
        // Prefers the nickname; a null, empty or blank nickname falls back to the organization
        // name.
        val orgName = filter.organization.nickname.takeIf { it.isNullOrBlank().not() } ?: filter.organization.name
        view.findViewById<EasyToolbar>(R.id.toolbar).apply {
            title = orgName + if (overview) "：事件总览" else "：未处置信息统计"
            setLeftView {
                setImageResource(R.drawable.ic_arrow_left)
                setOnClickListener { activity?.onBackPressed() }
            }
        }
        // With no status in the filter, the adapter is given 29.
        val adapter = EventStatListAdapter(filter.status ?: 29)
        adapter.setOnItemClickListener { _, _, position ->
            val stat = adapter.getItem(position)
            val f = filter.copy()
            stat.organizationDict?.let { dict ->
                f.setOrganizationDict(dict)
                // A tap on the row of the organization this level already shows, or on any town,
                // ends the drill-down in the event list. A row without an organization dict, or
                // any other row, loads the next level.
                if (dict.organization_ID == filter.organization.organization_ID || dict.levelCode == OrganizationLevelEnum.TOWN) {
                    EventListActivity.start(requireContext(), f)
                    return@setOnItemClickListener
                }
            }
            (activity as? EventOverviewActivity)?.loadFragment(f, index = position)
        }
        view.findViewById<RecyclerView>(R.id.recyclerView).apply {
            layoutManager = LinearLayoutManager(context)
            this.adapter = adapter
        }
        val refreshLayout = view.findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout)
        refreshLayout.setOnRefreshListener { viewModel.refresh() }
        // Load-more is turned off, so only pull-to-refresh calls the ViewModel again.
        refreshLayout.setEnableLoadMore(false)
        viewModel.bindAdapter(viewLifecycleOwner, adapter)
        viewModel.bindRefreshLayout(viewLifecycleOwner, refreshLayout)
        // Called after both bindings, so the first results reach the adapter and the layout.
        viewModel.applyFilter(filter)
    }

    companion object {
        /**
         * @param index the position tapped on the level above
         * @param overview whether the screen shows the events overview (all statuses)
         */
        fun create(filter: Filter, index: Int, overview: Boolean) = EventFragments().apply {
            // These keys must match the ones onViewCreated reads back.
            arguments = Bundle().apply {
                putParcelable("filter", filter)
                putInt("index", index)
                putBoolean("overview", overview)
            }
        }
    }
}
