/*
 * Shows the fire-safety summary screen backed by CyteRexSummaryViewModel, which holds the current
 * Filter and exposes a loading flag. The view is set up in this order: button grids, debounced
 * clicks, refresh wiring, then the filter. initFilter binds the filter to the condition view,
 * whose changes call viewModel.refresh. The first load applies the filter and calls loadSummary.
 * Every tap turns into a SafetyNavDirections action built from the filter's time, religion and
 * organization code. When a value is missing it falls back to the current time, an empty or "all"
 * label, and the current session's organization code.
 */
package com.cyvodex.module.firesafety.home

import android.os.Bundle
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.SpanUtils
import com.cyvodex.app.base.manager.user.UserManager
import com.cyvodex.app.base.model.virtual.Filter
import com.cyvodex.app.base.model.virtual.FilterTypeEnum
import app.firesafety.LoadingView
import app.firesafety.binding.HomeBinding
import app.firesafety.binding2.IconItem
import app.firesafety.binding2.CyteRexSummaryViewModel
import app.firesafety.binding2.SafetyNavDirections
import app.binding.getFragmentViewModel
import app.binding.getColor
import com.cyvodex.module.firesafety.R
import app.mapper.state.BaseBindingFragment
import app.toast.ToastFacade

class HomeFragment : BaseBindingFragment<HomeBinding>() {
    /**
     * Lazy, so the view model is resolved on first use in initView, not at construction.
     */
    val viewModel by lazy {
        getFragmentViewModel(this, CyteRexSummaryViewModel::class.java)
    }

    override fun getLayoutId(): Int {
        return R.layout.fs_fragment_home
    }

    override fun isLazyLoad(): Boolean {
        return true
    }

    override fun initView(bundle: Bundle?) {
        // Must run before the data binding uses the loading layout, which shows this view while
        // data loads.
        binding.loadingLayout.option = LoadingView(requireContext())

        binding.run {
            // Both adapters wrap the shared companion lists themselves, so every instance of this
            // fragment shows the same button items.
            setPrimaryAdapter(createButtonAdapter(mainButtons))
            setSecondaryAdapter(createButtonAdapter(riskButtons))
            setViewModel(this@HomeFragment.viewModel)
        }
        setupClicks()
        // The same loading flag drives the swipe spinner for the first load and for
        // pull-to-refresh.
        viewModel.loadingState.observe(this, Observer { binding.refreshLayout.isRefreshing = it })

        requireView().findViewById<SwipeRefreshLayout>(R.id.refreshLayout).setColorSchemeColors(getColor(R.color.orange_FE9936))
        binding.refreshLayout.setOnRefreshListener {
            viewModel.loadSummary()
        }
        // initFilter runs on every view creation so the condition view is always bound. The filter
        // and the first load are only applied while isLoaded is false, so a recreated view does
        // not fetch again.
        val initFilter = initFilter()
        if (!isLoaded()) {
            viewModel.run {
                withFilter(initFilter)
                loadSummary()
            }
        }

    }


    /**
     * The click handler tells the two grids apart by comparing the given list with mainButtons, so
     * the positions here must match the order of the companion lists.
     */
    fun createButtonAdapter(buttons: MutableList<IconItem>) =
        HomeButtonAdapter().apply {
            setNewInstance(buttons)
            setOnItemClickListener { adapter, view, position ->
                val direction = if (buttons == mainButtons) {
                    when (position) {
                        // Each main button opens a screen for the current time and the session's
                        // organization; positions 1 to 3 also pass the "all" label.
                        0 -> SafetyNavDirections.actionToOrganizationRank(
                            System.currentTimeMillis(), UserManager.currentSession().organizationCode
                        )
                        1 -> SafetyNavDirections.actionToPlaceRank(
                            System.currentTimeMillis(), "全部", UserManager.currentSession().organizationCode
                        )
                        2 -> SafetyNavDirections.actionToRiskAnalyze(
                            System.currentTimeMillis(), "全部", UserManager.currentSession().organizationCode
                        )
                        3 -> SafetyNavDirections.actionToGalteZo(
                            System.currentTimeMillis(), "全部", UserManager.currentSession().organizationCode, 7
                        )
                        else -> return@setOnItemClickListener
                    }
                } else {
                    when (position) {
                        // The first three risk buttons only show a coming-soon toast and never
                        // navigate.
                        0, 1, 2 -> {
                            ToastFacade.showShort("该功能即将开放...")
                            return@setOnItemClickListener
                        }
                        3 -> SafetyNavDirections.actionToCheckStat("全部", UserManager.currentSession().organizationCode)
                        else -> return@setOnItemClickListener
                    }
                }
                // Reached only when a direction was chosen, since every other branch returns
                // early.
                findNavController().navigate(direction)
            }
        }


