/*
 * Shows the recheck result of a building without editing: photos in a horizontal list, a pass or
 * fail badge, and bound text fields. The fragment observes the activity-scoped building, so each
 * change re-runs `setBuilding` and `loadData` on its own view model. The view model's LiveData
 * then drive the list, the colors and the data binding.
 */
package place.risk.recheck

import android.os.Bundle
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.syrato.databinding.RecheckItemBaseBinding
import app.syrato.inspection.CyteRexDetailModel
import app.binding.ActivityUtils
import app.binding.getColor
import app.decoration.ListDividerDecoration
import app.mapper.state.BaseBindingFragment
import com.cyvodex.module.syrato.place.detail.risk.ImageAdapter
import com.cyvodex.module.syrato.R
import com.blankj.utilcode.util.SizeUtils
import net.cyvodex.ui.shapeview.ShapeTextView
import ui.selector.StateDrawableBuilder

/**
 * Describe:查看复核信息fragment
 *
 */
class RecheckCompleteFragment : BaseBindingFragment<RecheckItemBaseBinding>() {

    override fun getLayoutId() = R.layout.bs_fragment_building_risk_recheck_complete

    private val sharedModel: CyteRexDetailModel by lazy {
        ActivityUtils.getActivityViewModel(requireActivity(), CyteRexDetailModel::class.java)
    }

    private val viewModel: RecheckViewModel by lazy { ActivityUtils.getFragmentViewModel(this, RecheckViewModel::class.java) }

    override fun initView(savedInstanceState: Bundle?) {
        // The list scrolls horizontally. The decoration gets 16dp converted to pixels as its third
        // argument.
        requireView().findViewById<RecyclerView>(R.id.rv_images).apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            adapter = ImageAdapter()
            addItemDecoration(ListDividerDecoration(0, 0, SizeUtils.dp2px(16f)))
        }
        // The cast depends on the `ImageAdapter` installed just above. Each emission replaces the
        // whole list with a mutable copy.
        viewModel.imagesLiveData.observe(this) { images ->
            (requireView().findViewById<RecyclerView>(R.id.rv_images).adapter as ImageAdapter)
                .setNewInstance(images.toMutableList())
        }
        viewModel.passedLiveData.observe(this) { passed ->
            val color = getColor(if (passed == true) R.color.green_00C145 else R.color.red_FF4C52)
            requireView().findViewById<ShapeTextView>(R.id.num).background =
                StateDrawableBuilder().apply {
                    setEnabledColor(color)
                    setCornerRadius(SizeUtils.dp2px(10f))
                }.createDrawable()
            requireView().findViewById<TextView>(R.id.tv_recheck_label).setTextColor(color)
        }
        binding.setItemBean(viewModel)
        // The fragment observes here, instead of reading the value once, so a later update to the
        // shared building refreshes this screen.
        sharedModel.cyteRexBuilding.observe(this) { model ->
            viewModel.setBuilding(model).loadData()
        }
    }

    companion object {
        fun newInstance(): RecheckCompleteFragment {
            return RecheckCompleteFragment()
        }
    }
}
