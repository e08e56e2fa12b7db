/*
 * Shows a finished reorganization read-only: a horizontal strip of photos plus text fields bound
 * through RiskContentBinding. initView reads the item argument, falling back to an empty
 * CyteRexItem. It then sets up the list, observes images, binds the view model and calls loadData
 * last. By then the adapter exists, so the observer's cast to ImageAdapter has something to cast.
 */
package app.firesafety.place.detail.reorganize.complete

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.getFragmentViewModel
import app.decoration.ListDividerDecoration
import app.firesafety.binding.RiskContentBinding
import app.mapper.state.BaseBindingFragment
import com.blankj.utilcode.util.SizeUtils
import com.cyvodex.app.base.model.entity.CyteRexItem
import com.cyvodex.module.firesafety.R
import com.cyvodex.module.firesafety.place.detail.inspection.ImageAdapter

class ReorganizeCompleteFragment: BaseBindingFragment<RiskContentBinding>() {

    val viewModel: ReorganizeCompleteViewModel by lazy {
        getFragmentViewModel(this, ReorganizeCompleteViewModel::class.java)
    }

    override fun getLayoutId(): Int
        = R.layout.fs_fragment_reorganize_complete

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun initView(savedInstanceState: Bundle?) {
        val item =
            requireArguments().getParcelable<CyteRexItem>(PARAM_ITEM) ?: CyteRexItem()
        requireView().findViewById<RecyclerView>(R.id.rv_images).run {
            // A horizontal LinearLayoutManager, not reversed. The decoration is given a 16dp value
            // converted to pixels.
            layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            adapter = ImageAdapter()
            addItemDecoration(
                ListDividerDecoration(0, 0, SizeUtils.dp2px(16f))
            )
        }
        // Tied to viewLifecycleOwner, so updates stop once the view is destroyed. Each emission
        // replaces the adapter's data with a mutable copy of the list.
        viewModel.images.observe(viewLifecycleOwner) {
            requireView().findViewById<RecyclerView>(R.id.rv_images)
                .run { adapter as ImageAdapter }
                .setNewInstance(it.toMutableList())
        }
        binding.setItem(viewModel)
        stateMapper().bind(viewModel)
        // setInspectionItem returns the view model, which lets loadData be chained. Calling it
        // first is required.
        viewModel.setInspectionItem(item).loadData()
    }

    companion object {
        private const val PARAM_ITEM = "cyteRexItem"
        fun newInstance(item: CyteRexItem) = ReorganizeCompleteFragment().apply {
            arguments = Bundle().also { args ->
                args.putParcelable(PARAM_ITEM, item)
            }
        }
    }
}
