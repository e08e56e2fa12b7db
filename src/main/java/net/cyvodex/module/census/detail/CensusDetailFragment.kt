/*
 * Shows religion census figures as a list of religion rows bound to the pie chart view model's
 * labels, with the view model also handed to the layout. Setup runs in order: the adapter is built
 * and bound first, then the view model is attached, then self and loadSampleData run, so the list
 * is already listening when data arrives.
 */
package net.cyvodex.module.census.detail

import android.os.Bundle
import androidx.navigation.fragment.findNavController
import app.binding.ActivityUtils
import app.binding.bindData
import app.mapper.state.BaseBindingFragment
import app.census.binding.CensusDetailBinding
import app.census.chart.PieChartViewModel
import net.cyvodex.module.census.R

class CensusDetailFragment : BaseBindingFragment<CensusDetailBinding>() {
    
    private val viewModel by lazy {
        ActivityUtils.getFragmentViewModel(this, PieChartViewModel::class.java)
    }
    
    override fun getLayoutId(): Int {
        return R.layout.census_fragment_detail
    }
    
    override fun initView(savedInstanceState: Bundle?) {
        // Nested scrolling is turned off so the list moves with its scrolling parent rather than
        // scrolling on its own.
        binding.recycler.isNestedScrollingEnabled = false
        binding.setAdapter(ReligionCensusAdapter().apply {
            // Any child click, on any row, opens the entry screen.
            setOnItemChildClickListener { _, _, _ ->
                findNavController().navigate(R.id.action_to_entry)
            }
        }.apply { bindData(this@CensusDetailFragment, viewModel.labels) })
        
        binding.setViewModel(viewModel)
        viewModel.apply {
            self()
            loadSampleData()
        }
    }
}