    fun setupClicks() {
        // Debouncing is global, so a fast second tap on any of these views is ignored and cannot
        // push two destinations.
        ClickUtils.applyGlobalDebouncing(
            arrayOf(
                binding.dividerMiddle,
                binding.dividerBottom,
                binding.dividerFooter,
                binding.tvTime,
                binding.tvNote,
                binding.tvTip,
                binding.tvDesc
            )
        ) { v ->
            val filter = viewModel.filter ?: return@applyGlobalDebouncing
            val nav = when (v) {
                binding.dividerMiddle -> SafetyNavDirections.actionToSchedule(
                    filter.time ?: System.currentTimeMillis(), filter.religion ?: "", filter.getOrganizationCode()
                        ?: UserManager.currentSession().organizationCode
                )
                binding.dividerBottom -> SafetyNavDirections.actionToNotCheckStat(
                    filter.time ?: System.currentTimeMillis(), filter.religion ?: "", filter.getOrganizationCode()
                        ?: UserManager.currentSession().organizationCode
                )
                binding.dividerFooter -> SafetyNavDirections.actionToPlaceTab(
                    filter.time ?: System.currentTimeMillis(), filter.religion ?: "", filter.getOrganizationCode()
                        ?: UserManager.currentSession().organizationCode, page = 2
                )
                // The last four views open the same destination with the same filter values and
                // differ only in the final integer: 7, 1, 2 or 4.
                binding.tvTime -> {
                    SafetyNavDirections.actionToGalteZo(
                        filter.time ?: System.currentTimeMillis(), filter.religion ?: "", filter.getOrganizationCode()
                            ?: UserManager.currentSession().organizationCode, 7
                    )
                }
                binding.tvNote -> {
                    SafetyNavDirections.actionToGalteZo(
                        filter.time ?: System.currentTimeMillis(), filter.religion ?: "", filter.getOrganizationCode()
                            ?: UserManager.currentSession().organizationCode, 1
                    )
                }
                binding.tvTip -> {
                    SafetyNavDirections.actionToGalteZo(
                        filter.time ?: System.currentTimeMillis(), filter.religion ?: "", filter.getOrganizationCode()
                            ?: UserManager.currentSession().organizationCode, 2
                    )
                }
                binding.tvDesc -> {
                    SafetyNavDirections.actionToGalteZo(
                        filter.time ?: System.currentTimeMillis(), filter.religion ?: "", filter.getOrganizationCode()
                            ?: UserManager.currentSession().organizationCode, 4
                    )
                }
                else -> return@applyGlobalDebouncing
            }

            findNavController().navigate(nav)
        }
    }

    /**
     * Reuses the view model's existing filter if there is one. Otherwise it builds one with the
     * "all" label, the current time and the session's organization code.
     */
    fun initFilter(): Filter {
        val filter = viewModel.filter ?: Filter(religion = "全部", time = System.currentTimeMillis()).apply {
            initOrganizationCode(UserManager.currentSession().organizationCode)
        }
        binding.conditionView.run {
            bindFilter(filter, FilterTypeEnum.FACTION_TIME_INTERVAL_LOCATION)
            // The listener's filter shadows the outer one. Each change rebinds the view and
            // refreshes the view model whether or not the user made it, since fromUser is ignored.
            filterChangeListener = { filter, fromUser ->
                bindFilter(filter, FilterTypeEnum.FACTION_TIME_INTERVAL_LOCATION)
                viewModel.refresh(filter)
            }
        }

        return filter
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        /**
         * Order is significant: positions 0 to 3 map to organization rank, place rank, risk
         * analysis and the GalteZo screen.
         */
        val mainButtons = mutableListOf(
            IconItem("", R.drawable.fs_ic_organization_rank),
            IconItem("", R.drawable.fs_ic_place_rank),
            IconItem("", R.drawable.fs_ic_risk_analyze),
            IconItem("", R.drawable.fs_ic_risk_distribute)
        )

        /**
         * The first three items pass false as a third argument and build their labels from empty
         * spans at a 10 dp font size. In the click handler these same positions only show a toast.
         */
        private val riskButtons = mutableListOf(
            IconItem(
                SpanUtils().run {
                    append("")
                    append("")
                    setFontSize(10, true)
                    create()
                }, R.drawable.fs_ic_important_risk, false
            ),
            IconItem(
                SpanUtils().run {
                    append("")
                    append("")
                    setFontSize(10, true)
                    create()
                }, R.drawable.fs_ic_risk_overtime, false
            ),
            IconItem(
                SpanUtils().run {
                    append("")
                    append("")
                    setFontSize(10, true)
                    create()
                }, R.drawable.fs_ic_risk_too_much, false
            ),
            IconItem("", R.drawable.fs_ic_risk_check)
        )
    }

}
