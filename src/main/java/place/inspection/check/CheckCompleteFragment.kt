/*
 * Shows a read-only summary of a submitted check for a CyteRexItem passed in the arguments.
 * onPrepare builds a horizontal image list, observes CheckCompleteViewModel.images into its
 * ImageAdapter and binds the view model to the layout. Only then does it hand the item over and
 * populate, so the observer and binding exist before any LiveData value is written.
 */
package place.inspection.check

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.getFragmentViewModel
import app.firesafety.binding.RectifyBaseBinding
import com.cyvodex.app.base.model.entity.CyteRexItem
import com.cyvodex.module.firesafety.R
import com.cyvodex.module.firesafety.place.detail.inspection.ImageAdapter
import com.blankj.utilcode.util.SizeUtils
import app.mapper.state.BaseBindingFragment
import app.decoration.ListDividerDecoration

class CheckCompleteFragment : BaseBindingFragment<RectifyBaseBinding>() {

    companion object {

        /**
         * The key must match the one onPrepare reads with requireArguments.
         */
        fun newInstance(cyteRexItem: CyteRexItem): CheckCompleteFragment {
            val stageOneCheckCompleteFragment = CheckCompleteFragment()
            val data = Bundle()
            data.putParcelable("cyteRexItem", cyteRexItem)
            stageOneCheckCompleteFragment.arguments = data
            return stageOneCheckCompleteFragment
        }
    }


    val viewModel: CheckCompleteViewModel by lazy {
        getFragmentViewModel(this, CheckCompleteViewModel::class.java)
    }

    override fun getLayoutId(): Int {
        return R.layout.fs_fragment_check_complete
    }

    /**
     * requireArguments throws if no Bundle was attached at all; only a missing key is covered by
     * the fallback.
     */
    override fun onPrepare(savedInstanceState: Bundle?) {
        // A missing argument falls back to an empty CyteRexItem, so populate below still
        // has an item to read.
        val cyteRexItem = requireArguments().getParcelable<CyteRexItem>("cyteRexItem") ?: CyteRexItem()
        requireView().findViewById<RecyclerView>(R.id.rv_images).apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            adapter = ImageAdapter()
            // The 16dp value is converted to pixels for the current screen density.
            addItemDecoration(ListDividerDecoration(0, 0, SizeUtils.dp2px(16.0f)))
        }
        // Each emission replaces the adapter's whole list with a new mutable copy made by
        // toMutableList.
        viewModel.images.observe(this) {
            (requireView().findViewById<RecyclerView>(R.id.rv_images).adapter as ImageAdapter).setNewInstance(it.toMutableList())
        }
        getBinding().setViewModel(viewModel)
        // setInspectionItem returns the view model so populate can be chained; populate must run
        // after it, or the lateinit item is unset.
        viewModel.setInspectionItem(cyteRexItem).populate()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
