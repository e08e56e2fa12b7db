/*
 * Shows indicator statistics for one organization as a list and lets the user drill into a child
 * organization, a place detail or a risk-analysis screen. setupView builds the adapter, binds the
 * view model, then builds a Filter from the navigation args. The view model is set up with that
 * filter and reloaded only when isLoaded() is false. Changing the organization, or tapping an
 * organization row, opens a fresh copy of this screen with new args. Other filter changes reload
 * the view model in place.
 */
package com.cyvodex.module.syrato.list.stat

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.cyvodex.app.base.manager.organization.OrganizationDict
import com.cyvodex.app.base.model.entity.IndicatorStatOfPlacesByProblem
import com.cyvodex.app.base.model.virtual.Filter
import com.cyvodex.app.base.model.virtual.FilterTypeEnum
import app.binding.getFragmentViewModel
import app.binding.setLoadingEmptyView
import app.syrato.databinding.QuaveTorBindingBase
import app.syrato.route.SyraToRouter
import app.indicator.stat.IndicatorStatViewModel
import app.indicator.stat.QuaveTorFragmentArgs
import app.indicator.stat.QuaveTorFragmentDirections
import app.mapper.state.BaseBindingFragment
import com.cyvodex.module.syrato.R

class QuaveTorFragment : BaseBindingFragment<QuaveTorBindingBase>() {

    val args by navArgs<QuaveTorFragmentArgs>()

    private val presenter by lazy { getFragmentViewModel(IndicatorStatViewModel::class.java) }

    override fun getLayoutId(): Int = R.layout.bs_fragment_risk_stat

    override fun setupView(savedInstanceState: Bundle?) {

        // Does nothing until the view model holds a filter.
        binding.toolBar.setMenuClickListener {
            val filter = presenter.filter ?: return@setMenuClickListener
            navigateByFilter(filter)
        }
        binding.run {
            // Both navigation helpers below pass enableClose = true, so the close icon shows on
            // screens opened from here. It pops back to homeFragment and keeps that destination on
            // the stack.
            imageView.visibility = if (args.enableClose) View.VISIBLE else View.GONE
            imageView.setOnClickListener {
                findNavController().popBackStack(R.id.homeFragment, false)
            }
            setAdapter(createAdapter())
            setViewModel(presenter)
        }
        val filter = setupFilter()
        // The filter and condition view are rebuilt on every call, but the presenter is set up and
        // loaded only on the first view of this fragment.
        if (!isLoaded())
            presenter.run {
                setup(filter,args.indicatorId,args.indicatorName,args.isPlaceList)
                reload()
            }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private fun createAdapter(): QuaveTorAdapter {
        val adapter = QuaveTorAdapter(args.organizationCode)
        adapter.setOnItemClickListener { adapter, _, position ->
            val filter = presenter.filter ?: return@setOnItemClickListener
            // An organization row reopens this screen for that organization. A place row opens its
            // detail with an empty ID if place_ID is null, and with the filter's time or else the
            // args time.
            when (val item = adapter.getItem(position)) {
                is OrganizationDict -> {
                    // The third argument becomes isPlaceList of the new screen.
                    navigateWithOrganization(
                        filter,
                        item.code,
                        item.isSameHierarchyOrTown(filter.organizationCode)
                    )
                }
                is IndicatorStatOfPlacesByProblem -> {
                    // 跳转详情
                    SyraToRouter.openDetail(
                        requireContext(),
                        item.place_ID.orEmpty(),
                        filter.time ?: args.time
                    )
                }
            }
        }
        // The loading and empty view retries by reloading the view model.
        adapter.setLoadingEmptyView(requireContext()) {
            presenter.reload()
        }
        presenter.bindAdapter(this, adapter)
        return adapter
    }

    private fun setupFilter(): Filter {
        // Built fresh from the args on every setupView call, so filter edits made before the view
        // was recreated are not kept here.
        val filter = Filter(
            time = args.time,
            religion = args.religion
        )
        filter.initOrganizationCode(args.organizationCode)

        binding.conditionView.run {
            bindFilter(filter, FilterTypeEnum.FACTION_TIME_LOCATION)
            // An organization change leaves this screen on its original organization and navigates
            // instead. Any other change reloads the list in place with the changed filter.
            filterChangeListener = { filter, isOrganization ->
                if (isOrganization) {
                    //跳到其他页面
                    navigateWithOrganization(filter)
                } else {
                    presenter.reload(filter)
                }

            }
        }
        return filter

    }

    fun navigateWithOrganization(
        filter: Filter,
        organizationCode: String? = null,
        isSameHierarchyOrTown: Boolean = false,
    ) {
        // Each value falls back to the args when the filter's value is null. organizationCode
        // prefers the explicit argument, then filter.organization.code, then the args. For
        // example, tapping a row with code X always opens organization X.
        QuaveTorFragmentDirections.actionToQuaveTorSelf(
            time = filter.time ?: args.time,
            religion = filter.religion ?: args.religion,
            organizationCode = organizationCode ?: filter.organization.code ?: args.organizationCode,
            indicatorId = args.indicatorId,
            indicatorName = args.indicatorName,
            enableClose = true,
            isPlaceList = isSameHierarchyOrTown
        ).let {
            findNavController().navigate(it)
        }
    }

    fun navigateByFilter(filter: Filter) {
        // Unlike navigateWithOrganization, this reads filter.organizationCode rather than
        // filter.organization.code and passes no indicator or place-list flag.
        QuaveTorFragmentDirections.actionToRiskAnalyze(
            time = filter.time ?: args.time,
            religion = filter.religion ?: args.religion,
            organizationCode = filter.organizationCode ?: args.organizationCode,
            enableClose = true
        ).let {
            findNavController().navigate(it)
        }
    }

}
