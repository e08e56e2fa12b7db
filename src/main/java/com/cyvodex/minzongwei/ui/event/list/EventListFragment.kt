/*
 * Lists events for one filter through EventListViewModel. onViewCreated builds the adapter and
 * RecyclerView and sends refresh and load-more gestures to the ViewModel. It binds the adapter and
 * refresh layout to the view lifecycle and listens to EventDetailViewModel's shared event stream.
 * Last, it starts the list with the filter from the arguments.
 */
package com.cyvodex.minzongwei.ui.event.list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cyvodex.app.base.model.virtual.Filter
import com.cyvodex.minzongwei.R
import com.cyvodex.minzongwei.ui.event.detail.EventDetailActivity
import com.cyvodex.minzongwei.ui.event.detail.EventDetailViewModel
import com.scwang.smartrefresh.layout.SmartRefreshLayout

/**
 * The events that match a filter (argument "filter"), page by page; a tap opens the event, and an
 * event handled there leaves the list (or is updated in it).
 */
class EventListFragment : Fragment() {

    /**
     * Scoped to this fragment, so two list fragments keep separate pages.
     */
    private val viewModel by lazy { ViewModelProvider(this).get(EventListViewModel::class.java) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
            inflater.inflate(R.layout.fragment_event_list, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val filter = arguments?.getParcelable<Filter>("filter") ?: Filter()
        val adapter = EventListAdapter()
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
        viewModel.bindAdapter(viewLifecycleOwner, adapter)
        viewModel.bindRefreshLayout(viewLifecycleOwner, refreshLayout)
        // eventLiveData is held by EventDetailViewModel's companion, so it lives beyond the detail
        // screen. As with any LiveData, a value already held when observing starts is delivered at
        // once and goes to completeEvent too.
        EventDetailViewModel.eventLiveData.observe(viewLifecycleOwner, Observer { viewModel.completeEvent(it) })
        // Started last, so the bindings above already receive the first page.
        viewModel.initList(filter)
    }

    companion object {
        /**
         * Without this argument the fragment falls back to a default Filter().
         */
        fun newInstance(filter: Filter) = EventListFragment().apply {
            arguments = Bundle().apply { putParcelable("filter", filter) }
        }
    }
}
