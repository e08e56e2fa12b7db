/*
 * Shows a searchable list of places for one problem type and an optional Filter, both read from
 * the launching intent. restore wires up the screen: the problem type picks the row adapter and
 * the detail screen a row click opens. CyteRexBatchSearchViewModel is bound to the adapter and the
 * refresh layout, so it fills the list. Search text, sent by the button or the keyboard's search
 * action, goes to the view model with the filter and type, while refreshState switches load-more
 * and PlaceBatchStore.batches updates feed the item counts.
 */
package com.cyvodex.module.inspection.search

import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.getActivityViewModel
import app.binding.getColorCompat
import app.binding.setLoadingEmptyView
import app.syrato.route.SyraToRouter
import app.decoration.ListDividerDecoration
import app.firesafety.navigation.FireSafetyDetailRouter
import app.inspection.batch.search.CyteRexBatchSearchViewModel
import app.inspection.binding.InspectionBaseBinding
import app.inspection.route.PlaceBatchStore
import app.inspection.route.CyteRexRouter
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.cyvodex.app.base.model.entity.extend.CyteRexBatchsRaw
import com.cyvodex.app.base.model.virtual.Filter
import com.cyvodex.module.inspection.R
import com.cyvodex.module.inspection.list.monthly.InspectionPlaceMonthlyAdapter
import com.cyvodex.module.inspection.list.risk.InspectionPlaceSafelyRiskAdapter
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import net.cyvodex.lib.base.BaseBindActivity

class PlaceSearchListActivity : BaseBindActivity<InspectionBaseBinding>() {

    private val viewModel by lazy {
        getActivityViewModel(this, CyteRexBatchSearchViewModel::class.java)
    }

    /**
     * The extra is read on first access and may be null; a null filter is passed unchanged to
     * updateParam, and filter?.time then gives the detail screen no time.
     */
    private val filterLazy = lazy { intent.getParcelableExtra<Filter>(ARG_FILTER) }

    /**
     * Defaults to 1 when the intent has no problem type, and type 1 also gets the orange status
     * bar and background.
     */
    private val problemTypeLazy = lazy { intent.getIntExtra(ARG_PROBLEM_TYPE, 1) }

    private val filter
        get() = filterLazy.value

    private val problemType: Int
        get() = problemTypeLazy.value

    override fun initWindow() {
        BarUtils.setStatusBarColor(
            this,
            getColorCompat(this, if (problemType == 1) R.color.orange_FE9936 else R.color.colorPrimary)
        )
        BarUtils.addMarginTopEqualStatusBarHeight(rootView)
    }

    /**
     * Stays null until findCachedView first runs; found views are then kept for the activity's
     * lifetime.
     */
    private var viewCache: HashMap<Int, View>? = null

    // Looks views up once by id and keeps them for later calls.
    fun findCachedView(id: Int): View? {
        val viewCache = this.viewCache ?: HashMap<Int, View>().apply { this@PlaceSearchListActivity.viewCache = this }
        return viewCache[id] ?: findViewById<View>(id).apply { viewCache[id] = this }
    }

    private fun search() {
        KeyboardUtils.hideSoftInput(this)
        val text = (findCachedView(R.id.et_search) as EditText).text.toString()
        // Whitespace-only input is ignored, although the keyboard has already been hidden.
        if (text.isBlank()) {
            return
        }
        viewModel.updateParam(filter, problemType, text)
    }

    override fun getId() = R.layout.inspection_activity_place_search

    override fun restore(savedInstanceState: Bundle?) {
        PlaceBatchStore.batches.observe(this, Observer {
            viewModel.updateItemCounts(it)
        })


        // Load more is enabled only while the state equals 1; any other value turns it off.
        viewModel.refreshState.observe(this, Observer {
            (findCachedView(R.id.smartRefreshLayout) as SmartRefreshLayout).setEnableLoadMore(it == 1)
        })

        (findCachedView(R.id.iv_back) as ImageView).setOnClickListener {
            onBackPressed()
        }
        (findCachedView(R.id.tv_search) as TextView).setOnClickListener {
            search()
        }
        (findCachedView(R.id.et_search) as EditText).setOnEditorActionListener { _, actionId, _ ->
            var ret = false
            // Only the search action is consumed; returning false for any other action leaves it
            // to the editor's default handling.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                search()
                ret = true
            }
            ret
        }
        // Types 1 and 2 share an adapter class that receives the type, and 3 gets the score rows.
        // Types 4 to 6 and any unknown type fall back to the monthly adapter.
        val adapter = when (problemType) {
            1 -> InspectionPlaceSafelyRiskAdapter(
                1
            )
            2 -> InspectionPlaceSafelyRiskAdapter(
                2
            )
            3 -> PlaceScoreAdapter()
            4,
            5,
            6 -> InspectionPlaceMonthlyAdapter()
            else -> InspectionPlaceMonthlyAdapter()
        }
        adapter.setLoadingEmptyView(this) {
            viewModel.reload()
        }
        adapter.setOnItemClickListener { itemAdapter, _, position ->
            val raw = itemAdapter.getItem(position) as CyteRexBatchsRaw
            // Types 1 and 2 open nothing when place_ID is null. Type 2 uses the current time when
            // the row has none, and types outside 1 to 6 ignore clicks.
            when (problemType) {
                1 -> {
                    FireSafetyDetailRouter.openDetail(
                        this,
                        raw.place_ID ?: return@setOnItemClickListener,
                        filter?.time
                    )
                }
                2 -> {
                    SyraToRouter.openDetail(
                        this,
                        raw.place_ID ?: return@setOnItemClickListener,
                        raw.time ?: System.currentTimeMillis()
                    )
                }
                3,
                4,
                5,
                6 -> CyteRexRouter.openDetailFromBatch(
                    this,
                    raw
                )
            }
        }
        if (problemType == 1) {
            binding.contentLayout.setBackgroundColor(getColorCompat(this, R.color.orange_FE9936))
        }
        (findCachedView(R.id.recyclerView) as RecyclerView).apply {
            layoutManager = LinearLayoutManager(this@PlaceSearchListActivity)
            addItemDecoration(ListDividerDecoration())
            setAdapter(adapter)
        }
        viewModel.bindAdapter(
            this,
            adapter
        )
        viewModel.bindRefreshLayout(this, findCachedView(R.id.smartRefreshLayout) as SmartRefreshLayout)
        binding.setItem(viewModel)
    }

    override fun onDestroy() {
        // Releases the input method's hold on this activity before the base teardown runs.
        KeyboardUtils.fixSoftInputLeaks(this)
        super.onDestroy()
    }

    companion object {
        /**
         * Intent extra keys read by filterLazy and problemTypeLazy.
         */
        private const val ARG_FILTER = "filter"
        private const val ARG_PROBLEM_TYPE = "problem_type"

    }
}
