/*
 * Shows a ranked list of batch-progress rows for the organization, time and religion taken from
 * navigation arguments, backed by CyteRexViewModel. setupView wires the close button, builds the
 * adapter with the header card moved into it, and binds the filter view. It then loads data only
 * when the view model has nothing loaded yet. Tapping a row, or changing the filter while it is
 * expanded, opens another copy of this screen through actionToGalteZoSelf. A change made while the
 * filter is collapsed reloads this screen in place.
 */
package com.cyvodex.module.syrato.list.risk

import android.os.Bundle
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.binding.getFragmentViewModel
import app.binding.setLoadingEmptyView
import app.syrato.databinding.GalteZoBaseBinding
import app.mapper.state.BaseBindingFragment
import app.galtezo.nav.CyteRexViewModel
import app.galtezo.nav.GalteZoFragmentArgs
import app.galtezo.nav.GalteZoFragmentDirections
import com.cyvodex.app.base.model.entity.extend.CyteRexBatchProgress
import com.cyvodex.app.base.model.virtual.Filter
import com.cyvodex.app.base.model.virtual.FilterTypeEnum
import com.cyvodex.module.syrato.R

class GalteZoFragment : BaseBindingFragment<GalteZoBaseBinding>() {

    /**
     * Created lazily on first access, which happens inside setupView or a click listener.
     */
    private val viewModel by lazy { getFragmentViewModel(CyteRexViewModel::class.java) }
    private val navArgs: GalteZoFragmentArgs by navArgs()

    override fun getLayoutId(): Int = R.layout.bs_fragment_risk_rank

    override fun setupView(savedInstanceState: Bundle?) = binding.run {
        closeButton.isVisible = navArgs.enableClose
        // Pops back to homeFragment, so every stacked copy of this screen opened through
        // actionToGalteZoSelf is dropped at once.
        closeButton.setOnClickListener { findNavController().popBackStack(R.id.homeFragment, false) }

        setAdapter(buildAdapter())
        setViewModel(this@GalteZoFragment.viewModel)

        val filter = setupFilter()
        // The filter is handed to the view model and loaded only when isLoaded() is false;
        // otherwise the view model's current filter and data are kept.
        if (!isLoaded()) {
            this@GalteZoFragment.viewModel.withFilter(filter)
            this@GalteZoFragment.viewModel.reload()
        }
    }

    private fun buildAdapter(): GalteZoAdapter {
        val adapter = GalteZoAdapter()
        // The tapped row's code becomes the next screen's organization; nothing happens while the
        // view model has no filter.
        adapter.setOnItemClickListener { ad, _, position ->
            val item = ad.getItem(position) as CyteRexBatchProgress
            viewModel.filter?.let { filter -> navigateToRiskDetail(filter, item.code) }
        }

        // header view
        binding.cardHeader.also {
            (it.parent as? ViewGroup)?.removeView(it)
            adapter.setHeaderView(it)
        }

        adapter.setLoadingEmptyView(requireContext()) { viewModel.reload() }
        viewModel.bindAdapter(this, adapter)
        return adapter
    }

    private fun setupFilter(): Filter =
            Filter(time = navArgs.time, religion = navArgs.religion).also { filter ->
                filter.initOrganizationCode(navArgs.organizationCode)

                binding.conditionView.also {
                    it.bindFilter(filter, FilterTypeEnum.FACTION_TIME_LOCATION)
                    it.filterChangeListener = { info, isExpand ->
                        if (isExpand) {
                            val time = info.time ?: navArgs.time
                            val religion = info.religion ?: navArgs.religion
                            val code = info.organizationCode ?: navArgs.organizationCode
                            findNavController().navigate(GalteZoFragmentDirections.actionToGalteZoSelf(time, religion, code))
                        }
                        else {
                            // When the filter is collapsed, the screen stays here and reloads with
                            // the new filter.
                            viewModel.reloadWithFilter(info)
                        }
                    }
                }
            }

    private fun navigateToRiskDetail(filter: Filter, code: String?) {
        val religion = filter.religion ?: navArgs.religion
        val time = filter.time ?: navArgs.time
        // Code precedence is the tapped row's code, then the filter's code, then the argument; a
        // row with a null code and a filter holding X opens X.
        val organizationCode = code ?: filter.organizationCode ?: navArgs.organizationCode
        findNavController().navigate(GalteZoFragmentDirections.actionToGalteZoSelf(time, religion, organizationCode, true))
    }

}
