/*
 * Shows a filter bar above a list of problem counts per level-two indicator, loaded through
 * ProblemStatViewModel. On first creation the filter is built from the navigation arguments and
 * the view model loads with it. After a restore the view model keeps its own filter and no load is
 * started. Changing conditions in the filter bar rebinds the bar and reloads the view model with
 * the new filter. Tapping a row opens the problem detail destination with the current filter and
 * the chosen indicator.
 */
package com.cyvodex.module.firesafety.list.analyze

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.cyvodex.app.base.manager.user.UserManager
import com.cyvodex.app.base.model.entity.IndicatorStatOfProblem
import com.cyvodex.app.base.model.virtual.Filter
import com.cyvodex.app.base.model.virtual.FilterTypeEnum
import com.cyvodex.module.firesafety.R
import app.binding.getFragmentViewModel
import app.binding.setLoadingEmptyView
import app.firesafety.LoadingView
import app.firesafety.binding.RiskAnalyzeBinding
import app.mapper.state.BaseBindingFragment
import app.stat.riskAnalyze.ProblemStatViewModel
import app.stat.riskAnalyze.RiskAnalyzeFragmentArgs
import app.stat.riskAnalyze.QuaveTorDirections

class RiskAnalyzeFragment : BaseBindingFragment<RiskAnalyzeBinding>() {

    override fun getLayoutId(): Int
        = R.layout.fs_fragment_risk_analyze

    private val navArgs by navArgs<RiskAnalyzeFragmentArgs>()

    private val statViewModel by lazy {
        getFragmentViewModel(this, ProblemStatViewModel::class.java)
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.imageView.run {
            // The close icon is visible only when the caller enables it, and it pops back to the
            // home destination while keeping home on the stack.
            visibility = if (navArgs.enableClose) View.VISIBLE else View.GONE
            setOnClickListener {
                findNavController().popBackStack(R.id.homeFragment, false)
            }
        }

        binding.setAdapter(createAdapter())
        binding.setItem(statViewModel)
        val filter = createFilter()

        // Skipping the load on restore keeps the data and filter the view model already holds; the
        // filter bar was still rebound by createFilter above.
        if (!isRestored()) {
            statViewModel.apply {
                withFilter(filter)
                reload()
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private fun createAdapter(): RiskAnalyzeAdapter {
        return RiskAnalyzeAdapter().apply {
            setOnItemClickListener { adapter, view, position ->
                val item = (adapter.getItem(position) as IndicatorStatOfProblem)
                // Row taps do nothing until the view model holds a filter.
                statViewModel.filter?.run {
                    navigateToProblemDetail(this, item)
                }
            }
            // The loading view's callback reloads the view model with its current filter.
            setLoadingEmptyView(requireContext(), LoadingView(requireContext())) {
                statViewModel.reload()
            }
            statViewModel.bindAdapter(this@RiskAnalyzeFragment, this)
        }
    }

    private fun createFilter(): Filter {
        // Reuses the view model's filter when it survived, otherwise builds one from the time,
        // religion and organization code arguments.
        return (statViewModel.filter ?: run {
            Filter(time = navArgs.time, religion = navArgs.religion).apply {
                initOrganizationCode(navArgs.organizationCode)
            }
        }).also {
            binding.conditionView.run {
                // The bit flags of the condition fields to show
                bindFilter(it, FilterTypeEnum.FACTION_TIME_INTERVAL_LOCATION)
                // Both bindFilter calls use the same condition set, so the bar keeps showing the
                // same fields after every change.
                filterChangeListener = { newFilter: Filter, _: Boolean ->
                    bindFilter(newFilter, FilterTypeEnum.FACTION_TIME_INTERVAL_LOCATION)
                    statViewModel.reloadWithFilter(newFilter)
                }
            }
        }
    }

    /**
     * Missing filter values fall back to the current time, a fixed religion string and the
     * session's organization code. Missing indicator fields become empty strings.
     */
    private fun navigateToProblemDetail(filter: Filter, problem: IndicatorStatOfProblem) {
        findNavController().navigate(
            QuaveTorDirections.createActionToQuaveTor(
                filter.time ?: System.currentTimeMillis(),
                filter.religion ?: "全部",
                filter.organization.code ?: UserManager.session.organizationCode,
                problem.indicatorLevel2_ID ?: "",
                problem.indicatorLevel2Name ?: "",
                isPlaceList = true
            )
        )
    }
}
