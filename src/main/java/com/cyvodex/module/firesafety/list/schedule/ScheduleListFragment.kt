/*
 * Shows inspection progress per organization for a time and religion filter, backed by
 * CyteRexBatchViewModel and a ScheduleAdapter. The filter comes from the view model when present,
 * otherwise from the navigation arguments, and the condition view edits it. Tapping a row or
 * changing the filter either pushes another instance of this list for a narrower organization or
 * moves on to the place list. Users whose organization is at town hierarchy never stay here and
 * are sent straight to the place list on entry.
 */
package com.cyvodex.module.firesafety.list.schedule

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.navigation.navOptions
import app.binding.getFragmentViewModel
import app.binding.setLoadingEmptyView
import app.organization.OrganizationDictStoreHolder
import app.firesafety.binding.ScheduleListBinding
import app.schedule.nav.CyteRexBatchViewModel
import app.schedule.nav.ScheduleListFragmentArgs
import app.schedule.nav.ScheduleListFragmentDirections
import com.cyvodex.app.base.manager.user.UserManager
import com.cyvodex.app.base.model.entity.extend.CyteRexBatchProgress
import com.cyvodex.app.base.model.virtual.Filter
import com.cyvodex.app.base.model.virtual.FilterTypeEnum
import com.cyvodex.module.firesafety.R
import app.mapper.state.BaseBindingFragment

class ScheduleListFragment : BaseBindingFragment<ScheduleListBinding>() {
    private val navArgs by navArgs<ScheduleListFragmentArgs>()
    private val presenterLazy by lazy {
        getFragmentViewModel(this, CyteRexBatchViewModel::class.java)
    }

    override fun getLayoutId(): Int = R.layout.fs_fragment_schedule

    override fun initView(savedInstanceState: Bundle?) {
        // The close button only appears when the screen was reached with enableClose set, which
        // both navigation helpers below always pass as true.
        binding.imageView.visibility = if (navArgs.enableClose) View.VISIBLE else View.GONE
        binding.imageView.setOnClickListener {
            // Pops back to homeFragment without removing it, because inclusive is false.
            findNavController().popBackStack(R.id.homeFragment, false)
        }
        binding.setScheduleAdapter(createAdapter())
        binding.setScheduleViewModel(presenterLazy)
        val filter = prepareFilter()
        val place = UserManager.getInstance().organization
        // Town-level users skip this list entirely; they go to the place list with the same
        // filter.
        if (place.isTownHierarchy) {
            navigateWithOptions(filter)
        } else {
            if (!isLoaded()) {
                // The filter is set before reload so the first request already uses it.
                presenterLazy.withFilter(filter)
                presenterLazy.reload()
            }
        }
    }

    private fun createAdapter(): ScheduleAdapter {
        val adapter = ScheduleAdapter(navArgs.organizationCode)
        adapter.setOnItemClickListener { adapter, view, position ->
            val item = adapter.getItem(position)
            if (item is CyteRexBatchProgress) {
                // Rows without a code, and clicks before the view model holds a filter, are
                // ignored.
                val organizationCode = item.code ?: return@setOnItemClickListener
                val filter = presenterLazy.filter ?: return@setOnItemClickListener
                val level = OrganizationDictStoreHolder.instance.findByCode(organizationCode).levelCode
                // Level 8 organizations, or the row for the organization already filtered on, open
                // the place list. Any other row pushes a new schedule list scoped to that
                // organization, one level down.
                if (level == 8 || organizationCode == filter.getOrganizationCode()) {
                    navigateWithOptions(filter, organizationCode)
                } else {
                    navigateToList(filter, organizationCode)
                }
            }
        }
        adapter.setLoadingEmptyView(requireContext()) {
            presenterLazy.reload()
        }
        presenterLazy.bindAdapter(this, adapter)
        return adapter
    }

    private fun prepareFilter(): Filter {
        // Reuses the filter the view model already holds; otherwise builds one from the time,
        // religion and organization code arguments.
        val filter = presenterLazy.filter ?: Filter(
            time = navArgs.time,
            religion = navArgs.religion
        ).apply {
            initOrganizationCode(navArgs.organizationCode)
        }
        val conditionView = binding.conditionView
        conditionView.bindFilter(filter, FilterTypeEnum.FACTION_TIME_INTERVAL_LOCATION)
        // A town-level selection jumps to the place list, and isCloseNow pushes a new schedule
        // list. Otherwise the view rebinds the changed filter and the view model applies it in
        // place.
        conditionView.filterChangeListener = { it, isCloseNow ->
            if (it.isTownHierarchy()) {
                navigateWithOptions(it)
            } else {
                if (isCloseNow) {
                    navigateToList(it)
                } else {
                    conditionView.bindFilter(it, FilterTypeEnum.FACTION_TIME_INTERVAL_LOCATION)
                    presenterLazy.applyFilter(it)
                }
            }
        }
        return filter
    }

    private fun navigateToList(filter: Filter, organizationCode: String? = null) {
        // Each argument falls back from the filter to this screen's own arguments. The
        // organization code tries the explicit code first, then the filter's, then the argument.
        val action = ScheduleListFragmentDirections.toScheduleSelf(
            time = filter.time ?: navArgs.time,
            religion = filter.religion ?: navArgs.religion,
            organizationCode = organizationCode ?: filter.getOrganizationCode()
                    ?: navArgs.organizationCode,
            enableClose = true
        )
        findNavController().navigate(action)
    }

    private fun navigateWithOptions(filter: Filter, organizationCode: String? = null) {
        // Builds the place-list action with the same fallbacks as navigateToList, with isFinished
        // fixed to false.
        val action = ScheduleListFragmentDirections.toPlaceList(
            time = filter.time ?: navArgs.time,
            religion = filter.religion ?: navArgs.religion,
            organizationCode = organizationCode ?: filter.getOrganizationCode()
                    ?: navArgs.organizationCode,
            isFinished = false,
            enableClose = true
        )
        val place = UserManager.getInstance().organization
        // For town users everything above homeFragment is popped, so going back from the place
        // list returns to home rather than here. Open and close animations are used for this move.
        if (place.isTownHierarchy) {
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
}
