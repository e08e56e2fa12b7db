/*
 * Switches one event list between two status filters, using two tab labels. show records the
 * status, marks the selected label and reloads the ViewModel. The total-count observer uses the
 * recorded status to pick which label gets the count appended. Taps on a row open the event, and
 * events sent through EventDetailViewModel's shared stream go to onEventCompleted.
 */
package com.cyvodex.minzongwei.ui.event.process

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cyvodex.minzongwei.R
import com.cyvodex.minzongwei.ui.event.detail.EventDetailActivity
import com.cyvodex.minzongwei.ui.event.detail.EventDetailViewModel
import com.cyvodex.minzongwei.ui.event.list.EventListAdapter
import com.cyvodex.minzongwei.ui.event.process.list.EventProcessListViewModel
import com.scwang.smartrefresh.layout.SmartRefreshLayout

/**
 * The events to handle (status 1) and the handled ones (4, 8 or 16), one status at a time, with
 * the total of the status shown.
 */
class ProcessFragments : Fragment() {

    private val viewModel by lazy { ViewModelProvider(this).get(EventProcessListViewModel::class.java) }

    /**
     * Holds the status last passed to show, 1 until then; the count observer relies on it to label
     * the right tab.
     */
    private var status = 1

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
            inflater.inflate(R.layout.fragment_event_process, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val unprocessed = view.findViewById<TextView>(R.id.tv_unprocessed)
        val processed = view.findViewById<TextView>(R.id.tv_processed)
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
        viewModel.totalCountLiveData.observe(viewLifecycleOwner, Observer {
            // Cuts any earlier " (n)" suffix before adding the new one, so counts don't pile up; a
            // null total shows 0. Example: 待处置 (3) with a total of 5 becomes 待处置 (5).
            val label = if (status == 1) unprocessed else processed
            label.text = label.text.toString().substringBefore(" (") + " (${it ?: 0})"
        })
        EventDetailViewModel.eventLiveData.observe(viewLifecycleOwner, Observer { viewModel.onEventCompleted(it) })
        // Setting these texts drops any count suffix; show below then reloads the count for the
        // first tab.
        unprocessed.text = "待处置"
        processed.text = "已处置"
        unprocessed.setOnClickListener { show(1, unprocessed, processed) }
        // 4 or 8 or 16 is the bit union 28, so the handled tab asks for all three statuses in one
        // reload.
        processed.setOnClickListener { show(4 or 8 or 16, processed, unprocessed) }
        show(1, unprocessed, processed)
    }

    private fun show(status: Int, selected: TextView, other: TextView) {
        // Must be set before reload, so the count that comes back is written on this tab's label;
        // the other label keeps its last count.
        this.status = status
        selected.isSelected = true
        other.isSelected = false
        viewModel.reload(status, true)
    }

    companion object {
        fun newInstance() = ProcessFragments()
    }
}
