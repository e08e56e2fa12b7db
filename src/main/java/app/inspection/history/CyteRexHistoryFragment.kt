/*
 * Shows the inspection batch history for one place as a paged list. setupViews builds the adapter
 * and RecyclerView, then hands both the adapter and the SmartRefreshLayout to
 * CyteRexHistoryViewModel, which does the loading. The place filter comes from the fragment
 * arguments that newInstance writes. Tapping a row routes to the batch detail screen.
 */
package app.inspection.history

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.getColor
import app.binding.getFragmentViewModel
import app.binding.setLoadingEmptyView
import app.decoration.ListDividerDecoration
import app.inspection.binding.RecyclerRefreshLayoutBinding
import app.inspection.route.CyteRexRouter
import app.mapper.state.BaseBindingFragment
import com.blankj.utilcode.util.SizeUtils
import com.cyvodex.app.base.model.entity.extend.CyteRexBatchsRaw
import com.cyvodex.module.inspection.R
import com.cyvodex.module.inspection.history.PlaceInspectHistoryAdapter
import com.cyvodex.module.inspection.history.CyteRexHistoryActivity
import com.scwang.smartrefresh.layout.SmartRefreshLayout

class CyteRexHistoryFragment : BaseBindingFragment<RecyclerRefreshLayoutBinding>() {

    /**
     * The view model is created on first access, which happens inside setupViews when the adapter
     * and bindings are set up.
     */
    private val historyViewModel: CyteRexHistoryViewModel by
    lazy { getFragmentViewModel(CyteRexHistoryViewModel::class.java) }

    override fun setupViews(savedInstanceState: Bundle?) {

        val adapter = PlaceInspectHistoryAdapter().apply {
            // The retry action of the loading/empty view calls reload on the view model, so a
            // failed or empty list can be requested again.
            setLoadingEmptyView(context = requireContext()) {
                historyViewModel.reload()
            }
        }

        // When the host activity is not CyteRexHistoryActivity, isFromWeb falls back to
        // false.
        adapter.setOnItemClickListener { quickAdapter, _, position ->
            val batchRaw = quickAdapter.getItem(position) as CyteRexBatchsRaw

            // If the fragment is no longer attached, context is null and the click is ignored.
            context?.let {
                CyteRexRouter.INSTANCE.openDetailFromBatch(it,
                        batchRaw,
                        (activity as? CyteRexHistoryActivity)?.isFromWeb ?: false)
            }
        }

        requireView().findViewById<RecyclerView>(R.id.recyclerView).apply {

            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(activity)
            this.adapter = adapter

            addItemDecoration(ListDividerDecoration(
                    dividerColor = getColor(R.color.inspection_splitLineBg),
                    dividerSize = SizeUtils.dp2px(10f)))
        }

        // The adapter, refresh layout and state holder are bound before filterByPlace runs below,
        // so they are already attached to the view model when the filtered load is requested.
        historyViewModel.run {
            bindAdapter(this@CyteRexHistoryFragment, adapter)
            bindRefreshLayout(this@CyteRexHistoryFragment,
                    requireView().findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout))

            this@CyteRexHistoryFragment.stateHolder.bind(this)
        }

        // Without arguments or a placeID entry, filterByPlace is never called and the place filter
        // on the request stays unset.
        arguments?.getString("placeID")?.let {
            historyViewModel.filterByPlace(it)
        }
    }

    override fun getLayoutId(): Int = R.layout.inspection_fragment_place_inspection_history

    companion object {

        /**
         * Stores the place ID under the same "placeID" key that setupViews reads back.
         */
        fun newInstance(placeID: String): CyteRexHistoryFragment {
            val fragment = CyteRexHistoryFragment()

            val bundle = Bundle()
            bundle.putString("placeID", placeID)

            fragment.arguments = bundle

            return fragment
        }
    }
}
