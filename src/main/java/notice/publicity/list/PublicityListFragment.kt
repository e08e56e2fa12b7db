/*
 * Shows a refreshable list of places for one organization, whose filter comes first from the
 * fragment's arguments and later from the parent overview fragment's filter LiveData. Setup wires
 * a PublicityAdapter into the RecyclerView, hands the adapter and the SmartRefreshLayout to
 * PublicityListViewModel for binding, then sets the initial filter and starts the first load.
 * Filter changes from the parent go to viewModel.applyFilter, and item taps open
 * CancelInspectionPlaceActivity for the tapped Place.
 */
package notice.publicity.list

import android.os.Bundle
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import app.binding.getFragmentViewModel
import app.binding.setLoadingEmptyView
import app.decoration.ListDividerDecoration
import app.mapper.state.BaseBindingFragment
import app.notice.binding2.RefreshListBinding
import com.cyvodex.app.base.model.entity.Place
import com.cyvodex.app.base.model.virtual.Filter
import com.cyvodex.module.notice.R
import com.cyvodex.module.notice.place.detail.CancelInspectionPlaceActivity
import com.cyvodex.module.notice.publicity.list.PublicityAdapter
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import app.place.adapter.pager.PublicityOverviewFragment

class PublicityListFragment: BaseBindingFragment<RefreshListBinding>() {

    private val viewModel: PublicityListViewModel
            by lazy { getFragmentViewModel(this, PublicityListViewModel::class.java) }

    override fun getLayoutId() = R.layout.notice_fragment_list

    override fun setupViews(savedInstanceState: Bundle?) {
        // Falls back to a default Filter when the fragment was built without newInstance or the
        // argument is missing.
        var filter: Filter = arguments?.getParcelable("filter") ?: Filter()

        // 监听过滤条件的改变
        (parentFragment as? PublicityOverviewFragment)?.overFilter?.observe(viewLifecycleOwner, Observer {
            // Only registered when the parent is a PublicityOverviewFragment; otherwise the filter
            // from the arguments stays in effect.
            viewModel.applyFilter(it)
            filter = it
        })

        val adapter = PublicityAdapter()
        adapter.setOnItemClickListener { baseQuickAdapter, view, position ->
            val place = baseQuickAdapter.getItem(position) as Place
            // Items are cast to Place, so the adapter's data must be Place entities.
            CancelInspectionPlaceActivity.start(requireContext(), place)
        }

        // The retry action of the empty or loading view reloads through the view model.
        adapter.setLoadingEmptyView(requireContext()) { viewModel.reload() }

        // Change animations are turned off so that refreshed rows update in place without an
        // animation.
        requireView().findViewById<RecyclerView>(R.id.recyclerView).apply {
            (itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(activity)
            setAdapter(adapter)
            addItemDecoration(ListDividerDecoration())

            with(viewModel) {
                bindAdapter(this@PublicityListFragment, adapter)
                bindRefreshLayout(this@PublicityListFragment, requireView().findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout))
            }
        }

        binding.setRefreshModel(viewModel)
        // Runs last, after the adapter and refresh layout are bound; setFilter returns the view
        // model, which allows the chained call.
        viewModel.setFilter(filter).reloadDeprecated()
    }

    companion object {

        fun newInstance(filter: Filter): PublicityListFragment {
            return PublicityListFragment().apply {
                Bundle().apply {
                    // The key must match the one read in setupViews.
                    putParcelable("filter", filter)
                    arguments = this
                }
            }
        }

    }

}
