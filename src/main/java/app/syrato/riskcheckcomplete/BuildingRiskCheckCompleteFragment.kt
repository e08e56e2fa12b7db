/*
 * Shows a finished risk check for one building. The building comes from a detail model obtained
 * through the activity and is passed to a fragment-level CompleteRiskCheckViewModel. That model
 * turns it into LiveData fields that the layout binding reads. The image list and the status icon
 * are filled from observers, and a debounced button opens the building's detail screen.
 */
package app.syrato.riskcheckcomplete

import android.os.Bundle
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.ActivityUtils
import app.binding.getDrawable
import app.syrato.databinding.BuildingInfoBindingBase
import app.syrato.inspection.CyteRexActionViewModel
import app.syrato.inspection.CyteRexDetailModel
import app.decoration.ListDividerDecoration
import app.mapper.state.BaseBindingFragment
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.SizeUtils
import com.cyvodex.module.syrato.R
import com.cyvodex.module.syrato.place.detail.building.detail.BuildingDetailActivity
import com.cyvodex.module.syrato.place.detail.risk.ImageAdapter
import net.cyvodex.ui.shapeview.ShapeTextView

class BuildingRiskCheckCompleteFragment : BaseBindingFragment<BuildingInfoBindingBase>() {

    companion object {
        fun create(): BuildingRiskCheckCompleteFragment {
            return BuildingRiskCheckCompleteFragment()
        }
    }

    /**
     * Both lazy lookups go through requireActivity(), so they must first be read only while the
     * fragment is attached, as they are inside setupViews.
     */
    private val inspectionViewModel by lazy {
        ActivityUtils.getActivityViewModel(requireActivity(), CyteRexDetailModel::class.java)
    }
    private val riskViewModel by lazy {
        ActivityUtils.getActivityViewModel(requireActivity(), CyteRexActionViewModel::class.java)
    }
    private val completeViewModel by lazy {
        // Obtained with this fragment as owner, so each fragment instance gets its own completion
        // model.
        ActivityUtils.getFragmentViewModel(this, CompleteRiskCheckViewModel::class.java)
    }

    override fun getLayoutId() = R.layout.bs_fragment_building_risk_check_complete

    override fun setupViews(savedInstanceState: Bundle?) {
        // Debouncing guards against repeated taps. If the building or its ID is still null, the
        // tap silently does nothing.
        ClickUtils.applyGlobalDebouncing(arrayOf(requireView().findViewById<ShapeTextView>(R.id.tv_building_info))) {
            val buildingId = inspectionViewModel.cyteRexBuilding.value?.placeBuilding?.placeBuilding_ID
                ?: return@applyGlobalDebouncing
            BuildingDetailActivity.start(requireContext(), buildingId)
        }

        // 图片列表
        requireView().findViewById<RecyclerView>(R.id.rv_images).apply {
            layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            adapter = ImageAdapter()
            addItemDecoration(ListDividerDecoration(0, 0, SizeUtils.dp2px(16f)))
        }
        // 订阅
        completeViewModel.images.observe(viewLifecycleOwner) {
            // The cast relies on the ImageAdapter installed above. Each emission replaces the
            // whole list with a mutable copy of the URIs.
            requireView().findViewById<RecyclerView>(R.id.rv_images)
                .apply {
                    (adapter as ImageAdapter).setNewInstance(it.toMutableList())
                }
        }
        // 状态图标
        riskViewModel.iconRes.observe(viewLifecycleOwner) {
            // A null icon is skipped, leaving whatever drawable was shown before.
            it ?: return@observe
            val imageView = requireView().findViewById<ImageView>(R.id.iv_status)
            imageView.setImageDrawable(getDrawable(it))
        }
        // 绑定
        binding.setViewModel(completeViewModel)
        // 加载
        inspectionViewModel.cyteRexBuilding.observe(viewLifecycleOwner) {
            // Each new building from the activity model resets and reloads the completion model,
            // so every bound text is recomputed whenever that building changes.
            completeViewModel.setBuilding(it)
                .loadData()
        }
    }
}
