/*
 * Shows a place's completed inspection: toolbar, place header, horizontal image strip and a list
 * of inspected buildings. Every value comes from the CyteRexViewModel scoped to the hosting
 * activity and is observed with this fragment as lifecycle owner. All wiring happens in onPrepare,
 * which relies on requireView, so it needs the view to exist already. Tapping a building opens
 * BuildRiskActivity only when both its place ID and its batch ID are present.
 */
package app.syrato.place

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.ActivityUtils
import app.binding.bindAdapterData
import app.binding.setOnSingleClickListener
import app.syrato.databinding.PlaceDetailBaseBinding
import app.nav.RouteNavigator
import com.cyvodex.app.base.model.entity.CyteRexBuilding
import com.cyvodex.app.base.view.NiceToolBar
import com.cyvodex.module.syrato.R
import com.cyvodex.module.syrato.place.detail.BuildSafetyItemAdapter
import com.cyvodex.module.syrato.place.detail.SyraToActivity
import com.cyvodex.module.syrato.place.detail.risk.BuildRiskActivity
import com.cyvodex.module.syrato.place.detail.risk.ImageAdapter
import com.blankj.utilcode.util.ConvertUtils
import app.mapper.state.BaseBindingFragment
import app.decoration.ListDividerDecoration
import ui.status.TextStatusView
import net.cyvodex.ui.loadingview.LoadingFrameLayout

class InspectCompleteFragment : BaseBindingFragment<PlaceDetailBaseBinding>() {
    companion object {
        fun create() = InspectCompleteFragment()
    }

    /**
     * Scoped to the hosting activity, so this fragment reads the same instance as anything else
     * that takes it from that activity.
     */
    private val viewModel by lazy {
        ActivityUtils.getActivityViewModel(
            requireActivity(),
            CyteRexViewModel::class.java
        )
    }

    override fun getLayoutId() = R.layout.bs_fragment_building_safety_inspect_complete

    override fun onPrepare(savedInstanceState: Bundle?) {
        val toolbar: NiceToolBar = requireView().findViewById(R.id.toolbar)
        toolbar.setBackClickListener {
            requireActivity().onBackPressed()
        }
        // The menu acts only when the host is SyraToActivity, and with any other host the tap does
        // nothing.
        toolbar.setMenuClickListener {
            (activity as? SyraToActivity)?.run {
                pushFragment()
            }
        }
        // The menu shows only when editable is true and is hidden when it is false or null.
        viewModel.editable.observe(this, Observer {
            if (it == true) {
                toolbar.menuView.visibility = View.VISIBLE
            } else {
                toolbar.menuView.visibility = View.GONE
            }
        })

        val viewPlaceContent: View = requireView().findViewById(R.id.view_place_content)
        viewPlaceContent.setOnSingleClickListener {
            val place = viewModel.place.value
            place?.run {
                // Only places whose hasDetail returns true open the web page, and other taps are
                // ignored.
                if (hasDetail()) {
                    RouteNavigator.openWeb(requireContext(), viewModel.place.value?.webUrl(), null, true)
                }
            }
        }

        val rvImages: RecyclerView = requireView().findViewById(R.id.rv_images)
        rvImages.layoutManager = LinearLayoutManager(rvImages.context, LinearLayoutManager.HORIZONTAL, false)
        rvImages.adapter = ImageAdapter()
        val px16 = ConvertUtils.dp2px(16f)
        rvImages.addItemDecoration(ListDividerDecoration(0, 0, px16))
        // Each emission replaces the adapter's data with a mutable copy of the list instead of
        // merging into it.
        viewModel.imageUris.observe(this, Observer { list ->
            val rv = requireView().findViewById<RecyclerView>(R.id.rv_images)
            val adapter = rv.adapter as ImageAdapter
            adapter.setNewInstance(list.toMutableList())
        })

        val adapter = BuildSafetyItemAdapter()
        // Used as the adapter's empty view. It starts in the loading state, and its status view
        // carries the empty message.
        val loading = LoadingFrameLayout(requireContext()).apply {
            option = TextStatusView(context).apply {
                setEmptyText("暂无隐患点")
            }
            showLoading()
        }
        val rvBuilds: RecyclerView = requireView().findViewById(R.id.recyclerView)
        rvBuilds.isNestedScrollingEnabled = false
        rvBuilds.layoutManager = LinearLayoutManager(rvBuilds.context)
        rvBuilds.addItemDecoration(ListDividerDecoration().apply {
            setLeftInset(ConvertUtils.dp2px(16f))
        })
        adapter.setEmptyView(loading)
        // Nothing happens unless both place_ID and projectInspectionBatch_ID are non-null. The
        // place name comes from the shared view model, not from the item.
        adapter.setOnItemClickListener { baseQuickAdapter, view, i ->
            val item = baseQuickAdapter.getItem(i) as CyteRexBuilding
            val place_ID = item.place?.place_ID
            val projectInspectionBatch_ID = item.projectInspectionBatch?.projectInspectionBatch_ID
            place_ID?.let { placeId ->
                projectInspectionBatch_ID?.let { batchId ->
                    val placeName = viewModel.place.value?.nickname ?: ""
                    BuildRiskActivity.start(
                        requireContext(),
                        placeName,
                        placeId, batchId,
                        item.cyteRexBuilding_ID
                    )
                }
            }
        }
        // Adds a 20dp spacer footer in a posted runnable, so it runs after the current pass of the
        // message queue.
        rvBuilds.post {
            val footerView = View(rvBuilds.context)
            footerView.minimumHeight = ConvertUtils.dp2px(20f)
            adapter.addFooterView(footerView)
        }
        rvBuilds.adapter = adapter
        // Feeds the view model's inspectionBuildings into this adapter with the fragment as
        // lifecycle owner.
        adapter.bindAdapterData(
            this,
            viewModel.inspectionBuildings
        )

        // A null resource is skipped, so the status image keeps its previous drawable.
        viewModel.statusIconRes.observe(this, Observer { res ->
            res?.run {
                val iv: ImageView = requireView().findViewById(R.id.iv_status)
                iv.setImageResource(res)
            }
        })

        // Hands the shared view model to the layout's data binding for the fields bound there.
        binding.setViewModel(viewModel)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
