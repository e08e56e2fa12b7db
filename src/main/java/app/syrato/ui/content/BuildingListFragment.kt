/*
 * Shows the buildings of one place in a refreshable list and lets the user pick, edit or add one.
 * initViews reads the place ID, the current building ID and the already selected IDs from the
 * arguments built by newInstance. It then wires the toolbar, the empty view and the adapter
 * callbacks, hands the adapter and refresh layout to BuildingListViewModel, and calls setPlaceId
 * last. Saved and loaded events from BuildingEditViewModel are fed into the view model, so the
 * list follows edits without a reload. A tap publishes the building through the shared
 * selectedBuilding and leaves the screen after 500 ms.
 */
package app.syrato.ui.content

import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cyvodex.app.base.model.entity.PlaceBuilding
import com.cyvodex.app.base.ui.EasyToolbar
import com.cyvodex.module.syrato.R
import com.cyvodex.module.syrato.place.detail.building.detail.BuildingDetailActivity
import com.cyvodex.module.syrato.place.detail.building.list.BuildingAdapter
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import app.binding.ActivityUtils
import app.binding.tintImageView
import app.syrato.databinding.RefreshListBinding
import app.building.edit.BuildingEditViewModel
import app.livedata.SkipFirstLiveData
import app.mapper.state.BaseBindingFragment
import com.blankj.utilcode.util.ConvertUtils
import net.cyvodex.ui.loadingview.LoadingFrameLayout

class BuildingListFragment : BaseBindingFragment<RefreshListBinding>() {

    val viewModel: BuildingListViewModel by lazy {
        ActivityUtils.getFragmentViewModel(
            this, BuildingListViewModel::class.java
        )
    }

    // Closes the list shortly after a building has been picked
    val backPressRunnable = Runnable { requireActivity().onBackPressed() }

    override fun getLayoutId() = R.layout.bs_fragment_list_with_bar

    override fun initViews(savedInstanceState: Bundle?) {
        // A missing placeID becomes an empty string. A missing buildingID stays null, and a
        // missing buildingIDS becomes an empty array; both are passed to BuildingAdapter as they
        // are.
        val placeId = arguments?.getString("placeID") ?: ""
        val buildingID = arguments?.getString("buildingID")
        val buildingIDS = arguments?.getStringArray("buildingIDS") ?: emptyArray()
        // Both observers are tied to this fragment's lifecycle. A saved building goes to the top
        // of the list, or replaces the entry with the same placeBuilding_ID. Each loadedEvents
        // value removes the matching entry.
        BuildingEditViewModel.savedEvents.observe(this) {
            viewModel.addOrUpdateBuilding(it)
        }
        BuildingEditViewModel.loadedEvents.observe(this) {
            viewModel.removeBuilding(it)
        }
        requireView().findViewById<EasyToolbar>(R.id.toolbar).apply {
            title = "主体建筑列表"
            addLeftButton {
                it.setImageResource(R.drawable.inb_ic_arrow_left)
                it.setOnClickListener {
                    activity?.onBackPressed()
                }
            }
            addRightButton {
                it.setImageResource(R.drawable.inb_ic_building_add)
                tintImageView(it, Color.WHITE)
                it.setOnClickListener {
                    (activity as? BuildingDetailActivity)?.showFragment(true, placeId)
                }
                // The add button is visible only while hasData is true; false or null hides it
                // through VisibilityObserver.
                viewModel.hasData.observe(this@BuildingListFragment, VisibilityObserver(it))
            }
        }
        // Only pull-to-refresh stays enabled, because loadData fetches the whole list in one
        // request.
        requireView().findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout).setEnableLoadMore(false)
        val recyclerView = requireView().findViewById<RecyclerView>(R.id.recyclerView)
        recyclerView.setLayoutManager(LinearLayoutManager(recyclerView.context))
        val adapter = BuildingAdapter(buildingID, buildingIDS)

        // The loading frame becomes the adapter's empty view. Its empty action opens the add form,
        // and its retry action calls reload on the view model.
        LoadingFrameLayout(requireContext()).apply {
            option = BuildingContentEmptyHolder(requireContext()).apply {
                emptyListener = { (activity as? BuildingDetailActivity)?.showFragment(true, placeId) }
                retryListener = { viewModel.reload() }
            }
            adapter.setEmptyView(this)
        }
        // The value is set first, then the back press is posted 500 ms later on the root view.
        adapter.itemClickListener = {
            selectedBuilding.value = it
            recyclerView.rootView.postDelayed(backPressRunnable, 500)
        }
        adapter.setOnItemChildClickListener { _, _, position ->
            var building: PlaceBuilding = adapter.getItem(position)
            // For the currently selected row, a clone with status 8 is sent instead, so the
            // adapter's own item is not changed. If the clone is not a PlaceBuilding, the original
            // item is used.
            if (building.placeBuilding_ID == adapter.mSelectId) {
                building = (building.clone() as? PlaceBuilding)?.apply { status = 8 } ?: building
            }
            (activity as? BuildingDetailActivity)?.showFragment(false, placeId, building)
        }
        // The 20 dp spacer footer is added in a posted block, so it runs on a later main-thread
        // message rather than during initViews.
        recyclerView.post {
            val view = View(recyclerView.context)
            view.minimumHeight = ConvertUtils.dp2px(20f)
            adapter.addFooterView(view)
        }
        recyclerView.adapter = adapter
        val buildingAdapter = (recyclerView.adapter as BuildingAdapter)
        viewModel.bindAdapter(this, buildingAdapter)
        val smartRefreshLayout = requireView().findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout)
        viewModel.bindRefreshLayout(this, smartRefreshLayout)
        getBinding().setViewModel(viewModel)
        // setPlaceId runs only after the adapter, the refresh layout and the binding are attached
        // to the view model.
        viewModel.setPlaceId(placeId)
    }

    override fun onStop() {
        requireView().removeCallbacks(backPressRunnable)
        super.onStop()
    }

    companion object {
        /**
         * It lives in the companion object, so every instance of this fragment and any observer
         * elsewhere share the same selection.
         */
        val selectedBuilding = SkipFirstLiveData<PlaceBuilding>()
        /**
         * Null arguments are stored as null in the Bundle, and initViews replaces them with its
         * defaults.
         */
        fun newInstance(
            placeID: String?,
            buildingID: String?,
            selectedBuildingIDS: Array<String>?
        ): BuildingListFragment {
            return BuildingListFragment().apply {
                arguments = Bundle().apply {
                    putString("placeID", placeID)
                    putString("buildingID", buildingID)
                    putStringArray("buildingIDS", selectedBuildingIDS)
                }
            }
        }
    }
}
