/*
 * Shows one status tab of a paged list of batch items in a RecyclerView, backed by
 * CyteRexBatchListViewModel as the presenter. newInstance stores the filter, status, problem type
 * and keyword in the arguments, and initView reads them back to build the adapter and start
 * loading. Updates from the shared CyteRexCache and CyteRexHolder caches go into the presenter
 * while the view exists. The total count goes to the host activity, and a tapped item opens a
 * detail screen chosen by the problem type.
 */
package app.inspection.batch.list

import android.os.Bundle
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.ActivityUtils
import app.binding.getColor
import app.binding.setLoadingEmptyView
import app.syrato.route.SyraToRouter
import app.syrato.route.CyteRexCache
import app.firesafety.navigation.FireSafetyDetailRouter
import app.firesafety.navigation.CyteRexHolder
import app.inspection.binding.InspectionRiskView
import com.cyvodex.app.base.model.entity.extend.CyteRexBatchsRaw
import com.cyvodex.app.base.model.virtual.Filter
import com.cyvodex.module.inspection.R
import com.cyvodex.module.inspection.list.risk.InspectionPlaceSafelyRiskAdapter
import com.blankj.utilcode.util.SizeUtils
import app.mapper.state.BaseBindingFragment
import app.decoration.ListDividerDecoration

class InspectionRiskListFragment : BaseBindingFragment<InspectionRiskView>() {

    /**
     * The presenter is created on first access, scoped to this fragment, so the first call in
     * initView creates it.
     */
    private val presenterLazy = lazy {
        ActivityUtils.getFragmentViewModel(
            this,
            CyteRexBatchListViewModel::class.java
        )
    }
    val presenter get() = presenterLazy.value

    /**
     * The host activity implements this to learn the total count for a given status tab; total may
     * be null when the count is unknown.
     */
    interface OnStatusChangedListener {
        fun onStatusChanged(status: Int, total: Int?)
    }


    companion object {
        /**
         * The Bundle keys written here must match the keys initView reads; keyWord defaults to
         * null when omitted.
         */
        fun newInstance(
                filter: Filter?, status: Int,problemType:Int,keyWord:String?=null
        ): InspectionRiskListFragment {
            val fragment = InspectionRiskListFragment()
            val args = Bundle()
            args.putParcelable("filter", filter)
            args.putInt("status", status)
            args.putInt("problem_type",problemType)
            args.putString("keyWord",keyWord)
            fragment.arguments = args
            return fragment
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.inspection_fragment_inspection_risk_list
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Both observers use viewLifecycleOwner, so cache pushes stop reaching the presenter once
        // the view is destroyed.
        CyteRexCache.batchCache.observe(viewLifecycleOwner, Observer {
            presenter.updateItem(it)
        })
        CyteRexHolder.inspectionCache.observe(viewLifecycleOwner, Observer {
            presenter.refreshItemStatus(it)
        })

        // These fallbacks apply only when arguments is null; otherwise getInt returns 0 for a
        // missing key, so a bundle without "status" yields 0, not 8.
        val status = arguments?.getInt("status") ?: 8
        val keyWord = arguments?.getString("keyWord")
        val problemType = arguments?.getInt("problem_type") ?: 1
        val filter = arguments?.getParcelable<Filter>("filter")
        val adapter = InspectionPlaceSafelyRiskAdapter(problemType)
        adapter.setLoadingEmptyView(requireContext()) {
            presenter.reload()
        }
        // Items without a place_ID are ignored. Problem type 1 opens the fire-safety detail with
        // the filter time and the item, type 2 opens SyraToRouter with the item time or the
        // current time, and any other type does nothing.
        adapter.setOnItemClickListener { adapter1, view, position ->
            val batchItem = adapter1.getItem(position) as CyteRexBatchsRaw
            when(problemType){
                1->{
                val placeID = batchItem.place_ID ?: return@setOnItemClickListener
                FireSafetyDetailRouter.INSTANCE.openDetail(
                    requireContext(),
                    placeID,
                    filter?.time,
                    null, 8,
                    batchItem, false
                )}
                2->{
                    val placeID = batchItem.place_ID ?: return@setOnItemClickListener
                    SyraToRouter.openDetail(requireContext(), placeID, batchItem.time ?: System.currentTimeMillis())
                }
            }
        }
        with(requireView()) {
            val recyclerView = findViewById<RecyclerView>(R.id.recyclerView)
            recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
            val decoration = ListDividerDecoration()
            decoration.setTopOffset(SizeUtils.dp2px(10f))
            decoration.topColor = getColor(R.color.inspection_splitLineBg)
            recyclerView.addItemDecoration(decoration)
            recyclerView.adapter = adapter
            // The refresh layout and adapter are bound before applyFilter runs, so the first load
            // has a target to fill.
            presenter.bindRefreshLayout(this@InspectionRiskListFragment, findViewById(R.id.smartRefreshLayout))
            presenter.bindAdapter(this@InspectionRiskListFragment, adapter)
            // Each new total is passed with this tab's status; if the activity doesn't implement
            // the listener, it is dropped.
            presenter.totalCount.observe(this@InspectionRiskListFragment, Observer {
                (activity as? OnStatusChangedListener)?.onStatusChanged(status, it)
            })
        }
        viewModelBinder.bind(presenter)
        // With a null filter, no keyword is set and no load is started here.
        if (filter != null) {
            presenter.setKeyword(keyWord)
            presenter.applyFilter(filter, status, problemType)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
