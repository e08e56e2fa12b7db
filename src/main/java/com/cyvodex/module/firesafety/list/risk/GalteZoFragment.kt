/*
 * Shows a ranked list of organizations by hazard count, filtered by a shared filter and by a
 * status tab. initView builds the adapter and the filter, then loads through KpiRankViewModel,
 * which keeps the filter across view recreation. Tapping a row, changing the filter, or a
 * town-level account starting here navigates onward: to a place detail screen, or to a new
 * instance of this fragment for a lower organization. currentLevel holds the selected tab and is
 * passed on when drilling down.
 */
package com.cyvodex.module.firesafety.list.risk

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.navigation.navOptions
import app.binding.getFragmentViewModel
import app.binding.setLoadingEmptyView
import app.firesafety.LoadingView
import app.firesafety.binding.GalteZoFragmentBinding
import app.firesafety.kpi.rank.KpiRankViewModel
import app.firesafety.kpi.rank.GalteZoFragmentArgs
import app.firesafety.kpi.rank.GalteZoFragmentDirections
import com.blankj.utilcode.util.ClickUtils
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.cyvodex.app.base.manager.user.UserManager
import com.cyvodex.app.base.model.entity.KPIRankByProblemsRaw
import com.cyvodex.app.base.model.entity.OrganizationLevelEnum
import com.cyvodex.app.base.model.virtual.Filter
import com.cyvodex.app.base.model.virtual.FilterTypeEnum
import com.cyvodex.module.firesafety.R
import app.mapper.state.BaseBindingFragment

class GalteZoFragment : BaseBindingFragment<GalteZoFragmentBinding>() {
    private val navArgs by navArgs<GalteZoFragmentArgs>()

    private val viewModel by lazy {
        getFragmentViewModel(this, KpiRankViewModel::class.java)
    }

    /**
     * Level 7 is the same level the first button selects, so drill-downs default to that tab
     * before any tab is chosen.
     */
    private var currentLevel = 7

    private fun createAdapter(): GalteZoAdapter {
        return GalteZoAdapter().apply {
            // A town-level row, or the row for the organization already being shown, cannot be
            // drilled into further, so it opens the detail screen. Any other row opens this list
            // again, scoped to that row's code.
            setOnItemClickListener(OnItemClickListener { adapter, _, position ->
                val item = adapter.getItem(position) as KPIRankByProblemsRaw
                val filter = viewModel.getFilter() ?: return@OnItemClickListener
                if ((item.levelCode == OrganizationLevelEnum.TOWN) || (item.code == filter.getOrganizationCode())) {
                    navigateToDetail(filter, item.code)
                } else {
                    navigateToList(filter, item.code)
                }
            })

            // rootLayout is removed from its current parent before it becomes the adapter header,
            // because a view can have only one parent.
            binding.rootLayout.apply {
                (parent as? ViewGroup)?.let {
                    it.removeView(this)
                }
            }.let { setHeaderView(it) }

            // The retry action on the loading or empty view reloads with the view model's current
            // filter.
            setLoadingEmptyView(
                requireContext(),
                LoadingView(requireContext()),
                { viewModel.reload() }
            )

            viewModel.bindAdapter(this@GalteZoFragment, this)
        }
    }

    private fun bindTabClicks() {
        // Each click first clears tvRefresh. Only the tvRefresh branch selects it again, after
        // selectLevel has cleared every button.
        val listener = View.OnClickListener {
            binding.tvRefresh.isSelected = false
            when (it) {
                binding.firstButton -> selectLevel(7)
                binding.fourthButton -> selectLevel(1)
                binding.thirdButton -> selectLevel(2)
                binding.secondButton -> selectLevel(4)
                binding.tvRefresh -> {
                    selectLevel(3)
                    it.isSelected = true
                }
            }
        }
        // Global debouncing is applied to all five tabs together, so fast taps across different
        // tabs are filtered too.
        ClickUtils.applyGlobalDebouncing(
            arrayOf<TextView>(
                binding.firstButton,
                binding.fourthButton,
                binding.thirdButton,
                binding.secondButton,
                binding.tvRefresh
            ),
            listener
        )
    }

