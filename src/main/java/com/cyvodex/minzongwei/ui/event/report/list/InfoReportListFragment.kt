/*
 * Shows the user's reported events in a list that refreshes on pull and loads more at its end,
 * leaving the paging itself to InfoReportListViewModel. onViewCreated wires the adapter and the
 * refresh layout to the view model, binds both to the view's lifecycle, and only then asks for the
 * first page. A tapped row opens its event's detail.
 */
package com.cyvodex.minzongwei.ui.event.report.list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cyvodex.minzongwei.R
import com.cyvodex.minzongwei.ui.event.detail.EventDetailActivity
import com.scwang.smartrefresh.layout.SmartRefreshLayout

/**
 * The events the user reported, page by page; a tap opens the event.
 */
class InfoReportListFragment : Fragment() {

    /**
     * Scoped to this fragment and created lazily, on first use in onViewCreated.
     */
    private val viewModel by lazy { ViewModelProvider(this).get(InfoReportListViewModel::class.java) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
            inflater.inflate(R.layout.fragment_event_list, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val adapter = InformationAdapter()
        // A row whose Event_ID is null ignores the tap.
        adapter.setOnItemClickListener { _, _, position ->
            adapter.getItem(position).Event_ID?.let { EventDetailActivity.start(requireContext(), it) }
        }
        view.findViewById<RecyclerView>(R.id.recyclerView).apply {
            layoutManager = LinearLayoutManager(context)
            this.adapter = adapter
        }
        val refreshLayout = view.findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout)
        refreshLayout.setOnRefreshListener { viewModel.refresh() }
        refreshLayout.setOnLoadMoreListener { viewModel.loadMore() }
        // Bound to viewLifecycleOwner, so the observers end with the view, not with the fragment.
        viewModel.bindAdapter(viewLifecycleOwner, adapter)
        viewModel.bindRefreshLayout(viewLifecycleOwner, refreshLayout)
        viewModel.refresh()
    }

    companion object {
        fun newInstance() = InfoReportListFragment()
    }
}
