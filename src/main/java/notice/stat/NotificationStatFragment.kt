/*
 * Shows per-organization notification statistics in a refreshable list and lets a tap drill down.
 * setupViews reads the Filter from the arguments and ties refresh enabling to the view model's
 * refreshState. When nested in NotificationOverViewFragment, it also observes that fragment's
 * filterLiveData to re-query. It then builds the adapter, RecyclerView and refresh bindings, and
 * calls updateFilter last so the first load runs after everything is bound. The local filter is
 * captured by both the observer and the click listener, so later taps use the most recently
 * observed filter.
 */
package notice.stat

import android.graphics.Color
import android.os.Bundle
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.ActivityUtils
import app.binding.setLoadingEmptyView
import app.decoration.ListDividerDecoration
import app.mapper.state.BaseBindingFragment
import app.notice.adapter.pager.NotificationOverViewFragment
import app.notice.binding2.RefreshListBinding
import com.blankj.utilcode.util.LogUtils
import com.google.gson.Gson
import com.cyvodex.app.base.model.virtual.EventStat
import com.cyvodex.app.base.model.entity.OrganizationLevelEnum
import com.cyvodex.app.base.model.virtual.Filter
import com.cyvodex.module.notice.R
import com.cyvodex.module.notice.notification.list.NotificationListActivity
import com.cyvodex.module.notice.notification.overview.NotificationOverViewActivity
import com.cyvodex.module.notice.notification.stat.NotificationStatListAdapter
import com.scwang.smartrefresh.layout.SmartRefreshLayout

class NotificationStatFragment : BaseBindingFragment<RefreshListBinding>() {

    private val viewModel by lazy {
        ActivityUtils.getFragmentViewModel(
            this,
            NotificationStatViewModel::class.java
        )
    }

    override fun getLayoutId(): Int = R.layout.notice_fragment_list

    override fun setupViews(savedInstanceState: Bundle?) {
        view?.setBackgroundColor(Color.WHITE)
        // A var because the filterLiveData observer replaces it; the lambdas below read it when
        // they run.
        var filter = arguments?.getParcelable<Filter>("filter") ?: Filter()
        LogUtils.i("filter = ${Gson().toJson(filter)}")

        // Pull-to-refresh is enabled only while refreshState equals 1; any other value disables
        // it.
        viewModel.refreshState.observe(this, Observer { status ->
            requireView().findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout)
                .setEnableRefresh(status == 1)
        })
        (parentFragment as? NotificationOverViewFragment)?.apply {
            filterLiveData.observe(this@NotificationStatFragment, Observer {
                // Refresh is enabled straight away. applyFilter also sets refreshState to 1, which
                // the observer above maps to the same result.
                this@NotificationStatFragment.requireView().findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout).setEnableRefresh(true)
                if (it != null) {
                    filter = it
                }
                // A null value is passed through, and applyFilter returns early on it. By then
                // refresh is already enabled, and the adapter status below falls back to 29.
                viewModel.applyFilter(it)
                val rv = this@NotificationStatFragment.requireView().findViewById<RecyclerView>(R.id.recyclerView)
                (rv.adapter as? NotificationStatListAdapter)
                    ?.status = it?.status ?: 29
            })
        }

        // Refresh starts disabled until refreshState or a filter change enables it.
        requireView().findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout).setEnableRefresh(false)
        val adapter = NotificationStatListAdapter(filter.status ?: 29)
        adapter.setLoadingEmptyView(requireContext()) {
            viewModel.reload()
        }

        // 层级跳转 & 列表跳转
        adapter.setOnItemClickListener { adapter, view, position ->
            val stat = adapter.getItem(position) as EventStat
            // Copy so the tapped organization is set on f without changing the shared filter.
            val f = filter.copy()
            stat.organizationDict?.let { dict ->
                f.setOrganizationDict(dict)

                // Tapping the current organization's own row, or any town-level row, opens the
                // plain list. Other rows push a new stats fragment for that organization. A stat
                // with no organizationDict also falls through to showFragment, with an unchanged
                // copy.
                if (dict.organization_ID == filter.organization.organization_ID
                    || dict.levelCode == OrganizationLevelEnum.TOWN
                ) {
                    NotificationListActivity.start(requireContext(), f)
                    return@setOnItemClickListener
                }
            }

            (activity as? NotificationOverViewActivity)
                ?.showFragment(f, rightIn = true, forward = false, wait = 1)
        }

        val rv = requireView().findViewById<RecyclerView>(R.id.recyclerView)
        rv.setHasFixedSize(true)
        rv.layoutManager = LinearLayoutManager(activity)
        rv.adapter = adapter
        rv.addItemDecoration(ListDividerDecoration().also {
            it.setShowLastDivider(true)
        })

        viewModel.bindAdapter(this, adapter)

        val smartRefreshLayout = requireView().findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout)
        viewModel.bindRefreshLayout(this, smartRefreshLayout)
        binding.setRefreshModel(viewModel)
        // Stores the filter and triggers the first load, so it comes after the adapter and refresh
        // layout are bound.
        viewModel.updateFilter(filter)
    }

    companion object {

        fun newInstance(filter: Filter) = NotificationStatFragment()
            .also {
                it.arguments = Bundle().apply {
                    putParcelable("filter", filter)
                }
            }
    }
}
