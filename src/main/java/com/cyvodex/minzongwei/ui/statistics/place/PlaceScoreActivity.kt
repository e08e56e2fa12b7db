/*
 * Shows places ranked by score. It builds a default Filter, wires the toolbar, filter panel and
 * list to PlaceScoreViewModel, and then starts the first search. The view model owns the current
 * filter and the list data, and the activity forwards user actions (filter changes, retry, search,
 * item taps) to it. Batch updates published through PlaceBatchStore are pushed into the view
 * model, so visible scores change without a reload. The first searchWithFilter call comes last,
 * after the refresh layout and the adapter are bound.
 */
package com.cyvodex.minzongwei.ui.statistics.place

import android.annotation.SuppressLint
import androidx.lifecycle.Observer
import android.graphics.Color
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.cyvodex.app.base.ui.EasyToolbar
import net.cyvodex.ui.loadingview.LoadingFrameLayout
import com.cyvodex.minzongwei.R
import com.cyvodex.minzongwei.base.BaseBindingActivity
import com.cyvodex.minzongwei.databinding.ActivityPlaceScoreBinding
import com.cyvodex.minzongwei.extension.getViewModel
import com.cyvodex.minzongwei.manager.account.AccountManager
import com.cyvodex.app.base.model.entity.extend.CyteRexBatchsRaw
import com.cyvodex.app.base.model.virtual.Filter
import com.cyvodex.app.base.model.virtual.FilterTypeEnum
import com.cyvodex.app.base.view.dialog.FilterView
import com.cyvodex.module.inspection.stat.place.PlaceScoreAdapter
import app.inspection.route.CyteRexRouter
import app.inspection.route.PlaceBatchStore
import com.cyvodex.minzongwei.view.decoration.SpaceItemDecoration
import kotlinx.android.synthetic.main.activity_place_score.*

class PlaceScoreActivity : BaseBindingActivity<ActivityPlaceScoreBinding>() {

    override fun getLayoutId() = R.layout.activity_place_score

    private val viewModel by lazy { getViewModel(PlaceScoreViewModel::class.java) }

    @SuppressLint("SetTextI18n")
    override fun initView(savedInstanceState: Bundle?) {

        run {
            // 监听检查批次变化
            PlaceBatchStore.batches.observe(this@PlaceScoreActivity, Observer { viewModel.updateBatch(it) })
        }

        // 搜索参数
        var filter: Filter? = null
        run {
            val time = System.currentTimeMillis()
            // The default filter covers all religions, uses the current time and an empty search,
            // and is scoped to the signed-in account's organization code.
            filter = Filter(religion = "全部", time = time, search = "").apply {
                initOrganizationCode(AccountManager.instance.getOrganizationCode())
            }
        }

        // toolBar
        run {
            val toolBar = toolbar as EasyToolbar
            toolBar.setTitle("场所排名")

            toolBar.setLeftView {
                setImageResource(R.drawable.ic_arrow_left)
                setOnClickListener { onBackPressed() }
            }

            toolBar.setRightView {
                setTextColor(Color.WHITE)
                text = "搜索"
                setOnClickListener {
                    // Nothing opens until a filter has been applied to the view model.
                    viewModel.filter?.let {
                        CyteRexRouter.openSearch(this@PlaceScoreActivity, 3, it)
                    }
                }
            }
        }


        // 筛选器
        run {
            val filterView: FilterView = filter_view
            filterView.bindFilter(filter!!, FilterTypeEnum.SEARCH_FACTION_TIME_LOCATION)
            // On a change the panel is rebound to the new filter and the view model is told to
            // show loading. filterAndShowLoading itself only updates the footer state and does not
            // call refresh.
            filterView.filterChangeListener = { data, start ->
                filterView.bindFilter(data, FilterTypeEnum.SEARCH_FACTION_TIME_LOCATION)
                viewModel.filterAndShowLoading(data)
            }
        }

        // list
        val adapter = PlaceScoreAdapter()
        val emptyView = LoadingFrameLayout(this)
        adapter.setEmptyView(emptyView)
        // Retry and empty-state taps both ask for the next page rather than a full refresh.
        emptyView.option.setRetryListener { viewModel.loadMore() }
        emptyView.option.setEmptyListener { viewModel.loadMore() }

        adapter.setOnItemClickListener { adapter2, view, position ->
            val data = adapter2.getItem(position) as CyteRexBatchsRaw
            CyteRexRouter.openDetailFromBatch(this, data)
        }

        with(recyclerView) {
            layoutManager = LinearLayoutManager(this@PlaceScoreActivity)
            addItemDecoration(SpaceItemDecoration(context))
            this.adapter = adapter
        }

        viewModel.apply {
            bindRefreshLayout(this@PlaceScoreActivity, smartRefreshLayout)
            bindAdapter(this@PlaceScoreActivity, adapter)
        }

        binding.viewModel = viewModel

        // This call runs after both bindings above. filter was assigned earlier in this method, so
        // the non-null assertion holds.
        viewModel.searchWithFilter(filter!!)
    }
}
