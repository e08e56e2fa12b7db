/*
 * Shows the census progress list. init adds a divider decoration, gives the binding a
 * ProgressAdapter whose data follows viewModel.dataList, and sets the view model. It then builds a
 * Filter starting from the current user's organization code, binds it to the condition view with
 * the FACTION_LOCATION type, applies it and loads sample data. Afterwards, each filter chosen in
 * the condition view updates its displayed name and reaches the view model through
 * onFilterSelected.
 */
package net.cyvodex.module.census.progress

import android.os.Bundle
import app.mapper.state.BaseBindingFragment
import app.census.binding.ProgressBindingBase
import app.core.feature.census.progress.CensusViewModel
import app.decoration.ListDividerDecoration
import com.cyvodex.app.base.manager.user.UserManager
import com.cyvodex.app.base.model.virtual.Filter
import com.cyvodex.app.base.model.virtual.FilterTypeEnum
import app.binding.BindingUtils
import app.binding.ActivityUtils
import net.cyvodex.module.census.R

class CensusProgressListFragment : BaseBindingFragment<ProgressBindingBase>() {

    /**
     * Lazily resolved on first use. createAdapter triggers the lookup by reading
     * viewModel.dataList.
     */
    private val viewModel: CensusViewModel by lazy { ActivityUtils.getFragmentViewModel(this, CensusViewModel::class.java) }

    override fun getLayoutId() = R.layout.census_fragment_progress_list

    override fun init(savedInstanceState: Bundle?) {
        binding.recyclerView.addItemDecoration(ListDividerDecoration())
        binding.setAdapter(createAdapter())
        binding.setViewModel(viewModel)
        // The filter is created after the binding is set up, because createFilter reads
        // binding.conditionView.
        val filter = createFilter()
        viewModel.applyFilter(filter)
        // Called last, after applyFilter, so loading runs with the initial filter already set.
        viewModel.loadSampleData()
    }

    fun createAdapter(): ProgressAdapter {
        val adapter = ProgressAdapter()
        BindingUtils.bindAdapterData(adapter, this, viewModel.dataList)
        return adapter
    }

    fun createFilter(): Filter {
        val filter = Filter(religion = "全部")
        // start from the current user's organization
        filter.initOrganizationCode(UserManager.getInstance().organizationCode)

        val conditionView = binding.conditionView
        // bind filter into condition view
        conditionView.bindFilter(filter, FilterTypeEnum.FACTION_LOCATION)
        // Updates the displayed name, then forwards the changed filter. The listener's second
        // argument is not used.
        conditionView.filterChangeListener = { changedFilter, _ ->
            // update condition display name
            conditionView.setText(changedFilter.showName())
            // apply filter
            viewModel.onFilterSelected(changedFilter)
        }
        return filter
    }
}
