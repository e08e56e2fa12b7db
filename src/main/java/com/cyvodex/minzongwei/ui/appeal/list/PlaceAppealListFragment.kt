/*
 * Connects the appeals list screen to its ViewModel. The fragment only sets up views and forwards
 * refresh and load-more gestures. The ViewModel fills the adapter and drives the refresh layout
 * through the bindings made in onViewCreated, and then the first refresh starts.
 */
package com.cyvodex.minzongwei.ui.appeal.list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cyvodex.minzongwei.R
import com.cyvodex.minzongwei.extension.obtainViewModel
import com.scwang.smartrefresh.layout.SmartRefreshLayout

/**
 * 申述列表: the place's appeals, paged by PlaceAppealListViewModel (pull to refresh, scroll to
 * load more).
 */
class PlaceAppealListFragment : Fragment() {

    /**
     * obtainViewModel on the fragment makes the ViewModel the fragment's own, kept across
     * configuration changes; being lazy, it is first created in onViewCreated.
     */
    private val viewModel by lazy { obtainViewModel(PlaceAppealListViewModel::class.java) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_place_appeal_list, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val appealAdapter = AppealAdapter()
        view.findViewById<RecyclerView>(R.id.rv_appeal).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = appealAdapter
        }
        view.findViewById<SmartRefreshLayout>(R.id.refresh_layout).apply {
            setOnRefreshListener { viewModel.refresh() }
            setOnLoadMoreListener { viewModel.loadMore() }
            // Bound to the view's lifecycle owner, so the observation ends with the view and is
            // made again on the next onViewCreated.
            viewModel.bindRefreshLayout(viewLifecycleOwner, this)
        }
        viewModel.bindAdapter(viewLifecycleOwner, appealAdapter)
        // Runs after both bindings, so the first page reaches the adapter and the refresh layout.
        viewModel.refresh()
    }

    companion object {
        fun newInstance() = PlaceAppealListFragment()
    }
}
