/*
 * Shows a ranked list of organization scores for the Filter passed in the arguments, with a filter
 * bar that reloads the list and rows that drill down one level. initView wires the toolbar, filter
 * view and a quick adapter. It then binds the adapter to OrganizationScoreViewModel and registers
 * the view model with vmManager. It calls setFilter last, which starts the first load. Tapping a
 * row copies the filter, narrows it to that organization, and either pushes another level in the
 * host activity or opens the place inspection list.
 */
package com.cyvodex.minzongwei.ui.statistics.organization

import android.annotation.SuppressLint
import android.arch.lifecycle.Observer
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.view.View
import android.widget.ProgressBar
import com.blankj.utilcode.util.d_2
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.cyvodex.framework.app.view.EasyToolbar
import com.cyvodex.framework.app.view.loadingLayout.LoadingFrameLayout
import com.cyvodex.minzongwei.R
import com.cyvodex.minzongwei.base.BaseBindingFragment
import com.cyvodex.minzongwei.databinding.OrganizationScoreFragmentBinding
import com.cyvodex.minzongwei.config.ScreenConfig
import com.cyvodex.minzongwei.extension.obtainViewModel
import com.cyvodex.minzongwei.extension.setNavigationToClose
import com.cyvodex.minzongwei.extension.setPadding
import com.cyvodex.minzongwei.manager.account.AccountManager
import com.cyvodex.minzongwei.model.entity.KPIRankByInspection
import com.cyvodex.minzongwei.model.virtual.Filter
import com.cyvodex.minzongwei.ui.place.inspect.list.InspectPlaceListActivity
import com.cyvodex.minzongwei.view.decoration.SpaceItemDecoration
import com.cyvodex.pinganzongjiao.R as PinganR
import kotlinx.android.synthetic.main.fragment_organization_socre.*

class OrganizationScoreFragment : BaseBindingFragment<OrganizationScoreFragmentBinding>() {

    // Read lazily from the "FILTER" argument, so the fragment must be built through newInstance;
    // without arguments the !! throws on first access.
    private val filter by lazy { this.arguments!!.getParcelable<Filter>("FILTER") }
    private val viewModel by lazy { obtainViewModel(OrganizationScoreViewModel::class.java) }

    companion object Factory {
        /**
         * Stores the filter under the same "FILTER" key that the lazy filter property reads.
         */
        fun newInstance(filter: Filter): OrganizationScoreFragment {
            return OrganizationScoreFragment().also {
                it.arguments = Bundle().also { bundle ->
                    bundle.putParcelable("FILTER", filter)
                }
            }
        }
    }

    @SuppressLint("SetTextI18n")
    override fun initView(bundle: Bundle?) {
        // changeFilter sets footerState to 1, so this passes true to the refresh layout whenever
        // the filter changes.
        viewModel.footerState.observe(this, Observer {
            smartRefreshLayout.b(it == 1)
        })

        val toolbar = toolbar as EasyToolbar
        toolbar.setTitle("机构排名")
        toolbar.setupLeftIcon {
            it.layoutParams.apply {
                // The icon width is the toolbar's child view height less d_2.a(12f), and the
                // padding is d_2.a(6f) on every side; layoutParams is reassigned so the new width
                // takes effect.
                width = toolbar.childViewHeight - d_2.a(12f)
            }.also { lp ->
                it.setPadding(d_2.a(6f))
                it.layoutParams = lp
                it.setImageResource(R.drawable.ic_arrow_left)
                it.setOnClickListener {
                    activity?.onBackPressed()
                }
            }
        }

        val levelCode = AccountManager.get().getAccount()?.organization?.levelCode
        // When the filter's organization level differs from the signed-in account's, a close
        // action is added that finishes the whole activity, leaving every drilled-down level at
        // once; a missing account also counts as different.
        if (filter.organization.levelCode != levelCode) {
            toolbar.setNavigationToClose(requireFragmentManager()) {
                requireActivity().finish()
            }
        }

        filter_view.let { filterView ->
            filterView.bind(filter, 16)
            // The new time is copied back into this fragment's own filter so that later drill-down
            // copies carry it.
            filterView.setFilterChangeListener { mFilter, _ ->
                filter.time = mFilter.time
                filterView.bind(mFilter, 16)
                viewModel.changeFilter(mFilter)
            }
        }

        val adapter = OrganizationScoreAdapter()
        val emptyView = LoadingFrameLayout(context!!)
        // Both retry from the empty view and the no-network action call loadMore.
        emptyView.option.reloadListener = {
            viewModel.loadMore()
        }
        emptyView.option.noNetWorkListener = {
            viewModel.loadMore()
        }
        adapter.emptyView = emptyView
        adapter.setOnItemClickListener { adapter1, _, position ->
            val item = adapter1.getItem(position) as KPIRankByInspection
            val createFilter = filter.copy().apply {
                organization.organization_ID = item.organization_ID
                organization.levelCode = item.levelCode
                organization.nickname = item.nickname
                organization.code = item.code
            }
            // Level 8 rows open InspectPlaceListActivity with mode 3; other levels need the host
            // to be OrganizationScoreActivity, or the cast throws.
            if (item.levelCode != 8)
                (activity as OrganizationScoreActivity).showHierarchyFragment(createFilter, true)
            else
                context?.let { InspectPlaceListActivity.start(it, createFilter, 3) }
        }

        recyclerView.apply {
            layoutManager = LinearLayoutManager(context)
            addItemDecoration(SpaceItemDecoration(context))
            setAdapter(adapter)
        }

        // Order matters: setFilter triggers a refresh, so the adapter must already be bound and
        // the view model registered.
        viewModel.bindAdapter(this, adapter)
        vmManager.add(viewModel)
        viewModel.setFilter(filter)
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_organization_socre
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    // Items arrive typed as Any and are cast to KPIRankByInspection, so any other item type throws
    // in convert.
    class OrganizationScoreAdapter : BaseQuickAdapter<Any, BaseViewHolder>(R.layout.item_problem_distribution) {
        override fun convert(helper: BaseViewHolder, item: Any?) {
            convert(helper, item as KPIRankByInspection)
        }

        protected fun convert(helper: BaseViewHolder, item: KPIRankByInspection) {
            val tvLocation = helper.getView<View>(R.id.tv_location)
            // The label is stretched to the full screen width from ScreenConfig.
            tvLocation.layoutParams = tvLocation.layoutParams.apply {
                width = ScreenConfig.getWidth()
            }
            helper.setText(R.id.tv_location, item.nickname)

            val scores = item.scores
            // A null or 0.0 score shows "0", and any other score shows as a Double, for example
            // 85.5 as "85.5".
            if (scores == 0.0) {
                helper.setText(R.id.tv_problem_num, "0")
            } else {
                helper.setText(R.id.tv_problem_num, (item.scores ?: 0).toString())
            }

            val progress = helper.getView<ProgressBar>(PinganR.id.progress)
            var score = scores ?: 0.0
            // 进度条小于1会无进度
            if (score > 0 && score < 1) {
                // For example 0.4 becomes 1.0 and draws 1 out of 100, while 57.9 truncates to 57
                // through toInt.
                score = 1.0
            }
            progress.progress = score.toInt()
            progress.max = 100
        }
    }
}
