/*
 * Shows a finished recheck read-only. It reads the item from its arguments and hands it to
 * RecheckSummaryViewModel, lists the recheck images in a horizontal strip, and colours the result
 * badge and label by pass or fail. Observers and binding are set up before load runs.
 */
package app.firesafety.recheck.ui

import android.os.Bundle
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cyvodex.app.base.model.entity.CyteRexItem
import com.cyvodex.module.firesafety.R
import com.cyvodex.module.firesafety.place.detail.inspection.ImageAdapter
import net.cyvodex.ui.shapeview.ShapeTextView
import app.binding.getColor
import app.binding.getFragmentViewModel
import app.firesafety.binding.StatisticsListBinding
import app.decoration.ListDividerDecoration
import app.mapper.state.BaseBindingFragment
import com.blankj.utilcode.util.SizeUtils
import ui.selector.StateDrawableBuilder

class RecheckCompleteFragment : BaseBindingFragment<StatisticsListBinding>() {
    companion object {
        /**
         * Stores the item under the key that initView reads back; a fragment built without it
         * shows an empty item.
         */
        fun newInstance(cyteRexItem: CyteRexItem): RecheckCompleteFragment {
            val arg = Bundle().apply {
                putParcelable("cyteRexItem", cyteRexItem)
            }
            return RecheckCompleteFragment().apply {
                arguments = arg
            }
        }
    }

    val viewModel by lazy {
        getFragmentViewModel(this, RecheckSummaryViewModel::class.java)
    }

    override fun layoutId(): Int = R.layout.fs_fragment_recheck_complete

    override fun initView(savedInstanceState: Bundle?) {
        val item = requireArguments().getParcelable<CyteRexItem>("cyteRexItem")
            ?: CyteRexItem()

        val rvImages = requireView().findViewById<RecyclerView>(R.id.rv_images)
        // Images scroll sideways and are spaced by the divider decoration.
        rvImages.layoutManager = LinearLayoutManager(
            rvImages.context,
            LinearLayoutManager.HORIZONTAL,
            false
        )
        rvImages.adapter = ImageAdapter()
        rvImages.addItemDecoration(
            ListDividerDecoration(
                0,
                0,
                SizeUtils.dp2px(16f)
            )
        )
        // Each emission replaces the adapter's data with a mutable copy of the list.
        viewModel.imageUris.observe(this) {
            val rvImages = requireView().findViewById<RecyclerView>(R.id.rv_images)
            (rvImages.adapter as ImageAdapter).setNewInstance(
                it.toMutableList()
            )
        }

        viewModel.passed.observe(this) {
            // True gives green and false red; the colour fills a 10dp-rounded background on num
            // and tints the label text.
            val bgColor = if (it) getColor(R.color.green_00C145) else getColor(R.color.red_FF4C52)
            val num = requireView().findViewById<ShapeTextView>(R.id.num)
            val selectColor = StateDrawableBuilder().apply {
                setEnabledColor(bgColor)
                setCornerRadius(SizeUtils.dp2px(10f).toFloat())
            }.createDrawable()
            num.background = selectColor
            val tvRecheckLabel = requireView().findViewById<TextView>(R.id.tv_recheck_label)
            tvRecheckLabel.setTextColor(bgColor)
        }

        binding.setViewModel(viewModel)
        stateMapper.bind(viewModel)
        // setInspectionItem must come first because load reads the lateinit item and would throw
        // if it were unset.
        viewModel.setInspectionItem(item).load()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
