/*
 * Entry screen for the building inspection flow, hosted by SyraToActivity. It shares the
 * activity-scoped CyteRexViewModel with the host, so the place data and detail state it reads are
 * the host's. The inspect button asks the host to push the next fragment, and the place row opens
 * the place's web page.
 */
package app.syrato.place

import android.graphics.Color
import android.os.Bundle
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding.getActivityViewModel
import app.binding.setOnSingleClickListener
import app.syrato.databinding.ItemStatBinding
import app.mapper.state.BaseBindingFragment
import app.nav.RouteNavigator
import com.cyvodex.app.base.ui.EasyToolbar
import com.cyvodex.module.syrato.R
import com.cyvodex.module.syrato.place.detail.SyraToActivity
import net.cyvodex.ui.shapeview.ShapeTextView

class WaitInspectFragment : BaseBindingFragment<ItemStatBinding>() {
    override fun getLayoutId(): Int = R.layout.bs_fragment_wait_inspect

    companion object {
        fun newInstance() = WaitInspectFragment()
    }

    /**
     * Scoped to the activity, so every fragment of the host sees the same instance.
     */
    private val viewModel: CyteRexViewModel by lazy {
        getActivityViewModel(requireActivity(), CyteRexViewModel::class.java)
    }

    override fun initView(bundle: Bundle?) {
        val toolbar = requireView().findViewById<EasyToolbar>(R.id.toolbar)
        // Transparent so the page background shows through the toolbar.
        toolbar.setBackgroundColor(Color.TRANSPARENT)
        toolbar.setTitle("建筑大检查")
        toolbar.setupLeftIcon {
            it.setImageResource(R.drawable.inb_ic_arrow_left)
            it.setOnClickListener {
                activity?.onBackPressed()
            }
        }

        requireView().findViewById<ShapeTextView>(R.id.tv_turn_to_inspect).setOnSingleClickListener {
            // Assumes the host is SyraToActivity; under any other host this cast throws
            // ClassCastException.
            var activity = requireActivity() as SyraToActivity
            activity.pushFragment()
        }

        // The place page only opens once its details are available
        requireView().findViewById<ConstraintLayout>(R.id.cl_place).setOnSingleClickListener {
            if (viewModel.hasDetail.value == true) {
                // The URL may still be null if place has no value; it is passed on as is.
                RouteNavigator.openWeb(requireContext(), viewModel.place.value?.webUrl(), null, true)
            }
        }

        // Binds the stats layout to the shared view model.
        binding.setStatModel(viewModel)
    }
}
