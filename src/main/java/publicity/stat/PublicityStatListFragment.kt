/*
 * Shows the ranking list for the Filter passed in its arguments and wires it to
 * PublicityStatListModel and a pull-to-refresh layout. When the parent overview fragment publishes
 * a new filter, the list reloads, pull-to-refresh is enabled, and the adapter's status is updated.
 * Tapping a row copies the current filter, points it at that row's organization code, and either
 * opens the detail list screen or asks the hosting overview activity to show that filter.
 */
package publicity.stat

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.getFragmentViewModel
import app.binding.setLoadingEmptyView
import app.decoration.ListDividerDecoration
import app.mapper.state.BaseBindingFragment
import app.notice.binding2.RefreshListBinding
import app.place.adapter.pager.PublicityOverviewFragment
import com.cyvodex.app.base.model.entity.extend.RankByNeedInspectionRaw
import com.cyvodex.app.base.model.entity.OrganizationLevelEnum
import com.cyvodex.app.base.model.virtual.Filter
import com.cyvodex.module.notice.R
import com.cyvodex.module.notice.publicity.list.PublicityListActivity
import com.cyvodex.module.notice.publicity.overview.PublicityOverViewActivity
import com.cyvodex.module.notice.publicity.stat.PublicityStatListAdapter
import kotlinx.android.synthetic.main.notice_fragment_list.*

class PublicityStatListFragment :
    BaseBindingFragment<RefreshListBinding>() {
    private val viewModel by lazy { getFragmentViewModel(PublicityStatListModel::class.java) }

    companion object {
        /**
         * The filter may be null; initView then falls back to an empty Filter().
         */
        fun newInstance(filter: Filter?): PublicityStatListFragment {
            return PublicityStatListFragment().apply {
                arguments = Bundle().apply {
                    putParcelable("filter", filter)
                }
            }
        }
    }

    override fun getLayoutId() = R.layout.notice_fragment_list

    override fun initView(savedInstanceState: Bundle?) {
        // A var because parent filter updates replace it, and later item clicks copy whichever
        // filter is current.
        var filter = arguments?.getParcelable<Filter>(
            "filter"
        ) ?: Filter()
        // Pull-to-refresh is on only while refreshState is 1, the value the model's
        // refresh(Filter) sets.
        viewModel.refreshState.observe(viewLifecycleOwner) {
            smartRefreshLayout.setEnableRefresh(it == 1)
        }
        (parentFragment as? PublicityOverviewFragment)?.overFilter?.observe(viewLifecycleOwner) { newFilter ->
            smartRefreshLayout.setEnableRefresh(true)
            // A null filter keeps the old one, and the model's refresh ignores null. The adapter
            // status still falls back to 29 in that case.
            if (null != newFilter) {
                filter = newFilter
            }
            viewModel.refresh(newFilter)
            recyclerView.adapter?.let { mAdapter ->
                if (mAdapter is PublicityStatListAdapter) {
                    mAdapter.status = newFilter?.status ?: 29
                }
            }
        }
        // Refresh starts off; the refreshState observer or a parent filter update turns it on.
        smartRefreshLayout.setEnableRefresh(false)
        // Uses the same fallback of 29 as the parent-filter observer when the filter has no
        // status.
        val mAdapter = PublicityStatListAdapter(filter.status ?: 29).apply {
            // The empty or error view's retry action reloads the current query.
            setLoadingEmptyView(requireContext()) { viewModel.reload() }
            setOnItemClickListener { adapter, view, position ->
                val data = adapter.getItem(position) as RankByNeedInspectionRaw
                // Copied so that initOrganizationCode leaves the fragment's own filter unchanged.
                // A null row code becomes an empty string.
                val itemFilter = filter.copy()
                itemFilter.initOrganizationCode(data.code ?: "")
                // Same organization or level 8: open the list, otherwise drill down in the overview
                if (data.organization_ID == filter.organization.organization_ID || data.levelCode == OrganizationLevelEnum.TOWN) {
                    PublicityListActivity.start(requireContext(), itemFilter)
                } else {
                    (activity as? PublicityOverViewActivity)?.showFragment(
                        itemFilter,
                        true,
                        false,
                        0
                    )
                }
            }
        }

        recyclerView.apply {
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(activity)
            adapter = mAdapter
            // Also draws a divider below the last row.
            ListDividerDecoration().apply { setShowLastDivider(true) }.let(this::addItemDecoration)
        }

        // The adapter and refresh layout are bound before the filter is set and the first load
        // starts.
        viewModel.run {
            bindAdapter(this@PublicityStatListFragment, mAdapter)
            bindRefreshLayout(
                this@PublicityStatListFragment,
                smartRefreshLayout
            )
            binding.setRefreshModel(this)
            // Sets the organizationId that loadData sends to the API.
            setFilter(filter)
            reloadDeprecated()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
