/*
 * Shows a refreshable list of place records for one status value, configured by the arguments that
 * newInstance puts in the bundle. initView forwards every batch cache emission to the view model
 * and gives the adapter a loading/empty view whose retry calls reload. It sets up a vertical
 * RecyclerView with a top divider and binds the refresh layout and the adapter to the view model.
 * Total count changes go to the parent fragment, tagged with this page's status. applyFilter runs
 * only when a filter argument exists.
 */
package app.syrato.ui.pager

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.color
import app.binding.getFragmentViewModel
import app.binding.setLoadingEmptyView
import app.syrato.databinding.BaseRefreshBinding
import app.syrato.route.SyraToRouter
import app.syrato.route.CyteRexCache
import app.decoration.ListDividerDecoration
import app.mapper.state.BaseBindingFragment
import com.blankj.utilcode.util.SizeUtils
import com.cyvodex.app.base.model.entity.extend.CyteRexBatchsRaw
import com.cyvodex.app.base.model.virtual.Filter
import com.cyvodex.module.syrato.R
import com.cyvodex.module.syrato.place.list.PlaceAdapter
import com.scwang.smartrefresh.layout.SmartRefreshLayout

class PlaceListFragment : BaseBindingFragment<BaseRefreshBinding>() {

    private val viewModel by lazy {
        getFragmentViewModel(this, CyteRexBatchViewModel::class.java)
    }

    override fun getLayoutId(): Int = R.layout.bs_fragment_place_list_page

    override fun initView(savedInstanceState: Bundle?) {

        // Observing with viewLifecycleOwner ties this subscription to the view, so it ends when
        // the view is destroyed rather than when the fragment is.
        CyteRexCache.batchCache.observe(viewLifecycleOwner) {
            viewModel.updateItem(it)
        }

        // If arguments exist but lack "status", getInt returns 0, not 8. So the fallback of 8
        // applies only when arguments itself is null.
        val status: Int = arguments?.getInt("status") ?: 8
        val keyWord = arguments?.getString("keyWord")
        val filter: Filter? = arguments?.getParcelable("filter")

        val listAdapter = PlaceAdapter()
        listAdapter.setLoadingEmptyView(requireContext()) {
            viewModel.reload()
        }

        listAdapter.setOnItemClickListener { adapter, view, position ->
            val item = adapter.getItem(position) as CyteRexBatchsRaw
            // Items without a place_ID ignore the click. A missing time is replaced by the current
            // time in milliseconds.
            item.place_ID?.let {
                SyraToRouter.openDetail(requireContext(), it, item.time ?: System.currentTimeMillis())
            }
        }

        requireView().findViewById<RecyclerView>(R.id.recyclerView).run {
            layoutManager = LinearLayoutManager(context)
            addItemDecoration(
                ListDividerDecoration().apply {
                    topOffset = SizeUtils.dp2px(10f)
                    topColor = R.color.SplitLineBg.color
                }
            )
            adapter = listAdapter
        }

        viewModel.run {
            bindRefreshLayout(
                this@PlaceListFragment,
                requireView().findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout)
            )
            bindAdapter(this@PlaceListFragment, listAdapter)
            // The parent is looked up on each emission, so a parent that does not implement
            // OnCountChangedListener just drops the count.
            totalCount.observe(this@PlaceListFragment) {
                val listener = parentFragment as? OnCountChangedListener
                    ?: return@observe
                listener.onCountChanged(status, it)
            }
        }

        viewNavigation.registerNavigation(viewModel)

        // The keyword is set before applyFilter is called. Without a filter argument, neither call
        // happens.
        filter?.let {
            viewModel.setKeyword(keyWord)
            viewModel.applyFilter(it, status, 2)
        }
    }

    interface OnCountChangedListener {
        fun onCountChanged(status: Int, totalCount: Int?)
    }

    companion object {
        /**
         * These bundle keys must match the ones read in initView. A null keyWord is stored as a
         * null string.
         */
        fun newInstance(
            filter: Filter,
            status: Int,
            keyWord: String? = null
        ): PlaceListFragment {
            return PlaceListFragment().apply {
                arguments = Bundle().apply {
                    putParcelable("filter", filter)
                    putInt("status", status)
                    putString("keyWord", keyWord)
                }
            }
        }
    }
}
