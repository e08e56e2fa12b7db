/*
 * Shows per-organization statistics for the type given in the navigation arguments. Taps and
 * condition changes either open a place ranking or push another instance of this screen for the
 * chosen organization, carrying the same type and a close button. A fresh Filter stamped with the
 * current time is built on every view creation, and it is handed to the view model through
 * showStatus before the first refresh. Row taps copy the view model's filter and do nothing while
 * it has none.
 */
package com.cyvodex.module.firesafety.list.common

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.binding.getFragmentViewModel
import app.binding.setLoadingEmptyView
import app.firesafety.binding.StatListBinding
import app.firesafety.cyterex.nav.CommonStatFragmentArgs
import app.firesafety.cyterex.nav.CommonStatViewModel
import app.firesafety.cyterex.nav.FragmentDirections
import app.mapper.state.BaseBindingFragment
import com.cyvodex.app.base.model.entity.extend.CyteRexBatchProgress
import com.cyvodex.app.base.model.virtual.Filter
import com.cyvodex.app.base.model.virtual.FilterTypeEnum
import com.cyvodex.module.firesafety.R

class CommonStatFragment : BaseBindingFragment<StatListBinding>() {

    private val args by navArgs<CommonStatFragmentArgs>()

    private val viewModel by lazy {
        getFragmentViewModel(this, CommonStatViewModel::class.java)
    }

    override fun getLayoutId(): Int {
        return R.layout.fs_fragment_stat_common
    }

    private fun createAdapter(): CommonStatAdapter {
        val adapter = CommonStatAdapter(args.organizationCode)
        adapter.setOnItemClickListener { adapter, view, position ->
            val stat = adapter.getItem(position) as CyteRexBatchProgress
            val filter = viewModel.filter?.copy() ?: return@setOnItemClickListener
            filter.initOrganizationCode(stat.code ?: "")
            // A town-hierarchy filter, or a tap on the organization already shown, opens the place
            // ranking. Any other tap drills into the tapped organization.
            if (filter.isTownHierarchy() || stat.code == args.organizationCode) {
                navigateToStatList(filter)
            } else {
                navigateToStat(filter, stat.code)
            }
        }
        // The retry action on the loading or empty view calls refresh.
        adapter.setLoadingEmptyView(requireContext()) {
            viewModel.refresh()
        }
        viewModel.bindAdapter(this, adapter)
        return adapter
    }

    private fun navigateToStat(filter: Filter, organizationCode: String? = null) {
        // The nested screen keeps this screen's type and always shows its close button, which
        // returns to homeFragment.
        val action = FragmentDirections.actionToSelf(
            religion = filter.religion ?: args.religion,
            organizationCode = organizationCode ?: filter.organization.code ?: args.organizationCode,
            type = args.type,
            enableClose = true
        )
        findNavController().navigate(action)
    }

    private fun navigateToStatList(filter: Filter) {
        // The ranking always uses the current time rather than the filter's time, and it falls
        // back to the argument's organization code.
        val action = FragmentDirections.actionToPlaceRank(
            time = System.currentTimeMillis(),
            religion = filter.religion ?: args.religion,
            organizationCode = filter.getOrganizationCode() ?: args.organizationCode,
            enableClose = true
        )
        findNavController().navigate(action)
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.closeButton.setVisibility(if (args.enableClose) View.VISIBLE else View.GONE)
        binding.closeButton.setOnClickListener {
            findNavController().popBackStack(R.id.homeFragment, false)
        }
        binding.setAdapter(createAdapter())
        binding.setViewModel(viewModel)

        val filter = initFilter()

        // The type is passed with the filter, and loading runs only while isLoaded() is false.
        if (!isLoaded()) {
            viewModel.showStatus(filter, args.type)
            viewModel.refresh()
        }
    }

    private fun initFilter(): Filter {
        // Unlike the not-check screen, the filter is never taken from the view model. It is
        // rebuilt from the arguments at the current time.
        val filter = Filter(
            time = System.currentTimeMillis(),
            religion = args.religion
        ).apply {
            this.initOrganizationCode(args.organizationCode)
        }

        binding.conditionView.apply {
            // The set of conditions shown for this screen
            bindFilter(filter, FilterTypeEnum.FACTION_TIME_LOCATION)
            // A false changeType reloads the view model without rebinding conditionView, while a
            // true one pushes a new screen.
            filterChangeListener = { newFilter, changeType ->
                if (newFilter.isTownHierarchy()) {
                    navigateToStatList(newFilter)
                } else {
                    if (changeType) {
                        navigateToStat(newFilter)
                    } else {
                        viewModel.reload(newFilter)
                    }
                }
            }
        }
        return filter
    }
}
