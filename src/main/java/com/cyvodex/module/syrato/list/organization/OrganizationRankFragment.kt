/*
 * Shows organizations ranked by KPI score for a time and organization code taken from navigation
 * arguments, and drills down either into itself or into the place ranking. initView puts the
 * adapter and view model into the binding, then builds a Filter and binds it to the condition
 * view. The filter is handed to the view model and reloaded only when the fragment is not
 * restored. Both filter changes and row taps choose between pushing a deeper organization ranking
 * and opening the place ranking, depending on town level.
 */
package com.cyvodex.module.syrato.list.organization

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.binding.getFragmentViewModel
import app.binding.setLoadingEmptyView
import app.syrato.databinding.OrganizationRankBinding
import app.organization.rank.KpiRankViewModel
import app.organization.rank.OrganizationRankDirections
import app.organization.rank.OrganizationRankFragmentArgs
import com.cyvodex.app.base.model.entity.extend.KPIRankByInspection
import com.cyvodex.app.base.model.entity.OrganizationLevelEnum
import com.cyvodex.app.base.model.virtual.Filter
import com.cyvodex.app.base.model.virtual.FilterTypeEnum
import com.cyvodex.module.syrato.R
import app.mapper.state.BaseBindingFragment

class OrganizationRankFragment : BaseBindingFragment<OrganizationRankBinding>() {

    override fun getLayoutId() = R.layout.bs_fragment_organization_rank

    /**
     * Supplies time, organizationCode and enableClose; these are also the last fallback values
     * when a filter lacks them during navigation.
     */
    private val args: OrganizationRankFragmentArgs by navArgs()

    /**
     * Lazy, so the view model is fetched on first use inside initView, after the view exists.
     */
    private val viewModel by lazy {
        getFragmentViewModel(KpiRankViewModel::class.java)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.closeImage.run {
            // Both navigation helpers pass enableClose = true, so every ranking pushed from here
            // shows the close button.
            visibility = if (args.enableClose) View.VISIBLE else View.GONE
            setOnClickListener {
                //pop back to home from childs
                findNavController().popBackStack(R.id.homeFragment, false)
            }
        }
        binding.setAdapter(setupAdapter())
        binding.setViewModel(viewModel)
        // buildFilter runs on every view creation, even when restored, because it also rebinds the
        // condition view and its listener.
        val filter = buildFilter()
        // When isRestored is true, the view model keeps its own filter and data instead of being
        // reset to the navigation arguments.
        if (!isRestored) {
            viewModel.filter = filter
            viewModel.reload()
        }
    }

    private fun buildFilter(): Filter {
        return Filter(time = args.time).apply {
            initOrganizationCode(args.organizationCode)
        }.also { filter ->
            binding.conditionView.run {
                bindFilter(filter, FilterTypeEnum.TIME_LOCATION)
                // A town-level organization opens the place ranking, a change flagged sync pushes
                // a new organization ranking, and any other change is applied to this screen in
                // place.
                filterChangeListener = { newFilter, sync ->
                    if (newFilter.organization.levelCode == OrganizationLevelEnum.TOWN) {
                        navigateToRankWithReligion(newFilter)
                    } else if (sync) {
                        navigateToRank(newFilter)
                    } else {
                        viewModel.applyFilter(newFilter)
                    }
                }
            }
        }
    }

    private fun setupAdapter(): OrganizationRankAdapter {
        val adapter = OrganizationRankAdapter()
        adapter.setLoadingEmptyView(requireContext(), reloadListener = { viewModel.reload() })
        // Row taps build on the view model's current filter, not the initial arguments, so the
        // filter edits made here carry into the next screen.
        adapter.setOnItemClickListener { itemAdapter, view, position ->
            val item = itemAdapter.getItem(position) as KPIRankByInspection
            val parentFilter = viewModel.filter
            // A town row, or the row whose code equals the current filter's organization code,
            // opens the place ranking rather than pushing an organization ranking for that same
            // code.
            if (item.levelCode == OrganizationLevelEnum.TOWN || item.code == parentFilter.organizationCode) {
                navigateToRankWithReligion(parentFilter, item.code)
            } else {
                navigateToRank(parentFilter, item.code)
            }
        }
        viewModel.bindAdapter(this, adapter)
        return adapter
    }

    /**
     * 跳转到下级排行榜
     */
    private fun navigateToRank(filter: Filter, code: String? = null) {
        // Time falls back from the filter to the arguments; the code falls back from the tapped
        // code, to the filter's code, to the argument code.
        val action = OrganizationRankDirections.toOrganizationRankSelf(
            time = filter.time ?: args.time,
            organizationCode = code ?: filter.organizationCode ?: args.organizationCode,
            enableClose = true
        )
        findNavController().navigate(action)
    }

    /**
     * 跳转到场所排行榜
     */
    private fun navigateToRankWithReligion(filter: Filter, code: String? = null) {
        // When the filter has no religion, "全部" is passed; the time and code fallbacks match
        // navigateToRank.
        val action = OrganizationRankDirections.toPlaceRank(
            time = filter.time ?: args.time,
            religion = filter.religion ?: "全部",
            organizationCode = code ?: filter.organizationCode ?: args.organizationCode,
            enableClose = true
        )
        findNavController().navigate(action)
    }
}
