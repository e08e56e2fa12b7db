/*
 * Sets up the census home screen. init routes taps on three views to navigation actions and builds
 * a ReligionOverviewAdapter whose rows follow viewModel.labels. It hands the adapter and view
 * model to the binding, then creates a Filter tied to the condition view, gives it to the view
 * model and loads sample data. createFilter reads binding.conditionView, so it must run after the
 * binding exists. Later choices in the condition view go through its listener, which refreshes the
 * shown text and calls onFilterSelected.
 */
package net.cyvodex.module.census.home

import android.os.Bundle
import androidx.navigation.fragment.findNavController
import app.mapper.state.BaseBindingFragment
import app.census.binding.ReligionOverviewBinding
import app.binding3.DetailViewModel
import com.cyvodex.app.base.manager.user.UserManager
import com.cyvodex.app.base.model.virtual.Filter
import com.cyvodex.app.base.model.virtual.FilterTypeEnum
import app.binding.BindingUtils
import app.binding.ActivityUtils
import com.blankj.utilcode.util.ClickUtils
import net.cyvodex.module.census.R

class CensusHomeFragment : BaseBindingFragment<ReligionOverviewBinding>() {

    /**
     * Resolved lazily, so the lookup happens on the first access inside init, not when the
     * fragment is constructed.
     */
    private val viewModel: DetailViewModel by lazy { ActivityUtils.getFragmentViewModel(this, DetailViewModel::class.java) }

    override fun getLayoutId(): Int = R.layout.census_fragment_home

    override fun init(savedInstanceState: Bundle?) {

        initTabs()

        val adapter = ReligionOverviewAdapter()
        BindingUtils.bindAdapterData(adapter, this, viewModel.labels)
        binding.setAdapter(adapter)
        binding.setViewModel(viewModel)
        val filter = createFilter()
        // The view model gets the initial filter before loadSampleData runs, so a filter is
        // already set when data loads.
        viewModel.applyFilter(filter)
        viewModel.loadSampleData()
    }

    fun initTabs() {
        // The menu view and both tag views share one debounced handler. The when maps each view to
        // a navigation action id, and any other view returns from the lambda without navigating.
        ClickUtils.applyGlobalDebouncing(arrayOf(
            binding.toolbar.menuView,
            binding.secondTagView, binding.firstTagView
        )) { v ->
            val action = when (v) {
                binding.toolbar.menuView -> R.id.action_to_distributionList
                binding.secondTagView -> R.id.action_to_progressList
                binding.firstTagView -> R.id.action_to_notFinishedList
                else -> return@applyGlobalDebouncing
            }
            findNavController().navigate(action)
        }
    }

    fun createFilter(): Filter {
        val filter = Filter(religion = "全部")
        // start from the current user's organization
        filter.initOrganizationCode(UserManager.getInstance().organizationCode)

        val conditionView = binding.conditionView
        // bind filter into condition view
        conditionView.bindFilter(filter, FilterTypeEnum.FACTION_LOCATION)
        // Only the changed filter is used, both for the shown text and for the view model; the
        // listener's second argument is ignored.
        conditionView.filterChangeListener = { changedFilter, _ ->
            // update condition display name
            conditionView.setText(changedFilter.showName())
            // apply filter
            viewModel.onFilterSelected(changedFilter)
        }
        // init passes this same instance to applyFilter.
        return filter
    }
}
