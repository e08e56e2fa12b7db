/*
 * Shows per-organization statistics of places not yet checked, and routes the user to a nested
 * statistics screen or to a place list. The screen's Filter is taken from the view model, or else
 * built from the navigation arguments, and is bound to conditionView. Each condition change either
 * navigates away or reloads the view model in place. Row taps work on a copy of the view model's
 * filter. Town-hierarchy accounts are sent straight to the place list as soon as the view is
 * initialised.
 */
package com.cyvodex.module.firesafety.list.check

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.navigation.navOptions
import app.binding.getFragmentViewModel
import app.binding.setLoadingEmptyView
import app.firesafety.LoadingView
import app.firesafety.binding.NotCheckListBinding
import app.firesafety.cyterex.batch.NotCheckStatListFragmentArgs
import app.firesafety.cyterex.batch.BatchProgressViewModel
import app.firesafety.cyterex.batch.CyteRexBatchFragmentDirections
import app.mapper.state.BaseBindingFragment
import com.cyvodex.app.base.manager.user.UserManager
import com.cyvodex.app.base.model.entity.extend.CyteRexBatchProgress
import com.cyvodex.app.base.model.virtual.Filter
import com.cyvodex.app.base.model.virtual.FilterTypeEnum
import com.cyvodex.module.firesafety.R

class NotCheckStatListFragment : BaseBindingFragment<NotCheckListBinding>() {

    /**
     * The navigation arguments supply time, religion and organizationCode, which are used whenever
     * the filter's own value is null, and enableClose.
     */
    private val args by navArgs<NotCheckStatListFragmentArgs>()

    /**
     * Resolved on first access rather than when the fragment is constructed.
     */
    private val viewModel by lazy {
        getFragmentViewModel(this, BatchProgressViewModel::class.java)
    }

    override fun getLayoutId(): Int {
        return R.layout.fs_fragment_not_check_stat_list
    }

    private fun createAdapter(): NotCheckAdapter {
        val adapter = NotCheckAdapter()
        // The retry action on the loading or empty view reloads through the view model.
        adapter.setLoadingEmptyView(
            requireContext(),
            LoadingView(requireContext())
        ) {
            viewModel.reload()
        }
        adapter.setOnItemClickListener { adapter, view, position ->

            val progress = adapter.getItem(position) as? CyteRexBatchProgress
            // Taps are ignored when the item is not a CyteRexBatchProgress or has no code.
            val code = progress?.code ?: return@setOnItemClickListener
            // Taps also do nothing until the view model holds a filter.
            val filter = viewModel.filter?.copy() ?: return@setOnItemClickListener
            filter.initOrganizationCode(code)

            // Organizations of level 8 always open the list directly
            when (filter.organization.levelCode) {
                8,
                -> {
                    navigateToStatList(filter, code)
                }
                else -> {
                    // Tapping the organization this screen already shows opens its place list, and
                    // tapping any other opens a nested statistics screen. For example, with
                    // args.organizationCode "A", tapping "A" lists places and tapping "B" drills
                    // into B.
                    if (code == args.organizationCode) {
                        navigateToStatList(filter, code)
                    } else {
                        navigateToStat(filter, code)
                    }
                }
            }
        }
        viewModel.bindAdapter(this, adapter)
        return adapter
    }

    /**
     * Each argument takes the first non-null value in this order: the explicit code, the filter's
     * value, then the navigation argument.
     */
    private fun navigateToStat(filter: Filter, organizationCode: String? = null) {
        val action = CyteRexBatchFragmentDirections.actionToNotCheckSelf(
            filter.time ?: args.time,
            filter.religion ?: args.religion,
            organizationCode ?: filter.organization.code ?: args.organizationCode
        )
        findNavController().navigate(action)
    }

    /**
     * Unlike navigateToStat, this takes the organization from filter.getOrganizationCode() rather
     * than filter.organization.code.
     */
    private fun navigateToStatList(filter: Filter, organizationCode: String? = null) {
        val action = CyteRexBatchFragmentDirections.actionToPlaceList(
            filter.time ?: args.time,
            filter.religion ?: args.religion,
            organizationCode ?: filter.getOrganizationCode() ?: args.organizationCode,
            false,
        )
        // For town-hierarchy accounts, the back stack is popped back to homeFragment, which itself
        // stays, so back from the list returns home, with explicit open and close animations.
        if (UserManager.getInstance().account.isTownHierarchy()) {
            val navOptions = navOptions {
                popUpTo = R.id.homeFragment
                anim {
                    enter = R.anim.open_enter
                    exit = R.anim.open_exit
                    popEnter = R.anim.close_enter
                    popExit = R.anim.close_exit
                }
            }
            findNavController().navigate(action, navOptions)
        } else {
            findNavController().navigate(action)
        }
    }

    override fun initView(savedInstanceState: Bundle?) {

        // The close button appears only when enableClose is set, and it pops back to homeFragment,
        // keeping that fragment.
        binding.imageView.setVisibility(if (args.enableClose) View.VISIBLE else View.GONE)
        binding.imageView.setOnClickListener {
            findNavController().popBackStack(R.id.homeFragment, false)
        }
        binding.setNotCheckAdapter(createAdapter())
        binding.setNotCheckViewModel(viewModel)

        // listContainer's click listener keeps this filter object, the one built at view creation.
        val filter = initFilter()

        binding.listContainer.setOnClickListener {
            navigateToStatList(filter)
        }

        // Town-hierarchy accounts leave at once for the place list. Otherwise the filter goes to
        // the view model, and loading starts only while isLoaded() is false.
        if (UserManager.getInstance().account.isTownHierarchy()) {
            navigateToStatList(filter)
        } else if (!isLoaded()) {
            viewModel.withFilter(filter)
            viewModel.reload()
        }
    }

    private fun initFilter(): Filter {
        // Reuses the view model's existing filter. If there is none, it builds one from the time
        // and organization arguments only, leaving religion at the Filter default.
        val filter = viewModel.filter ?: Filter(time = args.time).apply {
            this.initOrganizationCode(args.organizationCode)
        }

        binding.conditionView.apply {
            // The set of conditions shown for this screen
            bindFilter(filter, FilterTypeEnum.LOCATION_TIME_INTERVAL)
            // A town-hierarchy filter opens the place list. A true changeType opens a new
            // statistics screen. Any other change rebinds the conditions and reloads this screen.
            filterChangeListener = { newFilter, changeType ->
                if (newFilter.isTownHierarchy()) {
                    navigateToStatList(newFilter)
                } else {
                    if (changeType) {
                        navigateToStat(newFilter)
                    } else {
                        this.bindFilter(newFilter, FilterTypeEnum.LOCATION_TIME_INTERVAL)
                        viewModel.reload(newFilter)
                    }
                }
            }
        }
        return filter
    }
}
