/*
 * Lists places in PlaceAdapter rows fed by CyteRexBatchRankViewModel, with a filter bar, search
 * menu, close button and tap-to-open detail. The setup order is filter first, then toolbar and
 * close button, then adapter and view model binding, then a first load only when nothing is loaded
 * yet. Later filter changes go through applyFilter, not a reload from initView.
 */
package com.cyvodex.module.firesafety.list.place

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.binding.getFragmentViewModel
import app.binding.setLoadingEmptyView
import app.firesafety.LoadingView
import app.firesafety.binding.PlaceDetailBinding
import app.firesafety.navigation.FireSafetyDetailRouter
import app.ui.inspection.place.CyteRexBatchRankViewModel
import app.ui.inspection.place.PlaceRankFragmentArgs
import app.inspection.route.CyteRexRouter
import com.cyvodex.app.base.model.entity.extend.CyteRexBatchsRaw
import com.cyvodex.app.base.model.virtual.Filter
import com.cyvodex.app.base.model.virtual.FilterTypeEnum
import com.cyvodex.module.firesafety.R
import app.mapper.state.BaseBindingFragment

/**
 * Same flow as PlaceListFragment, backed by CyteRexBatchRankViewModel. It sets no title and
 * has no finished/pending switch.
 */
class PlaceRankFragment : BaseBindingFragment<PlaceDetailBinding>() {

    override fun getLayoutId(): Int = R.layout.fs_fragment_place_rank

    private val args: PlaceRankFragmentArgs by navArgs()
    /**
     * The view model is created on first use, and initFilter is the first place that reads it.
     */
    private val viewModel: CyteRexBatchRankViewModel by lazy {
        getFragmentViewModel(this, CyteRexBatchRankViewModel::class.java)
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Built first because the search menu captures this Filter and the first load passes it to
        // withFilter.
        val filter: Filter = initFilter()

        binding.toolBar.setMenuClickListener {
            // Opens search with the Filter captured at setup, passing the same constant 1 as the
            // list screen.
            CyteRexRouter.openSearch(requireContext(), 1, filter)
        }

        binding.closeButton.apply {
            visibility = if (args.enableClose) View.VISIBLE else View.GONE
            // Pops back to homeFragment, which itself stays on the back stack.
            setOnClickListener { findNavController().popBackStack(R.id.homeFragment, false) }
        }
        binding.setAdapter(createAdapter())
        binding.setViewModel(viewModel)

        // withFilter must come before reload so the first request uses the filter; once isLoaded()
        // returns true both steps are skipped.
        if (!isLoaded()) {
            viewModel.withFilter(filter)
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
            // The retry action on the loading/empty view reloads with whatever filter the view
            // model holds.
            setLoadingEmptyView(requireContext(), LoadingView(requireContext())) {
                viewModel.reload()
            }
            // Connects the adapter to the view model with this fragment passed alongside, so
            // results fill the list.
            viewModel.bindAdapter(this@PlaceRankFragment, this)
        }
    }

    private fun initFilter(): Filter {
        // An existing view-model filter wins over the navigation arguments, keeping the user's
        // selection when the view is rebuilt.
        val filter = viewModel.filter ?: Filter(time = args.time, religion = args.religion).apply {
            initOrganizationCode(args.organizationCode)
        }

        val conditionView = binding.conditionView
        conditionView.bindFilter(filter, FilterTypeEnum.FACTION_TIME_INTERVAL_LOCATION)
        // Each change rebinds the new filter to the condition view and passes it to applyFilter.
        conditionView.filterChangeListener = { f, _ ->
            conditionView.bindFilter(f, FilterTypeEnum.FACTION_TIME_INTERVAL_LOCATION)
            viewModel.applyFilter(f)
        }

        return filter
    }
}
