/*
 * Lists places for a religion, time and organization code taken from navigation arguments, and
 * opens a place's detail screen on tap. initView puts the adapter and view model into the binding,
 * then builds a Filter bound to the condition view with the faction, time and location type. Only
 * when the fragment is not restored is that filter pushed into the view model and reloaded. Filter
 * changes never navigate; they rebind the condition view and are applied in place.
 */
package com.cyvodex.module.syrato.list.place

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.binding.getFragmentViewModel
import app.binding.setLoadingEmptyView
import app.syrato.databinding.PlaceActivityBaseBinding
import app.place.rank.CyteRexBatchViewModel
import app.place.rank.PlaceRankFragmentArgs
import app.syrato.route.SyraToRouter
import com.cyvodex.app.base.model.virtual.Filter
import com.cyvodex.app.base.model.virtual.FilterTypeEnum
import com.cyvodex.module.syrato.R
import app.mapper.state.BaseBindingFragment

class PlaceRankFragment : BaseBindingFragment<PlaceActivityBaseBinding>() {

    override fun getLayoutId() = R.layout.bs_fragment_place_rank

    /**
     * Supplies time, religion, organizationCode and enableClose.
     */
    private val args: PlaceRankFragmentArgs by navArgs()

    private val viewModel by lazy {
        getFragmentViewModel(CyteRexBatchViewModel::class.java)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.closeButton.run {
            // Hidden unless enableClose is set; the organization ranking always sets it when
            // navigating here.
            visibility = if (args.enableClose) View.VISIBLE else View.GONE
            setOnClickListener {
                //pop back to home from childs
                findNavController().popBackStack(R.id.homeFragment, false)
            }
        }
        binding.setAdapter(createAdapter())
        binding.setPlaceBean(viewModel)
        val filter = buildFilter()
        // On restore, the view model's existing filter and list are kept instead of being reset to
        // the arguments.
        if (!isRestored) {
            viewModel.filter = filter
            viewModel.reload()
        }
    }

    private fun createAdapter(): PlaceAdapter {
        val adapter = PlaceAdapter()
        // Uses the captured adapter, so the item is already typed and needs no cast.
        adapter.setOnItemClickListener { _, view, position ->
            val item = adapter.getItem(position)
            val pid = item.place_ID

            // A null place id is passed as an empty string, and a null time falls back to the
            // current time in milliseconds.
            SyraToRouter.openDetail(requireContext(), pid.orEmpty(), item.time ?: System.currentTimeMillis())
        }
        adapter.setLoadingEmptyView(requireContext(), reloadListener = { viewModel.reload() })
        // Attached after the empty view is configured, before the adapter is returned to the
        // binding.
        viewModel.bindAdapter(this, adapter)
        return adapter
    }

    private fun buildFilter(): Filter {
        val time = args.time
        val religion = args.religion
        return Filter(religion = religion, time = time).apply {
            initOrganizationCode(args.organizationCode)
        }.also { filter ->
            binding.conditionView.run {
                bindFilter(filter, FilterTypeEnum.FACTION_TIME_LOCATION)
                // The sync flag is ignored; the condition view is rebound to newFilter with the
                // same type before the view model applies it.
                filterChangeListener = { newFilter, _ ->
                    bindFilter(newFilter, FilterTypeEnum.FACTION_TIME_LOCATION)
                    viewModel.applyFilter(newFilter)
                }
            }
        }
    }
}
