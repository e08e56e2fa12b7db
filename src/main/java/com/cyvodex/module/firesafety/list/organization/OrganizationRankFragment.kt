/*
 * Shows an organization ranking whose data and filter live in InspectionRankViewModel, and routes
 * the user to the place ranking list or to a single organization's ranking. initView sets up the
 * close button and the toolbar legend and binds the adapter and view model. It then builds the
 * filter, which reuses the view model's stored filter when one exists. Town-hierarchy users are
 * sent straight to the list, while other users load the ranking here. Filter changes and row taps
 * either navigate away or refresh the view model with the new filter.
 */
package com.cyvodex.module.firesafety.list.organization

import android.os.Bundle
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.navigation.navOptions
import app.binding.getFragmentViewModel
import app.binding.setLoadingEmptyView
import app.firesafety.LoadingView
import app.firesafety.binding.OrganizationRankBaseBinding
import app.ui.inspection.rank.InspectionRankViewModel
import app.ui.inspection.rank.OrganizationRankFragmentArgs
import app.ui.inspection.rank.OrganizationRankDirections
import com.cyvodex.app.base.manager.user.UserManager
import com.cyvodex.app.base.model.entity.extend.KPIRankByInspection
import com.cyvodex.app.base.model.entity.OrganizationLevelEnum
import com.cyvodex.app.base.model.virtual.Filter
import com.cyvodex.module.firesafety.R
import app.toast.showAlertDialog
import app.mapper.state.BaseBindingFragment

class OrganizationRankFragment : BaseBindingFragment<OrganizationRankBaseBinding>() {
    /**
     * The args supply time, organizationCode and enableClose, which act as fallbacks whenever the
     * filter lacks a value.
     */
    private val args by navArgs<OrganizationRankFragmentArgs>()
    private val presenter by lazy {
        getFragmentViewModel(this, InspectionRankViewModel::class.java)
    }

    override fun getLayoutRes(): Int {
        return R.layout.fs_fragment_organization_rank
    }

    override fun initView(saveInstanceState: Bundle?) {
        // The close button is visible only when enableClose is set, and it pops back to
        // homeFragment while keeping homeFragment itself.
        binding.closeButton.run {
            isVisible = args.enableClose
            setOnClickListener {
                findNavController().popBackStack(R.id.homeFragment, false)
            }
        }
        binding.toolbar.run {
            // The menu is shown exactly when the close button is hidden, so only one of the two
            // appears.
            menuView.isVisible = false == args.enableClose
            setMenuClickListener {
                // The legend's bands of 90, 75 and 60 match the color thresholds used in
                // OrganizationRankAdapter.
                requireContext().showAlertDialog("机构排名进度条颜色说明", "1、绿色：分数≥90；\n2、蓝色：分数≥75；\n3、黄色：分数≥60；\n4、红色：分数<60；", "知道了")
            }
        }

        // createAdapter registers the adapter with the presenter, so this runs before any filter
        // is set or reload is called.
        binding.setAdapter(createAdapter())
        binding.setViewModel(presenter)
        val filter = initFilter()

        if (UserManager.instance.organization.isTownHierarchy) {
            navigateToList(filter)
        } else if (!isLoaded())
            presenter.run {
                setFilter(filter)
                reload()
            }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private fun createAdapter(): OrganizationRankAdapter {
        return OrganizationRankAdapter(args.organizationCode).apply {
            // The retry action on the loading and empty view calls reload on the presenter.
            setLoadingEmptyView(requireContext(),LoadingView(requireContext())) { presenter.reload() }
            setOnItemClickListener { adapter, _, i ->
                val inspection = adapter.getItem(i) as KPIRankByInspection
                // Taps are ignored while the presenter holds no filter.
                val filter = presenter.getFilter() ?: return@setOnItemClickListener
                // Town-level rows and the row for the currently filtered organization open the
                // list, and any other row opens that organization's own ranking.
                if (inspection.levelCode == OrganizationLevelEnum.TOWN || inspection.code == filter.getOrganizationCode())
                    navigateToList(filter, inspection.code)
                else navigateToDetail(filter, inspection.code)
            }
            presenter.bindAdapter(this@OrganizationRankFragment, this)
        }
    }

    private fun initFilter(): Filter {
        // The apply applies only to the newly built Filter, so a filter reused from the presenter
        // keeps its own organization code.
        val filter = presenter.getFilter() ?: Filter(time = args.time)
            .apply { initOrganizationCode(args.organizationCode) }
        binding.conditionView.also {
            it.bindFilter(
                filter,
                264
            )
            // A town-hierarchy filter opens the list and a date tap opens the detail view. Any
            // other change rebinds the condition view and refreshes the data in place.
            it.filterChangeListener = { filter, isTapDate ->
                if (filter.isTownHierarchy()) navigateToList(filter)
                else if (isTapDate)
                    navigateToDetail(filter)
                else {
                    it.bindFilter(
                        filter,
                        264
                    )
                    presenter.refreshWithFilter(filter)
                }
            }
        }
        return filter
    }

    /**
     * The organization code comes from the explicit argument first, then the filter, then the
     * args. The religion value falls back to "全部" when the filter has none.
     */
    private fun navigateToList(filter: Filter, organizationCode: String? = null) {

        OrganizationRankDirections.actionToPlaceRank(
            time = filter.time ?: args.time,
            religion = filter.religion ?: "全部",
            organizationCode = organizationCode ?: filter.getOrganizationCode() ?: args.organizationCode,
            enableClose = true

        ).run {
            // For town-hierarchy users the back stack is popped up to homeFragment, using the open
            // and close animations. Other users get a plain navigation.
            if (UserManager.instance.organization.isTownHierarchy)
                findNavController().navigate(
                    this,
                    navOptions {
                        popUpTo = R.id.homeFragment
                        anim {
                            enter = R.anim.open_enter
                            exit = R.anim.open_exit
                            popEnter = R.anim.close_enter
                            popExit = R.anim.close_exit
                        }
                    }
                )
            else
                findNavController().navigate(this)
        }
    }

    /**
     * The detail destination always enables the close button and uses the same fallback chain for
     * organizationCode as navigateToList.
     */
    private fun navigateToDetail(filter: Filter, organizationCode: String? = null) {
        OrganizationRankDirections.actionToOrganizationRankSelf(
            time = filter.time ?: args.time,
            organizationCode = organizationCode ?: filter.getOrganizationCode() ?: args.organizationCode,
            enableClose = true
        ).run { findNavController().navigate(this) }
    }
}
