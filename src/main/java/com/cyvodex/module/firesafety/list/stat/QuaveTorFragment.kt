/*
 * Shows one indicator's statistics per organization or per place. The starting values come from
 * navigation arguments. initView wires the toolbar, the close button, the adapter and the view
 * model, and then prepareFilter builds or reuses the filter. The view model is set up and reloaded
 * only on the first load. A change of organization, from the filter view or from tapping an
 * organization row, opens a new instance of this screen; other filter changes reload the list in
 * place. Place rows open a detail screen, and the toolbar menu opens risk analysis with the
 * current filter.
 */
package com.cyvodex.module.firesafety.list.stat

import android.os.Bundle
import android.view.View

import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs

import com.cyvodex.app.base.manager.organization.OrganizationDict
import com.cyvodex.app.base.model.entity.IndicatorStatOfPlacesByProblem
import com.cyvodex.app.base.model.virtual.Filter
import com.cyvodex.app.base.model.virtual.FilterTypeEnum
import com.cyvodex.module.firesafety.R

import app.binding.getFragmentViewModel
import app.binding.setLoadingEmptyView
import app.firesafety.LoadingView
import app.firesafety.binding.QuaveTorBinding
import app.firesafety.navigation.FireSafetyDetailRouter
import app.mapper.state.BaseBindingFragment
import app.quavetor.nav.IndicatorStatViewModel
import app.quavetor.nav.QuaveTorFragmentArgs
import app.quavetor.nav.QuaveTorFragmentDirections

class QuaveTorFragment : BaseBindingFragment<QuaveTorBinding>() {

    /*viewModel*/
    private val navArgs: QuaveTorFragmentArgs by navArgs()
    private val viewModel: IndicatorStatViewModel by lazy {
        getFragmentViewModel(this, IndicatorStatViewModel::class.java)
    }

    override fun getLayoutRes(): Int {
        return R.layout.fs_fragment_risk_stat
    }

    override fun initView(savedInstanceState: Bundle?) {
        // The menu does nothing while the view model has no filter yet.
        binding.toolbar.setMenuClickListener { viewModel.filter?.run { navigateByFilter(this) } }
        // The screen's own navigations always pass enableClose = true, so the close button appears
        // on screens pushed from here.
        binding.ivClose.visibility = if (navArgs.enableClose) View.VISIBLE else View.GONE
        binding.ivClose.setOnClickListener {
            // Pops everything above homeFragment and keeps homeFragment itself on the stack.
            findNavController().popBackStack(R.id.homeFragment, false)
        }
        binding.setAdapter(createAdapter())
        binding.setViewModel(viewModel)
        val filter = prepareFilter()

        // If isLoaded() is true, the view model keeps its existing filter and data instead of
        // being set up again.
        if (!isLoaded()) {
            viewModel.setup(filter, navArgs.indicatorId, navArgs.indicatorName, navArgs.isPlaceList)
            viewModel.reload()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private fun createAdapter(): QuaveTorAdapter {
        val adapter = QuaveTorAdapter(navArgs.organizationCode)
        adapter.setOnItemClickListener { _, _, position ->
            val item = adapter.getItem(position)
            if (item is OrganizationDict) {
                // A tap made before any filter exists is ignored.
                val filter = viewModel.filter ?: return@setOnItemClickListener
                // The same-hierarchy-or-town check becomes isPlaceList on the new screen, so that
                // screen lists places instead of organizations.
                navigateByFilterAndOrg(filter, item.code, item.isSameHierarchyOrTown(filter.getOrganizationCode()))
            } else if (item is IndicatorStatOfPlacesByProblem) {
                // A null place ID is passed as an empty string.
                FireSafetyDetailRouter.openDetail(requireContext(), item.place_ID ?: "", navArgs.time, navArgs.indicatorId)
            }
        }
        adapter.setLoadingEmptyView(requireContext(), LoadingView(requireContext())) {
            viewModel.reload()
        }
        viewModel.bindAdapter(this, adapter)
        return adapter
    }


    private fun prepareFilter(): Filter {
        // The view model's filter is reused when present, so a rebuilt view keeps the current
        // choices; otherwise the filter is built from the navigation arguments.
        val filter = viewModel.filter ?: Filter(
                time = navArgs.time,
                religion = navArgs.religion).apply { initOrganizationCode(navArgs.organizationCode) }
        binding.conditionView.apply {
            bindFilter(filter, FilterTypeEnum.FACTION_TIME_INTERVAL_LOCATION)
            filterChangeListener = { changedFilter, isOrganizationChanged ->
                if (isOrganizationChanged) {
                    // No code is passed here, so the new screen takes the organization from the
                    // changed filter.
                    navigateByFilterAndOrg(changedFilter)
                } else {
                    bindFilter(changedFilter, FilterTypeEnum.FACTION_TIME_INTERVAL_LOCATION)
                    viewModel.reloadWithFilter(changedFilter)
                }
            }
        }
        return filter
    }


    private fun navigateByFilterAndOrg(filter: Filter, organizationCode: String? = null, isOrganizationSameLevelOrHierarchy: Boolean = false) {
        val action = QuaveTorFragmentDirections.toQuaveTorSelf(
                filter.time ?: navArgs.time,
                filter.religion ?: navArgs.religion,
                organizationCode = organizationCode ?: filter.organization.code ?: navArgs.organizationCode,
                indicatorId = navArgs.indicatorId,
                indicatorName = navArgs.indicatorName,
                enableClose = true,
                isPlaceList = isOrganizationSameLevelOrHierarchy
        )
        findNavController().navigate(action)
    }

    private fun navigateByFilter(filter: Filter) {
        val action = QuaveTorFragmentDirections.toRiskAnalyze(filter.time ?: navArgs.time,
                filter.religion ?: navArgs.religion,
                filter.getOrganizationCode() ?: navArgs.organizationCode,
                enableClose = true)
        findNavController().navigate(action)
    }

}
