/*
 * Shows a keyword-searchable list of place batch records, where an integer type from the launching
 * intent picks the row adapter and the screen opened on a row click, and a Filter supplies time
 * and organization values. User input goes to viewModel.search. The view model then drives the
 * adapter and the refresh layout bound to it. Rows changed on another screen arrive through
 * InspectPlaceViewModel.rawChangedLiveData and are forwarded to viewModel.updateRaw, so the list
 * shows the new counts. start() puts both intent extras that the lazy properties read.
 */
package com.cyvodex.minzongwei.ui.place.search

import android.arch.lifecycle.Observer
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.view.inputmethod.EditorInfo

import com.blankj.utilcode.util.c_2
import com.blankj.utilcode.util.g
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.cyvodex.framework.app.view.loadingLayout.LoadingFrameLayout
import com.cyvodex.minzongwei.R
import com.cyvodex.minzongwei.databinding.ActivityPlaceSearchBinding
import com.cyvodex.minzongwei.base.BaseBindingActivity
import com.cyvodex.minzongwei.extension.colorOf
import com.cyvodex.minzongwei.extension.obtainViewModel
import com.cyvodex.minzongwei.model.entity.CyteRexBatchsRaw
import com.cyvodex.minzongwei.model.virtual.Filter
import com.cyvodex.minzongwei.ui.constructionSafety.detail.ConstructionSafetyActivity
import com.cyvodex.minzongwei.ui.fireSafety.detail.FireSafetyActivity
import com.cyvodex.minzongwei.ui.place.inspect.detail.InspectPlaceActivity
import com.cyvodex.minzongwei.ui.place.inspect.detail.InspectPlaceViewModel
import com.cyvodex.minzongwei.ui.place.inspect.list.InspectAdapter
import com.cyvodex.minzongwei.ui.place.problem.list.ProblemPlaceAdapter
import com.cyvodex.minzongwei.ui.statistics.place.PlaceScoreAdapter
import com.cyvodex.minzongwei.view.decoration.SpaceItemDecoration
import kotlinx.android.synthetic.main.activity_place_search.*

class PlaceSearchListActivity : BaseBindingActivity<ActivityPlaceSearchBinding>() {

    val viewModel: PlaceSearchListViewModel by lazy {
        obtainViewModel(PlaceSearchListViewModel::class.java)
    }

    // Read from the "filter" extra on first use. It is null when the extra is absent, which is why
    // the click handler reads time through filter?.
    private val filter by lazy {
        intent.getParcelableExtra<Filter>("filter")
    }

    // A missing "problem_type" extra falls back to 1, so such a launch uses the type 1 adapter and
    // click target.
    private val type: Int by lazy {
        intent.getIntExtra("problem_type", 1)
    }

    override fun getLayoutId() = R.layout.activity_place_search

    override fun setupStatusBar() {
        c_2.a(this, colorOf(R.color.colorPrimary), 0)
        c_2.a(getHeaderView())
    }

    override fun initView(bundle: Bundle?) {
        // The observer is tied to this activity's lifecycle, so patches from the inspect screen
        // reach the view model only while this screen is alive.
        InspectPlaceViewModel.rawChangedLiveData().observe(this, Observer {
            viewModel.updateRaw(it)
        })
        // Only a state of exactly 1 passes true to smartRefreshLayout.b. Any other value,
        // including null, passes false.
        viewModel.state.observe(this, Observer {
            smartRefreshLayout.b(it == 1)
        })
        iv_back.setOnClickListener { onBackPressed() }
        tv_search.setOnClickListener { search() }
        // Returning true consumes the search action. Any other IME action returns false, so its
        // default handling still runs.
        et_search.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                search()
                true
            } else {
                false
            }
        }
        // Types 4, 5 and any unknown type all get InspectAdapter. Every branch must produce a
        // BaseQuickAdapter of CyteRexBatchsRaw, because the click handler casts each item to that
        // type.
        val adapter: BaseQuickAdapter<CyteRexBatchsRaw, BaseViewHolder> = when (type) {
            1, 2 -> ProblemPlaceAdapter()
            3 -> PlaceScoreAdapter()
            4, 5 -> InspectAdapter()
            else -> InspectAdapter()
        }
        // Retrying from the empty view calls loadMore, not search, so it reuses the last
        // parameters held by the view model.
        adapter.emptyView = LoadingFrameLayout(this).apply {
            option.setOnRetryListener { viewModel.loadMore() }
        }
        adapter.setOnItemClickListener { adapter, view, position ->
            val raw = adapter.getItem(position) as CyteRexBatchsRaw
            // Types 1 and 2 open a detail screen only when place_ID is non-null. Types 3 to 5 pass
            // the whole row. For any other type a click does nothing.
            when (type) {
                1 -> raw.place_ID?.let { FireSafetyActivity.start(this, it, filter?.time) }
                2 -> raw.place_ID?.let { ConstructionSafetyActivity.start(this, it, filter?.time) }
                3, 4, 5 -> InspectPlaceActivity.start(this, raw)
            }
        }
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.a(SpaceItemDecoration(this))
        recyclerView.adapter = adapter
        // Both bindings run after the adapter and layout manager are set, so the view model drives
        // a fully configured list.
        viewModel.bindAdapter(this, adapter)
        viewModel.bindSmartRefresh(this, smartRefreshLayout)
        binding.setViewModel(viewModel)
    }

    // g.a runs even when the key is blank. A blank key such as "  " returns early, and the
    // previous results stay on screen.
    private fun search() {
        g.a(this)
        val key = et_search.text.toString()
        if (key.isBlank()) return
        viewModel.search(filter, type, key)
    }

    override fun onDestroy() {
        g.a(this as Context)
        super.onDestroy()
    }

    companion object {
        /**
         * problemType decides the adapter, the click target and the request parameters that search
         * builds.
         */
        fun start(context: Context, problemType: Int, filter: Filter) {
            val intent = Intent(context, PlaceSearchListActivity::class.java)
            intent.putExtra("filter", filter)
            intent.putExtra("problem_type", problemType)
            context.startActivity(intent)
        }
    }
}
