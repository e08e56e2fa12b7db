/*
 * Shows the risk analysis list by wiring a RiskAnalyzeAdapter and a filter bar to a
 * QuaveTorViewModel. Data loads once, using a filter built from the navigation arguments, and
 * reloads whenever the filter bar changes. Tapping a row opens QuaveTor for that indicator, taking
 * each field from the view model's current filter and falling back to the navigation arguments
 * where it is missing.
 */
package com.cyvodex.module.syrato.list.analyze

import android.os.Bundle
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.mapper.state.BaseBindingFragment
import com.cyvodex.app.base.model.entity.IndicatorStatOfProblem
import com.cyvodex.app.base.model.virtual.Filter
import com.cyvodex.app.base.model.virtual.FilterTypeEnum
import com.cyvodex.module.syrato.R
import app.binding.ActivityUtils
import app.binding.setLoadingEmptyView
import app.syrato.databinding.RiskAnalyzeBaseBinding
import app.risk.analyze.RiskAnalyzeFragmentArgs
import app.risk.analyze.QuaveTorFragmentDirections
import app.risk.analyze.QuaveTorViewModel

class RiskAnalyzeFragment : BaseBindingFragment<RiskAnalyzeBaseBinding>() {
    private val navArgs by navArgs<RiskAnalyzeFragmentArgs>()

    private val presenterLazy = lazy {
        ActivityUtils.getFragmentViewModel(this, QuaveTorViewModel::class.java)
    }
    private val presenter: QuaveTorViewModel
        get() = presenterLazy.value


    override fun getLayoutId(): Int {
        return R.layout.bs_fragment_risk_analyze
    }

    override fun initView(savedInstanceState: Bundle?) {

        binding.apply {
            // The close button shows only when the caller enabled it. Popping to homeFragment with
            // inclusive set to false keeps the home screen on the stack.
            closeButton.isVisible = navArgs.enableClose
            closeButton.setOnClickListener {
                findNavController().popBackStack(R.id.homeFragment, false)
            }

            setAdapter(createAdapter())
            setRiskBean(presenter)

            // createFilter also wires the condition view, so it runs on every view creation, even
            // when data is already loaded.
            val initialFilter = createFilter()
            // The guard stops a recreated view from fetching again. The filter is set before
            // reload is called.
            if (!isLoaded()) {
                presenter.withFilter(initialFilter)
                presenter.reload()
            }
        }
    }

    private fun createAdapter(): RiskAnalyzeAdapter {
        return RiskAnalyzeAdapter().apply {
            setOnItemClickListener { adapter, view, position ->
                val risk = (adapter.getItem(position) as IndicatorStatOfProblem)
                // Nothing happens until the view model has a filter. A missing indicator ID or
                // name is passed as an empty string.
                presenter.filter?.let {
                    val toQuaveTor = QuaveTorFragmentDirections.actionToQuaveTor(
                        it.time ?: navArgs.time,
                        it.religion ?: navArgs.religion,
                        it.organization.code ?: navArgs.organizationCode,
                        risk.indicatorLevel2_ID ?: "",
                        risk.indicatorLevel2Name ?: ""
                    )
                    findNavController().navigate(toQuaveTor)
                }
            }
            setLoadingEmptyView(requireContext()) {
                presenter.reload()
            }
            presenter.bindAdapter(this@RiskAnalyzeFragment, this)
        }
    }


    private fun createFilter(): Filter {
        val filter = Filter(
            religion = navArgs.religion,
            time = navArgs.time
        )
        filter.initOrganizationCode(navArgs.organizationCode)

        binding.conditionView.apply {
            bindFilter(filter, FilterTypeEnum.FACTION_TIME_LOCATION)
            // Each change relabels the bar and pushes the new filter into the view model. The
            // returned filter is used only for the first load.
            filterChangeListener = { filter, _ ->
                setText(filter.showName())
                presenter.applyFilter(filter)
            }
        }

        return filter
    }
}
