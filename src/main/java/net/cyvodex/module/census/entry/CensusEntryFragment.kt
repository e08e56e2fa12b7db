/*
 * Shows statistics by attaching the statistics view model to the binding first. It then calls self
 * and reset on the model in that order, so the layout is already bound when the model's state is
 * reset.
 */
package net.cyvodex.module.census.entry

import android.os.Bundle
import app.binding.ActivityUtils
import app.mapper.state.BaseBindingFragment
import app.census.binding.CensusBaseBinding
import app.census.statistics.StatisticsViewModel
import net.cyvodex.module.census.R

class CensusEntryFragment : BaseBindingFragment<CensusBaseBinding>() {
    
    private val viewModel by lazy {
        ActivityUtils.getFragmentViewModel(this, StatisticsViewModel::class.java)
    }
    
    override fun getLayoutId(): Int {
        return R.layout.census_fragment_entry
    }
    
    override fun initView(savedInstanceState: Bundle?) {
        binding.setViewModel(viewModel)
        viewModel.apply {
            self()
            reset()
        }
    }
}
