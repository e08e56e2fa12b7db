/*
 * Shows one status of batch records in a refreshable list backed by a fragment-scoped
 * BatchListViewModel. The arguments written by newInstance supply the status, keyword and filter,
 * and a load is started here only when a filter is present. Records posted to
 * CyteRexHolder.inspectionCache are merged into the list. Each change of the total count is
 * reported to a parent fragment that implements Callback.
 */
package app.cyterex.batch

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.getColor
import app.binding.getFragmentViewModel
import app.binding.setLoadingEmptyView
import app.firesafety.LoadingView
import app.firesafety.binding.ListBinding
import app.firesafety.navigation.FireSafetyDetailRouter
import app.firesafety.navigation.CyteRexHolder
import app.decoration.ListDividerDecoration
import app.mapper.state.BaseBindingFragment
import com.cyvodex.app.base.model.entity.extend.CyteRexBatchsRaw
import com.cyvodex.app.base.model.virtual.Filter
import com.cyvodex.module.firesafety.R
import com.cyvodex.module.firesafety.place.list.PlaceAdapter
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.blankj.utilcode.util.SizeUtils

class PlaceListFragment : BaseBindingFragment<ListBinding>() {

    /**
     * Lazy, so the view model is obtained on first use in initView and scoped to this fragment.
     */
    val viewModel by lazy { getFragmentViewModel(this, BatchListViewModel::class.java) }

    override fun getLayoutId(): Int = R.layout.fs_fragment_place_page_list

    override fun initView(savedInstanceState: Bundle?) {
        // Registered before any load, so records changed on other screens are merged through
        // updateItem.
        CyteRexHolder.inspectionCache.observe(this) {
            viewModel.updateItem(it)
        }
        // Bundle.getInt returns 0 for a missing key, so the fallback 8 applies only when there are
        // no arguments at all.
        val status = arguments?.getInt("status") ?: 8

        val keyword = arguments?.getString("keyWord")
        val problemType = arguments?.getInt("problem_type") ?: 1
        val filter = arguments?.getParcelable<Filter>("filter")
        val adapter = PlaceAdapter()
        // Tapping the empty or error view retries the load through the view model.
        adapter.setLoadingEmptyView(requireContext(), LoadingView(requireContext())) {
            viewModel.reload()
        }
        adapter.setOnItemClickListener { adapter, view, position ->
            val item = adapter.getItem(position) as CyteRexBatchsRaw
            val placeId = item.place_ID
            placeId?.let {
                // Items without a place_ID are ignored. The detail screen receives the filter time
                // and the tapped record.
                FireSafetyDetailRouter.INSTANCE.openDetail(requireContext(), it, filter?.time, null, 8, item, false)
            }
        }

        requireView().findViewById<RecyclerView>(R.id.recyclerView).also {
            it.layoutManager = LinearLayoutManager(it.context)
            val divider = ListDividerDecoration()
            divider.setTopOffset(SizeUtils.dp2px(10f))
            divider.setTopColor(getColor(R.color.SplitLineBg))
            it.addItemDecoration(divider)
            it.adapter = adapter
        }
        val srl = requireView().findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout)
        viewModel.bindRefreshLayout(this, srl)
        viewModel.bindAdapter(this, adapter)
        // If the parent does not implement Callback, the count is not reported anywhere.
        viewModel.totalCount.observe(this) {
            (parentFragment as? Callback)?.onStatusChanged(status, it)
        }
        stateMapper().bind(viewModel)

        // The keyword is set before applyFilter because applyFilter triggers the reload that reads
        // params.
        if (filter != null) {
            viewModel.setKeyword(keyword)
            viewModel.applyFilter(filter, status, problemType)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    interface Callback {
        fun onStatusChanged(status: Int, totalCount: Int?)
    }

    companion object Factory {
        /**
         * These keys must match the ones read in initView.
         */
        fun newInstance(filter: Filter?, status: Int, problemType: Int, keyWord: String? = null): PlaceListFragment {
            // A null filter or keyWord is still put into the bundle and is read back as null in
            // initView.
            val fragment = PlaceListFragment()
            val args = Bundle()
            args.putParcelable("filter", filter)
            args.putInt("status", status)
            args.putInt("problem_type", problemType)
            args.putString("keyWord", keyWord)
            fragment.arguments = args
            return fragment
        }
    }
}
