/*
 * Shows a pull-to-refresh notice list driven by NoticeListViewModel, starting from a filter passed
 * in the fragment arguments. setupView reads that filter and follows filter changes from the
 * parent when the parent is a NotificationOverViewFragment. It then builds the adapter and
 * RecyclerView, and hands the adapter and refresh layout to the view model. Only after that does
 * it set the filter and call reload.
 */
package app.notice.list

import android.os.Bundle
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import app.binding.ActivityUtils
import app.binding.setLoadingEmptyView
import app.decoration.ListDividerDecoration
import app.mapper.state.BaseBindingFragment
import app.notice.binding2.RefreshListBinding
import app.notice.adapter.pager.NotificationOverViewFragment
import com.cyvodex.app.base.model.virtual.Filter
import com.cyvodex.module.notice.R
import com.cyvodex.module.notice.notification.list.NotificationAdapter
import com.scwang.smartrefresh.layout.SmartRefreshLayout

class NoticeListFragment : BaseBindingFragment<RefreshListBinding>() {
    private val viewModel by lazy {
        ActivityUtils.getFragmentViewModel(
            this,
            NoticeListViewModel::class.java
        )
    }

    override fun getLayoutId(): Int {
        return R.layout.notice_fragment_list
    }

    companion object {
        /**
         * Puts the filter, which may be null, under the "filter" key that setupView reads back.
         */
        fun newInstance(filter: Filter?): NoticeListFragment {
            return NoticeListFragment().apply {
                this.arguments = Bundle().apply {
                    putParcelable("filter", filter)
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun setupView(savedInstanceState: Bundle?) {
        // A var because the filter-change observer below reassigns it.
        var currFilter = arguments?.getParcelable<Filter>("filter")
        val parentFragment = parentFragment
        if (parentFragment is NotificationOverViewFragment) {
            // Observing with viewLifecycleOwner ends delivery when the view is destroyed; each new
            // filter goes to the view model, which rewrites its request parameters.
            parentFragment.filterLiveData?.observe(viewLifecycleOwner, Observer {
                viewModel.onFilterChanged(it)
                currFilter = it
            })
        }

        val adapter = NotificationAdapter()
        // The lambda given here reloads the list through the view model.
        adapter.setLoadingEmptyView(requireContext()) {
            viewModel.reload()
        }
        adapter.setOnItemClickListener(NoopItemClickListener)

        val recyclerView = requireView().findViewById<RecyclerView>(R.id.recyclerView)

        (recyclerView.itemAnimator as? SimpleItemAnimator)?.let {
            // Disabling change animations stops rebound rows from cross-fading.
            it.supportsChangeAnimations = false
        }
        recyclerView.setHasFixedSize(true)
        recyclerView.layoutManager = LinearLayoutManager(activity)
        recyclerView.adapter = adapter
        recyclerView.addItemDecoration(ListDividerDecoration())

        viewModel.bindAdapter(this, adapter)

        val smartRefreshLayout = requireView().findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout)
        viewModel.bindRefreshLayout(this, smartRefreshLayout)

        baseViewModel()
            .disposablesOf(viewModel)
        viewModel.withFilter(currFilter)
        viewModel.reload()
    }

}
