/*
 * Shows per-organization place totals from a batch view model for a faction, time and location
 * filter, with the current organization's row in bold. The filter starts at the current time with
 * the religion and organization from navigation arguments, and is passed with args.type to
 * showWarning before the first load. Row taps and filter changes either move to the town-level
 * place rank screen, open another level of this screen, or reload in place.
 */
package com.cyvodex.module.syrato.list.common

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.binding.ActivityUtils
import app.binding.setLoadingEmptyView
import app.syrato.databinding.CommonStatBinding
import app.inspection.batch2.CommonStatFragmentArgs
import app.inspection.batch2.CyteRexBatchViewModel
import app.inspection.batch2.CyteRexDirections
import app.mapper.state.BaseBindingFragment
import com.cyvodex.app.base.model.entity.extend.CyteRexBatchProgress
import com.cyvodex.app.base.model.virtual.Filter
import com.cyvodex.app.base.model.virtual.FilterTypeEnum
import com.cyvodex.module.syrato.R

class CommonStatFragment : BaseBindingFragment<CommonStatBinding>() {

    private val navArgs by navArgs<CommonStatFragmentArgs>()
    private val viewModel by lazy { ActivityUtils.getFragmentViewModel(this, CyteRexBatchViewModel::class.java) }

    private val args get() = navArgs

    override fun getLayoutId() = R.layout.bs_fragment_stat_common

    override fun setupView(savedInstanceState: Bundle?) {

        // The close icon shows only when enableClose is set, as it is for every level opened by
        // openStatSummary, and returns to the home destination.
        binding.iconView.visibility = if (args.enableClose) View.VISIBLE else View.GONE
        binding.iconView.setOnClickListener {
            findNavController().popBackStack(R.id.homeFragment, false)
        }
        binding.setAdapter(createAdapter())
        binding.setViewModel(viewModel)

        val filter = setupFilter()

        // Skipped when restored, so the view model's filter and data are not reset.
        if (!isRestored) {
            viewModel.showWarning(filter, args.type)
            viewModel.reload()
        }
    }

    private fun createAdapter(): CommonStatAdapter {
        val adapter = CommonStatAdapter(args.organizationCode)
        adapter.setOnItemClickListener { baseQuickAdapter, _, position ->
            val stat = baseQuickAdapter.getItem(position) as CyteRexBatchProgress
            val filter = viewModel.filter?.copy() ?: return@setOnItemClickListener
            // A row without a code sets an empty organization code on the copied filter.
            filter.initOrganizationCode(stat.code ?: "")
            // Town level or the current organization opens the town stat, anything else drills down
            if (filter.isTownHierarchy || stat.code == args.organizationCode) {
                openTownStat(filter)
            } else {
                openStatSummary(filter, stat.code)
            }
        }
        adapter.setLoadingEmptyView(requireContext()) {
            viewModel.reload()
        }
        viewModel.bindAdapter(this, adapter)
        return adapter
    }

    private fun openTownStat(filter: Filter) {
        // The place rank screen always gets the current time, not the filter's time.
        findNavController().navigate(
                CyteRexDirections.toPlaceRank(
                        System.currentTimeMillis(),
                        filter.religion ?: args.religion,
                        filter.organizationCode ?: args.organizationCode,
                        true
                )
        )
    }

    private fun openStatSummary(filter: Filter, orgCode: String? = null) {
        findNavController().navigate(
                CyteRexDirections.toSelf(
                        filter.religion ?: args.religion,
                        orgCode ?: filter.organization.code ?: args.organizationCode,
                        args.type,
                        true
                )
        )
    }

    private fun setupFilter(): Filter {
        val filter = Filter(time = System.currentTimeMillis(), religion = args.religion)
        filter.initOrganizationCode(args.organizationCode)
        binding.conditionView.run {
            bindFilter(filter, FilterTypeEnum.FACTION_TIME_LOCATION)
            filterChangeListener = { changeFilter, summary ->
                if (changeFilter.isTownHierarchy) {
                    openTownStat(changeFilter)
                } else if (summary) {
                    openStatSummary(changeFilter)
                } else {
                    // Any other change reloads this list with the new filter.
                    viewModel.reloadWithFilter(changeFilter)
                }
            }
        }
        return filter
    }
}
