/*
 * Lists village distribution rows for a filter chosen in a condition view. initView wires the
 * toolbar menu, the divider, the adapter and the view model. It then builds a filter and applies
 * it before loading sample data, so the first load uses that filter. Later picks in the condition
 * view reach the view model through onFilterSelected.
 */
package net.cyvodex.module.census.distribute

import android.os.Bundle
import androidx.navigation.fragment.findNavController
import app.binding.ActivityUtils
import app.binding.bindData
import app.binding.setLoadingEmptyView
import com.cyvodex.app.base.manager.user.UserManager
import com.cyvodex.app.base.model.virtual.Filter
import com.cyvodex.app.base.model.virtual.FilterTypeEnum
import app.mapper.state.BaseBindingFragment
import app.census.binding.CensusDistributeBinding
import app.census.filter.CensusFilterViewModel
import app.decoration.ListDividerDecoration
import net.cyvodex.module.census.R

class CensusDistributionFragment : BaseBindingFragment<CensusDistributeBinding>() {
    
    private val viewModel by lazy {
        ActivityUtils.getFragmentViewModel(this, CensusFilterViewModel::class.java)
    }
    
    override fun getLayoutId(): Int {
        return R.layout.census_fragment_distribute_list
    }
    
    override fun initView(savedInstanceState: Bundle?) {
        binding.toolbar.setMenuClickListener {
            findNavController().navigate(R.id.action_to_censusHome)
        }
        binding.list.addItemDecoration(ListDividerDecoration())
        binding.setAdapter(createFragment())
        binding.setViewModel(viewModel)
    
        val createFilter = createFilter()
        viewModel.applyFilter(createFilter)
        viewModel.loadSampleData()
    }
    
    private fun createFragment(): DistributionAdapter {
        return DistributionAdapter()
            .apply {
                // Every row tap goes to the same destination, whichever row was tapped.
                setOnItemClickListener { _, _, _ -> findNavController().navigate(R.id.action_to_self) }
                // The retry on the loading or empty view reloads sample data through the same view
                // model.
                setLoadingEmptyView(requireContext()) { viewModel.loadSampleData() }
            }.apply { bindData(this@CensusDistributionFragment, viewModel.villageLabels) }
    }
    
    private fun createFilter(): Filter {
        // The starting filter covers all religions and is scoped to the current session's
        // organization code. The condition view is bound to this filter before it is returned.
        return Filter(religion = "全部").apply { initOrganizationCode(UserManager.session().organizationCode) }.also { filter ->
            binding.conditionView.apply {
                bindFilter(filter, FilterTypeEnum.FACTION_LOCATION)
                // Show the picked condition and reload with the picked filter
                filterChangeListener = { changed, _ ->
                    setText(changed.showName())
                    viewModel.onFilterSelected(changed)
                }
            }
        }
    }
}
