/*
 * Shows unchecked-place statistics per organization for a time and location filter held by a batch
 * summary view model. The filter is built from navigation arguments, bound to the condition view
 * and handed to the view model for the first load; later filter changes either reload in place or
 * open a new instance of this screen. Row taps drill down to another summary level or open the
 * place list, and the header opens the place list for the current filter.
 */
package com.cyvodex.module.syrato.list.check

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.binding.ActivityUtils
import app.binding.setLoadingEmptyView
import app.syrato.databinding.NotCheckListBinding
import app.inspection.batch.BatchSummaryViewModel
import app.inspection.batch.NotCheckStatListFragmentArgs
import app.inspection.batch.PlaceListDirections
import app.mapper.state.BaseBindingFragment
import com.cyvodex.app.base.model.entity.extend.CyteRexBatchProgress
import com.cyvodex.app.base.model.entity.OrganizationLevelEnum
import com.cyvodex.app.base.model.virtual.Filter
import com.cyvodex.app.base.model.virtual.FilterTypeEnum
import com.cyvodex.module.syrato.R

class NotCheckStatListFragment : BaseBindingFragment<NotCheckListBinding>() {

    private val navArgs by navArgs<NotCheckStatListFragmentArgs>()
    private val viewModel by lazy { ActivityUtils.getFragmentViewModel(this, BatchSummaryViewModel::class.java) }

    private val args get() = navArgs

    override fun getLayoutId() = R.layout.bs_fragment_not_check_stat_list

    override fun setupView(savedInstanceState: Bundle?) {

        // The close button appears only when enableClose is set, which openStatSummary always
        // passes for nested levels; it pops back to the home destination without removing home
        // itself.
        binding.closeImage.visibility = if (args.enableClose) View.VISIBLE else View.GONE
        binding.closeImage.setOnClickListener {
            findNavController().popBackStack(R.id.homeFragment, false)
        }
        binding.setAdapter(createAdapter())
        binding.setViewModel(viewModel)

        val filter = setupFilter()

        binding.headerLayout.setOnClickListener {
            openStatList(filter)
        }

        // The filter and first load run only on a fresh start, so a restored fragment does not
        // reset the view model's filter or reload.
        if (!isRestored) {
            viewModel.withFilter(filter)
            viewModel.reload()
        }
    }

    private fun createAdapter(): NotCheckAdapter {
        val adapter = NotCheckAdapter()
        adapter.setLoadingEmptyView(requireContext()) {
            viewModel.reload()
        }
        adapter.setOnItemClickListener { baseQuickAdapter, _, position ->
            val stat = baseQuickAdapter.getItem(position) as? CyteRexBatchProgress
            stat?.let { progress ->
                val code = progress.code ?: return@let
                // The row's organization is set on a copy of the view model's filter, not on the
                // filter object itself.
                val filter = viewModel.filter?.copy() ?: return@let
                filter.initOrganizationCode(code)
                // Level 8 or the current organization opens the list, anything else drills down
                if (filter.organization.levelCode == OrganizationLevelEnum.TOWN || code == args.organizationCode) {
                    openStatList(filter, code)
                } else {
                    openStatSummary(filter, code)
                }
            }
        }
        viewModel.bindAdapter(this, adapter)
        return adapter
    }

    /**
     * Each argument falls back from the filter to the navigation arguments; an explicit orgCode
     * wins, so a header tap without one uses the filter's organization code.
     */
    private fun openStatList(filter: Filter, orgCode: String? = null) {
        findNavController().navigate(
                PlaceListDirections.actionToPlaceList(
                        filter.time ?: args.time,
                        filter.religion ?: args.religion,
                        orgCode ?: filter.organizationCode ?: args.organizationCode
                )
        )
    }

    /**
     * Opens another summary level of this screen. The organization is taken from the explicit
     * code, then the filter's organization, then args.organizationCode.
     */
    private fun openStatSummary(filter: Filter, orgCode: String? = null) {
        findNavController().navigate(
                PlaceListDirections.actionToNotCheckSelf(
                        filter.time ?: args.time,
                        filter.religion ?: args.religion,
                        orgCode ?: filter.organization.code ?: args.organizationCode,
                        true
                )
        )
    }

    private fun setupFilter(): Filter {
        val filter = Filter(time = args.time)
        filter.initOrganizationCode(args.organizationCode)
        binding.conditionView.run {
            bindFilter(filter, FilterTypeEnum.TIME_LOCATION)
            // The summary flag decides between opening a new summary screen for the changed filter
            // and reloading this list with it.
            filterChangeListener = { changeFilter, summary ->
                if (summary) {
                    openStatSummary(changeFilter)
                } else {
                    viewModel.filterAndReload(changeFilter)
                }
            }
        }
        return filter
    }
}
