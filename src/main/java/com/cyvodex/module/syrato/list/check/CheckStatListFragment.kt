/*
 * Shows batch check progress per organization under a filter bar, loading through
 * BatchProgressViewModel and routing by organization level. Religion and organization code come
 * from the navigation arguments, and blank values are replaced by "全部" and by the user's own
 * organization code. Town-hierarchy users are forwarded straight to the place list without
 * transition animations. Other users drill down by reopening this screen for a child organization,
 * or reach the place list from the content area or by choosing a town.
 */
package com.cyvodex.module.syrato.list.check

import android.os.Bundle
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.navigation.navOptions
import app.mapper.state.BaseBindingFragment
import com.cyvodex.app.base.manager.user.UserManager
import com.cyvodex.app.base.model.entity.extend.CyteRexBatchProgress
import com.cyvodex.app.base.model.entity.OrganizationLevelEnum
import com.cyvodex.app.base.model.virtual.Filter
import com.cyvodex.app.base.model.virtual.FilterTypeEnum
import com.cyvodex.module.syrato.R
import app.binding.ActivityUtils
import app.binding.setLoadingEmptyView
import app.syrato.databinding.CheckStatBindingBase
import app.inspection.batch.BatchProgressViewModel
import app.inspection.batch.CheckStatListFragmentArgs
import app.inspection.batch.CheckStatListFragmentDirections

class CheckStatListFragment : BaseBindingFragment<CheckStatBindingBase>() {
    private val navArgs by navArgs<CheckStatListFragmentArgs>()

    /**
     * A null or blank religion argument falls back to "全部". It is evaluated once, on first use.
     */
    private val religionLazy = lazy {
        navArgs.religion.run {
            if (isNullOrBlank()) {
                "全部"
            } else {
                this
            }
        }
    }
    private val religion by religionLazy
    
    /**
     * A blank argument means the signed-in user's own organization.
     */
    private val orgCodeLazy = lazy {
        navArgs.organizationCode.run {
            if (isNullOrBlank()) {
                UserManager.getInstance().organizationCode
            } else {
                this
            }
        }
    }
    private val orgCode by orgCodeLazy

    private val presenterLazy =
        lazy {
            ActivityUtils.getFragmentViewModel(
                this,
                BatchProgressViewModel::class.java
            )
        }
    private val presenter by presenterLazy

    override fun getLayoutId(): Int {
        return R.layout.bs_fragment_check_stat_list
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.apply {
            imageView.isVisible = navArgs.enableClose
            imageView.setOnClickListener {
                requireActivity().finish()
            }

            setAdapter(createAdapter())
            setViewModel(presenter)


            val initialFilter = initFilter()

            // Opens the place list with the view model's filter, or with the initial one if none
            // is set yet. A null organization argument falls back to orgCode inside
            // navigateToStatList.
            binding.contentLayout.setOnClickListener {
                presenter.filter?.let { filter ->
                    navigateToStatList(filter, navArgs.organizationCode)
                } ?: initialFilter.let { filter ->
                    navigateToStatList(filter, navArgs.organizationCode)
                }
            }

            // The filter is set before the first reload, and the guard stops a recreated view from
            // reloading.
            if (!isLoaded()) {
                presenter.withFilter(initialFilter)
                presenter.reload()
            }

            // Town-hierarchy users do not stay here: they are sent on to the place list right
            // after setup.
            if (UserManager.getInstance().organization.isTownHierarchy()) {
                navigateToStatList(initialFilter)
            }
        }
    }

    override fun isFullScreen(): Boolean = true

    private fun createAdapter(): CheckStatAdapter {
        val checkStatAdapter = CheckStatAdapter().apply {
            setLoadingEmptyView(requireContext()) {
                presenter.reload()
            }
            setOnItemClickListener { adapter, view, position ->
                (adapter.getItem(position) as? CyteRexBatchProgress)?.let {
                    // Rows without a code are ignored, and so is any click made before the view
                    // model has a filter.
                    if (it.code == null) {
                        return@let
                    }
                    (presenter.filter ?: return@let).copy()?.apply {
                        initOrganizationCode(it.code!!)
                        //组织级别为8或点击的就是当前组织时，跳转统计列表，否则跳转详情
                        if (this.organization.levelCode == OrganizationLevelEnum.TOWN ||
                            it.code == navArgs.organizationCode
                        ) {
                            navigateToStatList(this,it.code)
                        } else {
                            navigateToDetail(this, it.code)
                        }
                    }
                }
            }
        }
        presenter.bindAdapter(this, checkStatAdapter)
        return checkStatAdapter
    }

    private fun initFilter(): Filter {
        // Reusing the view model's filter keeps the current selection when the view is recreated.
        // A new filter starts at the current time.
        val initialFilter = presenter.filter ?: Filter(
            religion = religion,
            time = System.currentTimeMillis()
        )
        initialFilter.initOrganizationCode(orgCode)

        binding.conditionView.apply {
            bindFilter(initialFilter, FilterTypeEnum.FACTION_TIME_INTERVAL_LOCATION)
            // A town-hierarchy selection goes to the place list. Otherwise, when changed is true,
            // this screen reopens for the new selection; if not, the view model reloads with the
            // filter in place.
            filterChangeListener = { filter, changed ->
                when {
                    filter.isTownHierarchy() -> { navigateToStatList(filter) }
                    changed -> { navigateToDetail(filter) }
                    else -> { presenter.applyFilter(filter) }
                }
            }
        }

        return initialFilter
    }

    /**
     * A missing time defaults to now, and religion and organization default to this screen's
     * resolved values.
     */
    private fun navigateToStatList(filter: Filter, orgCodeTemp:String? = null) {
        val actionToStatList = CheckStatListFragmentDirections.actionToPlaceList(
            time = filter.time ?: System.currentTimeMillis(),
            religion = filter.religion ?: religion,
            organizationCode = orgCodeTemp ?: orgCode
        )

        if (UserManager.getInstance().organization.isTownHierarchy()) {
            findNavController().navigate(actionToStatList, navOptions {
                anim { //取消Fragment的切换动画
                    enter = 0
                    exit = 0
                    popEnter = 0
                    popExit = 0
                }
            })
        } else {
            findNavController().navigate(actionToStatList)
        }
    }

    /**
     * Navigates to this same screen with close enabled. The organization is taken from orgCodeTemp
     * first, then the filter, then the user.
     */
    private fun navigateToDetail(filter:Filter,orgCodeTemp:String? = null ) {
        val actionToPlaceList =
            CheckStatListFragmentDirections.actionStatListSelf(
                filter.religion ?: "全部",
                orgCodeTemp ?: filter.organization.code ?: UserManager.getInstance().organizationCode,
                true
            )
        findNavController().navigate(actionToPlaceList)
    }
}
