/*
 * Shows per-organization inspection and hazard statistics and routes taps onward. initView wires
 * the adapter and view model into the binding, builds the starting filter and loads only when
 * isLoaded is false. Row taps, content taps and filter changes either open the place tab or push
 * this same screen for a child organization. Town level or a tap on the current code decides
 * which.
 */
package com.cyvodex.module.firesafety.list.risk.place.stat

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.binding.getFragmentViewModel
import app.binding.setLoadingEmptyView
import app.firesafety.LoadingView
import app.firesafety.binding.RiskDrabeVioBinding
import app.mapper.state.BaseBindingFragment
import app.drabevio.nav.CyteRexBatchViewModel
import app.drabevio.nav.RiskDrabeVioFragmentArgs
import app.drabevio.nav.RiskDrabeVioFragmentDirections
import com.cyvodex.app.base.manager.user.UserManager
import com.cyvodex.app.base.model.entity.extend.CyteRexBatchProgress
import com.cyvodex.app.base.model.entity.OrganizationLevelEnum
import com.cyvodex.app.base.model.virtual.Filter
import com.cyvodex.app.base.model.virtual.FilterTypeEnum
import com.cyvodex.module.firesafety.R

/**
 * 重大火险场所检查情况、隐患情况：列表页面
 */
class RiskDrabeVioFragment : BaseBindingFragment<RiskDrabeVioBinding>() {

    private val args by navArgs<RiskDrabeVioFragmentArgs>()

    private val viewModel by lazy { getFragmentViewModel(this, CyteRexBatchViewModel::class.java) }

    override fun getLayoutId() = R.layout.fs_fragment_risk_place_stat

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun initView(savedInstanceState: Bundle?) {
        // 根据参数显示或隐藏关闭按钮
        binding.closeIcon.visibility = if (args.enableClose) View.VISIBLE else View.GONE
        binding.closeIcon.setOnClickListener {
            // With inclusive set to false, the home destination stays, and any stack of
            // drilled-down copies of this screen is cleared at once.
            findNavController().popBackStack(R.id.homeFragment, false)
        }

        binding.setAdapter(createAdapter())       // 适配器
        binding.setItem(viewModel)

        val filter = initFilter()
        binding.contentLayout.setOnClickListener {
            // The initial filter is used only while the view model holds none.
            navigateToPlaces(viewModel.filter ?: filter, args.organizationCode)
        }

        // 初次加载数据
        if (!isLoaded()) {
            // withFilter must come before reload so that the first request uses this filter.
            viewModel.withFilter(filter)
            viewModel.reload()
        }
    }

    /**
     * 创建数据适配器
     */
    private fun createAdapter(): RiskDrabeVioAdapter {
        val baseAdapter = RiskDrabeVioAdapter()
        baseAdapter.setLoadingEmptyView(requireContext(), LoadingView(requireContext())) {
            viewModel.reload()
        }
        baseAdapter.setOnItemClickListener { adapter, _, position ->
            (adapter.getItem(position) as? CyteRexBatchProgress)?.let { item ->
                item.code?.let { code ->
                    viewModel.filter?.copy()?.let { filter ->
                        filter.initOrganizationCode(code)
                        // Only the copy receives the tapped code. For example, a town-level row,
                        // or the row whose code equals args.organizationCode, opens places, and
                        // any other row drills down a level.
                        when {
                            (filter.organization.levelCode == OrganizationLevelEnum.TOWN) || (code == args.organizationCode) -> {
                                // 层级为 8 或点击的是当前单位时，导航到场所页面
                                navigateToPlaces(filter, code)
                            }
                            else -> {
                                // 导航到下一级单位统计页
                                navigateToOrganization(filter, code)
                            }
                        }
                    }
                }
            }
        }
        viewModel.bindAdapter(this, baseAdapter)
        return baseAdapter
    }

    /**
     * 导航到场所查看页
     */
    private fun navigateToPlaces(filter: Filter, organization: String? = null) {
        // The organization code prefers the explicit argument, then the filter, then this screen's
        // args. A missing time becomes now.
        findNavController().navigate(RiskDrabeVioFragmentDirections.toPlaceTab(
            time = filter.time ?: System.currentTimeMillis(),
            religion = filter.religion ?: args.religion,
            organizationCode = organization ?: filter.getOrganizationCode() ?: args.organizationCode,
            page = 2
        ))
    }

    /**
     * 导航到下一级单位统计页
     */
    private fun navigateToOrganization(filter: Filter, organization: String? = null) {
        // Unlike navigateToPlaces, a missing religion becomes the literal 全部 and a missing code
        // falls back to UserManager's organization code. The pushed copy always shows the close
        // icon.
        findNavController().navigate(RiskDrabeVioFragmentDirections.toSelf(
            religion = filter.religion ?: "全部",
            organizationCode = organization ?: filter.organization.code ?: UserManager.instance.getOrganizationCode(),
            enableClose = true
        ))
    }

    /**
     * 初始化筛选条件
     */
    private fun initFilter(): Filter {
        // The view model's filter is reused when present, so a recreated view keeps the earlier
        // selection. Otherwise the filter starts from now, the religion argument and the
        // organization code argument.
        val filter = viewModel.filter ?: Filter(time = System.currentTimeMillis(), religion = args.religion).also {
            it.initOrganizationCode(args.organizationCode)
        }

        val conditionView = binding.conditionView
        conditionView.bindFilter(filter, FilterTypeEnum.FACTION_TIME_INTERVAL_LOCATION)   // 筛选条件
        // Town level is checked before isChildOrg. Only a change that stays at this level rebinds
        // the view and reloads in place.
        conditionView.filterChangeListener = { nextFilter, isChildOrg ->
            if (nextFilter.isTownHierarchy()) {
                // 切换到镇级层级时，导航到场所页面
                navigateToPlaces(nextFilter)
            }
            else if (isChildOrg) {
                // 导航到下一层级的统计页面
                navigateToOrganization(nextFilter)
            }
            else {
                conditionView.bindFilter(nextFilter, FilterTypeEnum.FACTION_TIME_INTERVAL_LOCATION)
                // withFilter returns the view model, so reload and later taps use nextFilter.
                viewModel.withFilter(nextFilter).reload()
            }
        }
        return filter
    }

}