    private fun createFilter(): Filter {
        // Reusing the view model's filter keeps the user's choices when the view is recreated.
        // Navigation arguments are used only when no filter exists yet.
        val filter = viewModel.getFilter() ?: Filter(
            time = navArgs.time,
            religion = navArgs.religion,
        ).apply {
            initOrganizationCode(navArgs.organizationCode)
        }

        binding.conditionView.apply {
            bindFilter(filter, FilterTypeEnum.FACTION_TIME_INTERVAL_LOCATION)

            // A town-level filter leaves the list for the detail screen. A change flagged refresh
            // opens a new list destination. Otherwise the condition view is rebound and the same
            // screen reloads in place.
            filterChangeListener = { newFilter, refresh ->
                if (newFilter.isTownHierarchy()) {
                    navigateToDetail(newFilter)
                } else if (refresh) {
                    navigateToList(newFilter)
                } else {
                    bindFilter(newFilter, FilterTypeEnum.FACTION_TIME_INTERVAL_LOCATION)
                    viewModel.reloadWithFilter(newFilter)
                }
            }
        }

        return filter
    }

    private fun navigateToDetail(filter: Filter, code: String? = null) {
        // The code comes from the explicit argument first, then the filter's organization, then
        // the navigation argument.
        GalteZoFragmentDirections.actionToPlaceTab(
            filter.time ?: navArgs.time,
            filter.religion ?: "全部",
            code ?: filter.getOrganizationCode() ?: navArgs.organizationCode,
            enableClose = true,
            page = 2
        ).also {
            // For town-level accounts, everything above homeFragment is popped, so Back from the
            // detail screen returns to home.
            if (UserManager.getInstance().account.isTownHierarchy) {
                findNavController().navigate(it,
                    navOptions {
                        popUpTo = R.id.homeFragment
                        anim {
                            enter = R.anim.open_enter
                            exit = R.anim.open_exit
                            popEnter = R.anim.close_enter
                            popExit = R.anim.close_exit
                        }
                    })
            } else {
                findNavController().navigate(it)
            }
        }
    }

    private fun navigateToList(filter: Filter, code: String? = null) {
        GalteZoFragmentDirections.actionToGalteZoSelf(
            filter.time ?: navArgs.time,
            filter.religion ?: navArgs.religion,
            code ?: filter.getOrganizationCode() ?: navArgs.organizationCode,
            currentLevel.toLong(),
            enableClose = true
        ).also { findNavController().navigate(it) }
    }

    override fun getLayoutId() = R.layout.fs_fragment_risk_rank

    override fun initView(savedInstanceState: Bundle?) {
        bindTabClicks()

        binding.iconView.visibility = if (navArgs.enableClose) View.VISIBLE else View.GONE
        binding.iconView.setOnClickListener {
            // Pops back to homeFragment and keeps homeFragment itself.
            findNavController().popBackStack(R.id.homeFragment, false)
        }

        binding.adapter = createAdapter()
        binding.setViewModel(viewModel)

        val filter = createFilter()

        // Town-level accounts skip this list completely. The filter is still created first, so it
        // can be passed on.
        if (UserManager.getInstance().account.isTownHierarchy) {
            navigateToDetail(filter)
            return
        }

        // When data is already loaded, for example after returning from a pushed destination, it
        // is not requested again.
        if (!isLoaded()) {
            viewModel.apply {
                withFilter(filter)
                reload()
            }
        }

        // Posting defers tab selection until initView has returned. The initial tab comes from the
        // navigation argument type.
        requireView().post {
            selectLevel(navArgs.type.toInt())
        }
    }

    /**
     * Stores the level, passes it to the adapter, updates the summary text and the button
     * highlights. Level 3 highlights both the fourth and third buttons. Unknown values clear every
     * highlight and leave the summary text as it was.
     */
    private fun selectLevel(def: Int) {
        currentLevel = def
        binding.adapter?.setType(def)
        val levelText = when (def) {
            1 -> "待整改"
            4 -> "已整改"
            2 -> "待复核"
            7 -> "全部隐患"
            3 -> "当前隐患"
            else -> null
        }
        levelText?.let { binding.conditionView.setSummaryText(it) }

        binding.firstButton.isSelected = false
        binding.fourthButton.isSelected = false
        binding.thirdButton.isSelected = false
        binding.secondButton.isSelected = false
        binding.tvRefresh.isSelected = false

        when (def) {
            1 -> binding.fourthButton.isSelected = true
            2 -> binding.thirdButton.isSelected = true
            3 -> {
                binding.fourthButton.isSelected = true
                binding.thirdButton.isSelected = true
            }
            4 -> binding.secondButton.isSelected = true
            7 -> binding.firstButton.isSelected = true
            else -> {  }
        }
    }
}
