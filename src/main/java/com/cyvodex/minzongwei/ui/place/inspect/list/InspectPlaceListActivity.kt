/*
 * Shows a paged, pull-to-refresh list of places to inspect, driven by a Filter and an integer
 * entry mode read from the launch Intent. initView reads both extras and sets the toolbar title,
 * buttons and filter bar according to the mode. It then wires the adapter and RecyclerView, binds
 * them to InspectPlaceListViewModel, and starts the first load only as its last step. While this
 * activity is observing, batches published through InspectPlaceViewModel's shared LiveData are
 * pushed back into the loaded rows through updateBatch.
 */
package com.cyvodex.minzongwei.ui.place.inspect.list

import android.arch.lifecycle.Observer
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.view.View
import com.cyvodex.framework.app.view.EasyToolbar
import com.cyvodex.framework.app.view.loadingLayout.LoadingFrameLayout
import com.cyvodex.minzongwei.R
import com.cyvodex.minzongwei.base.BaseBindingActivity
import com.cyvodex.minzongwei.databinding.ActivityInspectListBinding
import com.cyvodex.minzongwei.extension.obtainViewModel
import com.cyvodex.minzongwei.model.entity.CyteRexBatchsRaw
import com.cyvodex.minzongwei.model.virtual.Filter
import com.cyvodex.minzongwei.ui.place.inspect.detail.InspectPlaceActivity
import com.cyvodex.minzongwei.ui.place.inspect.detail.InspectPlaceViewModel
import com.cyvodex.minzongwei.ui.place.search.PlaceSearchListActivity
import com.cyvodex.minzongwei.view.decoration.SpaceItemDecoration
import kotlinx.android.synthetic.main.activity_inspect_list.*

class InspectPlaceListActivity : BaseBindingActivity<ActivityInspectListBinding>() {

    private val viewModel by lazy { obtainViewModel(InspectPlaceListViewModel::class.java) }

    override fun initView(savedInstanceState: Bundle?) {
        // A missing extra falls back to 1, the same default start() uses. Mode 1 shows the filter
        // bar and no search button; every other mode hides the bar and adds the button.
        val isFormProcess = intent.getIntExtra("isFormProcess", 1)
        // Without a filter extra, a Filter holding only the current time is used.
        val filter = intent.getParcelableExtra<Filter>("filter") ?: Filter(time = System.currentTimeMillis())
        //接收更新过的数据，并更新列表数据
        InspectPlaceViewModel.batchLiveData().observe(this, Observer<CyteRexBatchsRaw> { data ->
            viewModel.updateBatch(data)
        })
        // The synthetic toolbar view must be an EasyToolbar, or this cast throws
        // ClassCastException.
        val easyToolbar = toolbar as EasyToolbar
        //根据入口更新标题
        easyToolbar.setTitle(when (isFormProcess) {
            // A null organization nickname leaves just the suffix text.
            2 -> "${filter.organization.nickname ?: ""}实施进度情况"
            3 -> "${filter.organization.nickname ?: ""}机构排名"
            else -> "待检场所列表"
        })
        if (isFormProcess != 1) {
            //搜索按钮
            easyToolbar.rightTextView {
                setTextColor(Color.WHITE)
                text = "搜索"
                setOnClickListener {
                    // viewModel.filter stays null until refreshWithFilter or resetWithFilter has
                    // run, and a click while it is null does nothing.
                    viewModel.filter?.let { filter ->
                        PlaceSearchListActivity.start(this@InspectPlaceListActivity, 4, filter)
                    }
                }
            }
        }
        // 返回按钮
        easyToolbar.leftImageView {
            setImageResource(R.drawable.ic_arrow_left)
            setOnClickListener { onBackPressed() }
        }
        //顶部筛选
        if (isFormProcess != 1) {
            filter_view.visibility = View.GONE
        }
        // The bar is bound even in modes where it is hidden.
        filter_view.bind(filter, 16)
        // The new filter is rebound to the bar before the view model is reset, so the bar shows
        // the new selection.
        filter_view.filterChangeListener = { f, _ ->
            // 刷新筛选条件
            filter_view.bind(f, 16)
            viewModel.resetWithFilter(f)
        }
        // 点击事件
        val adapter = InspectAdapter()
        // This layout becomes the adapter's empty view, and both its retry and its reload actions
        // call loadMore rather than refresh.
        val loadingView = LoadingFrameLayout(this).apply {
            option.onRetry {
                viewModel.loadMore()
            }
            option.onReload {
                viewModel.loadMore()
            }
        }
        adapter.emptyView = loadingView
        // The cast holds because InspectAdapter is typed to CyteRexBatchsRaw.
        adapter.setOnItemClickListener { adapter, view, position ->
            val item = adapter.getItem(position) as CyteRexBatchsRaw
            InspectPlaceActivity.start(this, item)
        }
        //列表
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
        recyclerView.addItemDecoration(SpaceItemDecoration(recyclerView.context))
        recyclerView.adapter = adapter
        //依赖列表
        viewModel.apply {
            // The refresh layout and adapter are bound here, before refreshWithFilter below, so
            // the first page arrives at views that are already attached.
            bindSmartRefresh(this@InspectPlaceListActivity, smartRefreshLayout)
            bindAdapter(this@InspectPlaceListActivity, adapter)
        }
        binding.setViewModel(viewModel)
        // Mode 1 maps to true, which makes the view model request listBy "inspections"; any other
        // mode requests "all".
        viewModel.refreshWithFilter(filter, isFormProcess == 1)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_inspect_list
    }

    companion object {

        /**
         * With the defaults, the activity opens in mode 1 with a null filter, which initView
         * replaces with a current-time Filter.
         */
        fun start(context: Context, filter: Filter? = null, isFormProcess: Int = 1) {
            val intent = Intent(context, InspectPlaceListActivity::class.java)
            intent.putExtra("filter", filter)
            intent.putExtra("isFormProcess", isFormProcess)
            context.startActivity(intent)
        }
    }
}
