/*
 * Shows a filterable, pull-to-refresh list of place batch records whose title, search type and
 * filter options depend on the "isFormProcess" intent extra. The activity reads its intent extras
 * first, then connects the toolbar, the filter view, the list adapter and the refresh layout to
 * the shared CyteRexBatchViewModel. It applies the starting filter to the view model only as the
 * last step. While the activity's lifecycle is active, batches published through PlaceBatchStore
 * are merged into that view model.
 */
package com.cyvodex.module.inspection.list.monthly

import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.ActivityUtils
import app.binding.setLoadingEmptyView
import app.decoration.ListDividerDecoration
import j.i.b.f.h.batch.CyteRexBatchViewModel
import app.inspection.binding.AbstractFilterListBinding
import app.inspection.route.PlaceBatchStore
import app.inspection.route.CyteRexRouter
import com.cyvodex.app.base.model.entity.extend.CyteRexBatchsRaw
import com.cyvodex.app.base.model.virtual.Filter
import com.cyvodex.app.base.ui.EasyToolbar
import com.cyvodex.app.base.view.dialog.FilterView
import com.cyvodex.module.inspection.R
import net.cyvodex.lib.base.BaseBindActivity

class InspectionPlaceMonthlyActivity : BaseBindActivity<AbstractFilterListBinding>() {

    override fun getLayoutId(): Int {
        return R.layout.inspection_activity_inspection_place_list
    }

    private val viewModel  by lazy { ActivityUtils.getActivityViewModel(this, CyteRexBatchViewModel::class.java) }

    override fun initView(savedInstanceState: Bundle?) {

        // Defaults to 1 when the extra is absent; any value other than 1, 2 or 3 behaves like 1
        // for both the title and the search type.
        val isFormProcess: Int = this.intent.getIntExtra("isFormProcess", 1)
        // Without a passed filter, a fresh Filter stamped with the current time is used.
        val filter: Filter = this.intent.getParcelableExtra("filter") ?: Filter(time = System.currentTimeMillis())
        val showFilter: Boolean = this.intent.getBooleanExtra("show_filter", false)

        PlaceBatchStore.batches.observe(this, Observer {
            viewModel.mergeBatchItem(it)
        })

        findViewById<EasyToolbar>(R.id.toolbar).apply {

            // Modes 2 and 3 prefix the title with the organization nickname, using an empty string
            // when the nickname is null.
            setTitle(when (isFormProcess) {
                1 -> {
                    "待检场所列表"
                }
                2 -> {
                    (filter.organization.nickname ?: "") + "实施进度情况"
                }
                3 -> {
                    (filter.organization.nickname ?: "") + "机构排名"
                }
                else -> {
                    "待检场所列表"
                }
            })

            setupRightText {
                it.setTextColor(Color.WHITE)
                it.text = "搜索"

                it.setOnClickListener {
                    // Search does nothing until the view model holds a filter; the mode maps to a
                    // search type as 1→4, 2→6, 3→5 and anything else→4.
                    viewModel.filter?.let { it ->
                        val type: Int = when (isFormProcess) {
                            1 -> {4}
                            2 -> {6}
                            3 -> {5}
                            else -> {4}
                        }
                        CyteRexRouter.openSearch(this@InspectionPlaceMonthlyActivity, type, it)
                    }
                }
            }

            setupLeftIcon {
                it.setImageResource(R.drawable.inspection_ic_arrow_left)
                it.setOnClickListener {
                    this@InspectionPlaceMonthlyActivity.onBackPressed()
                }
            }
        }


        findViewById<FilterView>(R.id.filter_view).apply {

            visibility = if (showFilter) View.VISIBLE else View.GONE

            val initFilter = filter

            // The 0b10000 flag is always set and 0b100 is added only in mode 2, so mode 2 passes
            // 20 and every other mode passes 16.
            val types = 0b10000
                .or(if (isFormProcess == 2) 0b100 else 0b0)

            //绑定参数信息
            bindFilter(initFilter, types)

            //绑定事件监听器
            filterChangeListener = { filter, _ ->
                //页面类数据视图动态变更
                bindFilter(filter, types)
                viewModel.filterAndReload(filter)
            }

        }

        val adapter = InspectionPlaceMonthlyAdapter()
        // The loading/empty view retries by reloading through the view model.
        adapter.setLoadingEmptyView(this) {
            viewModel.reload()
        }
        // The cast holds because the adapter is typed on CyteRexBatchsRaw.
        adapter.setOnItemClickListener { adapter, _, position ->
            val item = adapter.getItem(position) as CyteRexBatchsRaw
            CyteRexRouter.openDetailFromBatch(this, item)
        }

        findViewById<RecyclerView>(R.id.recyclerView).apply {
            layoutManager = LinearLayoutManager(context)
            addItemDecoration(ListDividerDecoration())
            this.adapter = adapter
        }

        // Binding happens before applyFilter below, so the view model already has its refresh
        // layout and adapter when the starting filter is applied.
        viewModel.bindRefreshLayout(this, findViewById(R.id.smartRefreshLayout))
        viewModel.bindAdapter(this, adapter)

        binding.setFilterModel(viewModel)
        // The second argument is true only in mode 1.
        viewModel.applyFilter(filter, isFormProcess == 1)

    }

}
