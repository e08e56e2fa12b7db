/*
 * Shows an inspection-progress statistics list for one organization code and sends the user either
 * deeper into this same screen or on to the place tab. initView wires the close icon, adapter and
 * view model, then builds a Filter from the view model's filter or the navigation arguments.
 * Sessions at town hierarchy never see the list and are forwarded at once. Item clicks and
 * condition-view changes replace or copy the filter, then pick between navigateToStatList and
 * navigateToAllStats.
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
import app.firesafety.binding.CheckStatFragmentBinding
import app.firesafety.cyterex.batch.CheckStatListDirections
import app.firesafety.cyterex.batch.CheckStatListFragmentArgs
import app.firesafety.cyterex.batch.CyteRexBatchViewModel
import app.mapper.state.BaseBindingFragment
import com.cyvodex.app.base.manager.user.UserManager
import com.cyvodex.app.base.model.entity.extend.CyteRexBatchProgress
import com.cyvodex.app.base.model.virtual.Filter
import com.cyvodex.app.base.model.virtual.FilterTypeEnum
import com.cyvodex.module.firesafety.R

/**
 * 根据层级元素code展现下一级统计列表或场所列表
 */
class CheckStatListFragment : BaseBindingFragment<CheckStatFragmentBinding>() {
    private val navArgs: CheckStatListFragmentArgs by navArgs()
    private val viewModel by lazy {
        getFragmentViewModel(this, CyteRexBatchViewModel::class.java)
    }

    override fun getLayoutId(): Int = R.layout.fs_fragment_check_stat_list

    override fun initView(savedInstanceState: Bundle?) {
        binding.iconView.visibility = if (navArgs.enableClose) View.VISIBLE else View.GONE
        binding.iconView.setOnClickListener {
            // Inclusive is false, so homeFragment stays on the stack and everything above it is
            // removed.
            findNavController().popBackStack(R.id.homeFragment, false)
        }
        binding.setAdapter(createAdapter())
        binding.setViewModel(viewModel)
        val filter = initFilter()
        // Town-hierarchy sessions are forwarded straight to the place tab with the initial filter,
        // so no list load or click handler is set up.
        if (UserManager.getSession().organization.isTownHierarchy) {
            navigateToStatList(filter)
        } else {
            binding.listContainer.setOnClickListener {
                // Prefers the view model's current filter, so conditions changed in the condition
                // view carry over to the place tab.
                val loadingFilter = viewModel.filter ?: filter
                navigateToStatList(loadingFilter, navArgs.organizationCode)
            }
            // Skips the first load when the view is recreated and the view model already holds
            // data.
            if (!isLoaded()) {
                viewModel.withFilter(filter)
                viewModel.reload()
            }
        }
    }

    /**
     * 创建Adapter
     */
    private fun createAdapter(): CheckStatAdapter {
        val adapter = CheckStatAdapter()
        adapter.setLoadingEmptyView(requireContext(), LoadingView(requireContext())) { viewModel.reload() }
        adapter.setOnItemClickListener { adapter, _, position ->
            val item = adapter.getItem(position) as? CyteRexBatchProgress
            // Items that fail the cast or have no code are ignored.
            val organizationCode = item?.code
            if (organizationCode != null) {
                // 目标为镇街级或当前组织时进入场所列表，否则重新打开统计页面
                viewModel.filter?.copy()?.apply {
                    initOrganizationCode(organizationCode)
                    // A null levelCode becomes -1, which never equals 8, so such items open a new
                    // statistics page unless their code is the current organization code.
                    if (organization.levelCode ?: -1 == 8 || organizationCode == navArgs.organizationCode) {
                        navigateToStatList(this, organizationCode)
                    } else {
                        navigateToAllStats(this, organizationCode)
                    }
                }
            }
        }
        viewModel.bindAdapter(this, adapter)
        return adapter
    }

    /**
     * 初始化筛选条件
     */
    private fun initFilter(): Filter {
        // A new filter uses the current time, the religion argument and the organization code
        // argument.
        val filter = viewModel.filter ?: Filter(time = System.currentTimeMillis(), religion = navArgs.religion).apply {
            initOrganizationCode(navArgs.organizationCode)
        }
        binding.conditionView.bindFilter(filter, FilterTypeEnum.FACTION_TIME_INTERVAL_LOCATION)
        binding.conditionView.filterChangeListener = { newFilter, desensitized ->
            when {
                // 如果是镇街层级，进入场所列表
                newFilter.isTownHierarchy() -> navigateToStatList(newFilter)
                // The town check comes first, so a desensitized town-level filter still goes to
                // the place tab; other desensitized filters open a fresh statistics page, and the
                // rest reload here.
                desensitized -> navigateToAllStats(newFilter)
                else -> {
                    binding.conditionView.bindFilter(newFilter, FilterTypeEnum.FACTION_TIME_INTERVAL_LOCATION)
                    viewModel.setFilterAndReset(newFilter)
                }
            }
        }
        return filter
    }

    /**
     * 跳转到检查列表
     */
    private fun navigateToStatList(filter: Filter, organizationCode: String? = null) {
        val time = filter.time ?: System.currentTimeMillis()
        val religion = filter.religion ?: navArgs.religion
        // Each value is taken from the parameter, then the filter, then the navigation arguments.
        val organizationCode = organizationCode ?: filter.getOrganizationCode() ?: navArgs.organizationCode

        val args = CheckStatListDirections.createActionToPlaceTab(time, religion, organizationCode)
        // For town sessions this page was only a pass-through, so popUpTo homeFragment keeps it
        // off the back stack and Back returns to home.
        if (UserManager.getSession().organization.isTownHierarchy) {
            val options = navOptions {
                popUpTo = R.id.homeFragment
                anim {
                    enter = R.anim.open_enter
                    exit = R.anim.open_exit
                    popEnter = R.anim.close_enter
                    popExit = R.anim.close_exit
                }
            }
            findNavController().navigate(args, options)
        } else {
            findNavController().navigate(args)
        }
    }

    /**
     * 跳转到全部检查列表
     */
    private fun navigateToAllStats(filter: Filter, organizationCode: String? = null) {
        val religion = filter.religion ?: "全部"
        // Falls back to the session's organization code when neither the parameter nor the filter
        // gives one.
        val organizationCode = organizationCode ?: filter.organization.code ?: UserManager.getSession().organizationCode
        val args = CheckStatListDirections.createActionStatListSelf(religion, organizationCode, true)
        findNavController().navigate(args)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
