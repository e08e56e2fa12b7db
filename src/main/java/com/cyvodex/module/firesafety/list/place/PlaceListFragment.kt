/*
 * Shows a filterable list of places, either finished or pending depending on the navigation
 * argument, using PlaceAdapter rows fed by CyteRexBatchViewModel. initView first builds the
 * Filter, then wires the toolbar, close button, adapter and view model, and loads data only on the
 * first load. Condition-view changes rebind the view and refresh the view model, and tapping a row
 * opens that place's detail screen.
 */
package com.cyvodex.module.firesafety.list.place

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.binding.getFragmentViewModel
import app.binding.setLoadingEmptyView
import app.firesafety.LoadingView
import app.firesafety.binding.PlaceListBinding
import app.firesafety.navigation.FireSafetyDetailRouter
import app.ui.inspection.place.CyteRexBatchViewModel
import app.ui.inspection.place.PlaceListFragmentArgs
import app.inspection.route.CyteRexRouter
import com.cyvodex.app.base.model.entity.extend.CyteRexBatchsRaw
import com.cyvodex.app.base.model.virtual.Filter
import com.cyvodex.app.base.model.virtual.FilterTypeEnum
import com.cyvodex.module.firesafety.R
import app.mapper.state.BaseBindingFragment

class PlaceListFragment : BaseBindingFragment<PlaceListBinding>() {

    override fun getLayoutId(): Int = R.layout.fs_fragment_place_list

    private val args: PlaceListFragmentArgs by navArgs()
    private val viewModel: CyteRexBatchViewModel by lazy {
        getFragmentViewModel(this, CyteRexBatchViewModel::class.java)
    }

    override fun initView(savedInstanceState: Bundle?) {
        // initFilter runs first because the search menu below captures this Filter object and the
        // first load applies it.
        val filter: Filter = initFilter()

        // The title switches between checked and pending fire-safety places, matching the finished
        // flag that is also sent to the view model.
        binding.toolBar.titleTextView.text = if (args.isFinished) "消防已查场所" else "消防待查场所"
        binding.toolBar.setMenuClickListener {
            CyteRexRouter.openSearch(requireContext(), 1, filter)
        }

        binding.closeButton.apply {
            visibility = if (args.enableClose) View.VISIBLE else View.GONE
            // Pops every destination above homeFragment while keeping homeFragment itself on the
            // stack.
            setOnClickListener { findNavController().popBackStack(R.id.homeFragment, false) }
        }
        binding.setAdapter(createAdapter())
        binding.setViewModel(viewModel)

        // The filter and finish type are set before reload so the first request uses them; both
        // steps are skipped once isLoaded() returns true.
        if (!isLoaded()) {
            viewModel.setFilterWithFinishType(filter, args.isFinished)
            viewModel.reload()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private fun createAdapter(): PlaceAdapter {
        return PlaceAdapter().apply {
            setOnItemClickListener { adapter, _, position ->
                val raw = adapter.getItem(position) as CyteRexBatchsRaw
                FireSafetyDetailRouter.openDetail(
                        requireContext(),
                        raw.place_ID ?: "",
                        raw.time
                )
            }
            // The loading/empty view's retry action simply calls reload again with the view
            // model's current filter.
            setLoadingEmptyView(requireContext(), LoadingView(requireContext())) {
                viewModel.reload()
            }
            // Hands both this fragment and the adapter to the view model, so loaded pages reach
            // the list through it.
            viewModel.bindAdapter(this@PlaceListFragment, this)
        }
    }

    private fun initFilter(): Filter {
        // A filter already held by the view model takes priority, so a rebuilt view keeps the
        // current selection; only when it is null is a new one made from time, religion and
        // organization code.
        val filter = viewModel.filter ?: Filter(time = args.time, religion = args.religion).apply {
            initOrganizationCode(args.organizationCode)
        }

        val conditionView = binding.conditionView
        conditionView.bindFilter(filter, FilterTypeEnum.FACTION_TIME_INTERVAL_LOCATION)
        // Each change rebinds the returned filter to the condition view and then refreshes the
        // list with it.
        conditionView.filterChangeListener = { f, _ ->
            conditionView.bindFilter(f, FilterTypeEnum.FACTION_TIME_INTERVAL_LOCATION)
            viewModel.refreshWithFilter(f)
        }
        return filter
    }
}
