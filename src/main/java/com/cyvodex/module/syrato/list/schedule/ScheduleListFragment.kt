/*
 * Shows the schedule list for the organization, time and religion taken from navigation arguments,
 * backed by CyteRexBatchViewModel. It loads only when the view model reports that nothing is
 * loaded yet. Row taps and expanded filter changes both reopen this screen through
 * actionToScheduleSelf, and the two routes differ only in the final boolean. A filter change made
 * while the filter is collapsed is applied in place. The close button pops back to homeFragment.
 */
package com.cyvodex.module.syrato.list.schedule

import android.os.Bundle
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.binding.getFragmentViewModel
import app.binding.setLoadingEmptyView
import app.syrato.databinding.ScheduleBinding
import app.mapper.state.BaseBindingFragment
import app.nav.schedule.CyteRexBatchViewModel
import app.nav.schedule.ScheduleListFragmentArgs
import app.nav.schedule.ScheduleListFragmentDirections
import app.organization.OrganizationDictStoreHolder
import com.cyvodex.app.base.model.entity.extend.CyteRexBatchProgress
import com.cyvodex.app.base.model.entity.OrganizationLevelEnum
import com.cyvodex.app.base.model.virtual.Filter
import com.cyvodex.app.base.model.virtual.FilterTypeEnum
import com.cyvodex.module.syrato.R

class ScheduleListFragment() : BaseBindingFragment<ScheduleBinding>() {

    /**
     * Created lazily on first access, which happens in setupView or inside a listener.
     */
    private val viewModel by lazy { getFragmentViewModel(CyteRexBatchViewModel::class.java) }
    private val navArgs: ScheduleListFragmentArgs by navArgs()

    override fun getLayoutId(): Int = R.layout.bs_fragment_schedule

    override fun setupView(savedInstanceState: Bundle?) = binding.run {
        closeButton.isVisible = navArgs.enableClose
        // With inclusive set to false, homeFragment stays on the stack and every screen above it,
        // including stacked copies of this one, is removed.
        closeButton.setOnClickListener { findNavController().popBackStack(R.id.homeFragment, false) }

        setAdapter(buildAdapter())
        setViewModel(this@ScheduleListFragment.viewModel)

        val filter = setupFilter()
        // The filter is applied and loaded only when isLoaded() is false; otherwise the view
        // model keeps its current filter and data.
        if (!isLoaded()) {
            this@ScheduleListFragment.viewModel.withFilter(filter)
            this@ScheduleListFragment.viewModel.reload()
        }
    }

    /**
     * 构建适配器, 并绑定至ViewModel
     */
    private fun buildAdapter(): ScheduleAdapter =
            ScheduleAdapter(navArgs.organizationCode).apply {
                // A row without a code, or a tap made while the view model has no filter, does
                // nothing.
                setOnItemClickListener { ad, _, position ->
                    val bean = (ad.getItem(position) as? CyteRexBatchProgress)
                    bean?.code?.let { code ->
                        viewModel.filter?.let { filter ->
                            val org = OrganizationDictStoreHolder.instance.findByCode(code)
                            // The detail route is taken when the tapped organization is not TOWN
                            // level, which includes codes missing from the dictionary, and differs
                            // from the current filter's code. A TOWN row, or a tap on the current
                            // code, takes the list route, which passes false.
                            if (org?.levelCode != OrganizationLevelEnum.TOWN && code != filter.organizationCode)
                                navigateToScheduleDetail(filter, code)
                            else
                                navigateToScheduleList(filter, code)
                        }
                    }
                }

                setLoadingEmptyView(requireContext()) { viewModel.reload() }
                viewModel.bindAdapter(this@ScheduleListFragment, this)
            }

    private fun setupFilter(): Filter =
        Filter(time = navArgs.time, religion = navArgs.religion).also { filter ->
            filter.initOrganizationCode(navArgs.organizationCode)

            binding.conditionView.also {
                it.bindFilter(filter, FilterTypeEnum.FACTION_TIME_LOCATION)
                // When expanded, navigateToScheduleDetail runs with no code, so info's
                // organizationCode is used, or the argument if that is null.
                it.filterChangeListener = { info, isExpand ->
                    if (isExpand)
                        navigateToScheduleDetail(info)
                    else
                        viewModel.applyFilter(info)
                }
            }
        }

    private fun navigateToScheduleDetail(filter: Filter, code: String? = null) {
        val time = filter.time ?: navArgs.time
        val religion = filter.religion ?: navArgs.religion
        // Code precedence is the explicit code, then the filter's code, then this screen's
        // argument.
        val organizationCode = code ?: filter.organizationCode ?: navArgs.organizationCode
        findNavController().navigate(ScheduleListFragmentDirections.actionToScheduleSelf(time, religion, organizationCode, true))
    }

    private fun navigateToScheduleList(filter: Filter, code: String?) {
        val time = filter.time ?: navArgs.time
        val religion = filter.religion ?: navArgs.religion
        val organizationCode = code ?: filter.organizationCode ?: navArgs.organizationCode
        // Same target as navigateToScheduleDetail, but the fourth argument is false.
        findNavController().navigate(ScheduleListFragmentDirections.actionToScheduleSelf(time, religion, organizationCode, false))
    }

}
