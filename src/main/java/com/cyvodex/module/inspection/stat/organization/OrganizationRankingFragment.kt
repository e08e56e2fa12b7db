/*
 * Shows organizations ranked by KPI score for the time and organization held in a Filter passed in
 * as a fragment argument. restore connects the toolbar, a time-only filter view and a list adapter
 * to a KpiRankViewModel. Filter edits go to updateFilter, and applyFilter starts loading with the
 * initial filter. Tapping a row copies the filter with that row's organization, then either opens
 * a monthly list for town level or asks the host OrganizationRankingActivity to show another
 * ranking fragment, so rankings drill down level by level.
 */
package com.cyvodex.module.inspection.stat.organization

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.core.view.updateLayoutParams
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.requireFragmentViewModel
import app.binding.setLoadingEmptyView
import app.binding.setupCloseAction
import app.common.util.DpConverter
import app.decoration.ListDividerDecoration
import app.inspection.binding.FilterSheetBinding
import app.inspection.route.CyteRexRouter
import app.kpi.rank.KpiRankViewModel
import app.mapper.state.BaseBindingFragment
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cyvodex.app.base.extension.setStartMargin
import com.cyvodex.app.base.manager.user.UserManager
import com.cyvodex.app.base.model.entity.extend.KPIRankByInspection
import com.cyvodex.app.base.model.entity.OrganizationLevelEnum
import com.cyvodex.app.base.model.virtual.Filter
import com.cyvodex.app.base.model.virtual.FilterTypeEnum
import com.cyvodex.app.base.ui.EasyToolbar
import com.cyvodex.app.base.view.dialog.FilterView
import com.cyvodex.module.inspection.R
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.blankj.utilcode.util.SizeUtils

class OrganizationRankingFragment :
    BaseBindingFragment<FilterSheetBinding>() {
    /**
     * Reads the "FILTER" argument written by newInstance. The time-filter listener later changes
     * this object, so row clicks copy the latest chosen time.
     */
    private val filter by lazy { requireArguments().getParcelable<Filter>("FILTER") ?: Filter() }
    private val viewModel by lazy { requireFragmentViewModel<KpiRankViewModel>() }

    @SuppressLint("SetTextI18n")
    override fun restore(bundle: Bundle?) {
        // Load-more is enabled only when refreshState emits 1. Any other value turns it off.
        viewModel.refreshState.observe(this, Observer {
            requireView().findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout).setEnableLoadMore(it == 1)
        })

        requireView().findViewById<EasyToolbar>(R.id.toolbar).apply {
            setTitle("机构排名")
            setupLeftIcon {
                it.updateLayoutParams<ViewGroup.LayoutParams> {
                    // The back icon's width is the toolbar's childViewHeight less 12dp converted
                    // to pixels, with a 6dp start margin.
                    width = childViewHeight - SizeUtils.dp2px(12f)
                    it.setStartMargin(SizeUtils.dp2px(6f))
                }

                it.setImageResource(R.drawable.ic_toolbar_back)
                it.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View?) {

                        activity?.onBackPressed()
                    }
                })
            }

            val accountLevelCode = UserManager.instance.account?.organization?.levelCode

            // Not viewing the user's own organization: closing the toolbar finishes the activity
            if (filter.organization.levelCode != accountLevelCode) {
                setupCloseAction(requireFragmentManager()) {
                    requireActivity().finish()
                }
            }

        }

        requireView().findViewById<FilterView>(R.id.filter_view).apply {
            bindFilter(filter, FilterTypeEnum.TIME)

            // Only the time is written back into this fragment's filter, so the organization stays
            // the one the fragment was opened for.
            filterChangeListener = { newFilter, _ ->
                filter.time = newFilter.time
                bindFilter(newFilter, FilterTypeEnum.TIME)

                viewModel.updateFilter(newFilter)
            }
        }

        val adapter = OrganizationScoreAdapter().apply {
            setLoadingEmptyView(requireContext()) {
                viewModel.reload()
            }

            setOnItemClickListener { adapter, _, position ->
                val item = adapter.getItem(position) as KPIRankByInspection
                val newFilter = filter.copy()

                with(newFilter.organization) {
                    organization_ID = item.organization_ID
                    levelCode = item.levelCode
                    nickname = item.nickname
                    code = item.code
                }

                // Town rows open the monthly list. Other levels push a new ranking fragment
                // through the host activity, and the cast there requires the host to be
                // OrganizationRankingActivity.
                if (item.levelCode == OrganizationLevelEnum.TOWN) {
                    CyteRexRouter.openMonthlyList(requireContext(), newFilter, 3)
                } else {
                    (activity as OrganizationRankingActivity).showFragment(newFilter, true)
                }
            }
        }

        requireView().findViewById<RecyclerView>(R.id.recyclerView).apply {
            layoutManager = LinearLayoutManager(context)
            addItemDecoration(ListDividerDecoration().apply {
                setShowLastDivider(true)
            })
            this.adapter = adapter
        }
        viewModel.bindAdapter(this, adapter)

        binding.setSheet(viewModel)

        // Runs last, after the refresh observer, adapter and sheet binding have been attached to
        // the view model.
        viewModel.applyFilter(filter)
    }

    /**
     * Binds each KPIRankByInspection to a row holding its nickname, a score label and a progress
     * bar scaled to 0–100.
     */
    class OrganizationScoreAdapter :
        BaseQuickAdapter<KPIRankByInspection, BaseViewHolder>(R.layout.statistics_v1_item_problem_statistics) {
        override fun convert(holder: BaseViewHolder, item: KPIRankByInspection) {
            holder.getView<View>(R.id.tv_location).updateLayoutParams<ViewGroup.LayoutParams> {
                width = DpConverter.INSTANCE.pixelSize
            }

            holder.setText(R.id.tv_location, item.nickname)
                .setText(R.id.tv_problem_num, if (item.scores == 0.0) "0" else (item.scores ?: 0).toString())

            holder.getView<ProgressBar>(R.id.progress).apply {
                var scores = item.scores ?: 0.0

                // A score above 0 but below 1 is raised to 1 so a small positive score still draws
                // a bar. For example 0.4 becomes 1, while 57.8 truncates to 57 in toInt.
                if (scores > 0 && scores < 1) {
                    scores = 1.0
                }
                progress = scores.toInt()
                max = 100
            }
        }
    }

    override fun getLayoutId(): Int = R.layout.statistics_v1_fragment_organization_ranking

    companion object {
        /**
         * Stores the filter under the same "FILTER" key that the lazy filter property reads.
         */
        fun newInstance(filter: Filter) = OrganizationRankingFragment().apply {
            val args = Bundle()
            args.putParcelable("FILTER", filter)
            arguments = args
        }
    }
}
