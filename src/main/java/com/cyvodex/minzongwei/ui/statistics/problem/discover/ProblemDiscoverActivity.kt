/*
 * Shows a numbered list of problem counts per indicator for a Filter, and lets the user narrow it
 * or open details for one row. The Filter comes from the launching intent or, when there is none,
 * a default built from the account's organization, and it sets both the toolbar style and the
 * first query. Changes in the filter view go to the view model's reloadWithFilter, and the view
 * model fills the adapter and drives the refresh layout. Tapping a row opens
 * ProblemStatisticsActivity with the view model's current filter. Observers, the adapter and the
 * refresh bindings are all set up before refreshWithFilter starts the first load.
 */
package com.cyvodex.minzongwei.ui.statistics.problem.discover

import android.annotation.SuppressLint
import androidx.lifecycle.Observer
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import android.view.ViewGroup
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.SizeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cyvodex.app.base.ui.EasyToolbar
import net.cyvodex.ui.loadingview.LoadingFrameLayout
import com.cyvodex.minzongwei.R
import com.cyvodex.minzongwei.base.BaseBindingActivity
import com.cyvodex.minzongwei.databinding.ProblemDiscoverBinding
import com.cyvodex.minzongwei.extension.addCloseAction
import com.cyvodex.minzongwei.extension.obtainViewModel
import com.cyvodex.minzongwei.extension.setDpMargin
import com.cyvodex.minzongwei.manager.account.AccountManager
import com.cyvodex.app.base.model.entity.IndicatorStatOfProblem
import com.cyvodex.app.base.model.virtual.Filter
import com.cyvodex.app.base.model.virtual.FilterTypeEnum
import com.cyvodex.module.inspection.stat.problem.statistics.ProblemStatisticsActivity
import com.cyvodex.minzongwei.view.decoration.SpaceItemDecoration
import kotlinx.android.synthetic.main.activity_problem_discover.*

class ProblemDiscoverActivity : BaseBindingActivity<ProblemDiscoverBinding>() {

    companion object {
        /**
         * The extra key "filter" must match the one init reads back; a screen opened this way is
         * treated as non-root.
         */
        fun start(context: Context, filter: Filter) {
            val intent = Intent(context, ProblemDiscoverActivity::class.java)
            intent.putExtra("filter", filter)
            context.startActivity(intent)
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_problem_discover

    // Created lazily on first use in init, so the activity is already attached when the view model
    // is obtained.
    private val viewModel: ProblemDiscoverViewModel by lazy {
        obtainViewModel(this, ProblemDiscoverViewModel::class.java)
    }

    @SuppressLint("SetTextI18n")
    override fun init(savedInstanceState: Bundle?) {
        var filter: Filter? = intent.getParcelableExtra("filter")
        // A missing extra marks this screen as the root entry, which decides the back icon and
        // whether a close action is added.
        val isRoot = filter == null
        filter = filter ?: Filter(time = System.currentTimeMillis(), religion = "全部").also {
            it.initOrganizationCode(AccountManager.get().getOrganizationCode())
        }

        // Load-more stays enabled only while footerState is 1, and reloadWithFilter sets it back
        // to 1 after a filter change.
        viewModel.footerState.observe(this, Observer<Int> { state ->
            smartRefreshLayout.setEnableLoadMore(state == 1)
        })

        val easyToolbar = toolbar as EasyToolbar
        easyToolbar.titleView.text = "问题分析"
        if (isRoot) {
            easyToolbar.setLeftView {
                setImageResource(R.drawable.ic_arrow_left)
                setOnClickListener { onBackPressed() }
            }
        } else {
            // The back icon is sized to the toolbar child height minus 12dp, with a 6dp margin.
            easyToolbar.setLeftView {
                val layoutParams = this.layoutParams as ViewGroup.LayoutParams
                layoutParams.width = easyToolbar.childViewHeight - SizeUtils.dp2px(12.0f)
                setDpMargin(SizeUtils.dp2px(6.0f))
                this.layoutParams = layoutParams

                setImageResource(R.drawable.ic_toolbar_back)
                setOnClickListener { onBackPressed() }
            }

            val rootLevel = AccountManager.get().getUser()?.organization?.levelCode
            // The non-null assertion assumes any filter passed by intent carries an organization;
            // the close action appears only when that organization's level differs from the user's
            // own.
            if (filter.organization!!.levelCode != rootLevel) {
                addCloseAction(
                        easyToolbar,
                        supportFragmentManager
                ) {
                    ActivityUtils.finishActivity(ProblemStatisticsActivity::class.java)
                    ActivityUtils.finishActivity(ProblemDiscoverActivity::class.java, true)
                }
            }
        }

        val filterView = filter_view
        filterView.bindFilter(filter, FilterTypeEnum.FACTION_TIME_LOCATION)
        // The view is rebound with the new filter first so it shows the same conditions that the
        // reload uses.
        filterView.filterChangeListener = { f, _ ->
            filterView.bindFilter(f, FilterTypeEnum.FACTION_TIME_LOCATION)
            viewModel.reloadWithFilter(f)
        }

        val discoverAdapter: BaseQuickAdapter<IndicatorStatOfProblem, BaseViewHolder> = object :
            BaseQuickAdapter<IndicatorStatOfProblem, BaseViewHolder>(R.layout.item_problem_discover) {

            @SuppressLint("SetTextI18n")
            override fun convert(helper: BaseViewHolder, item: IndicatorStatOfProblem) {
                // Numbering is 1-based, so adapter position 0 shows "1、".
                helper.setText(R.id.tv_problem_no, "${helper.adapterPosition + 1}、")
                helper.setText(R.id.tv_problem_content, item.indicatorLevel2Name)
                // A null total is shown as "0".
                helper.setText(R.id.tv_problem_num, (item.totals ?: 0).toString())
            }

        }
        val loadingLayout = LoadingFrameLayout(this)
        // The empty and retry actions both call loadMore.
        loadingLayout.option.setEmptyListener { viewModel.loadMore() }
        loadingLayout.option.setRetryListener { viewModel.loadMore() }
        discoverAdapter.setEmptyView(loadingLayout)
        discoverAdapter.setOnItemClickListener { ad, _, i ->
            val ad_item: IndicatorStatOfProblem = ad.getItem(i) as IndicatorStatOfProblem
            // Uses the view model's filter, which follows the latest filter change rather than the
            // launch filter; when it is null, tapping does nothing.
            viewModel.filter?.let {
                ProblemStatisticsActivity.start(this, it, ad_item)
            }
        }

        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
        recyclerView.addItemDecoration(
            SpaceItemDecoration(
                recyclerView.context
            )
        )
        recyclerView.adapter = discoverAdapter

        // These bindings must exist before refreshWithFilter so the first result reaches the
        // refresh layout and the adapter.
        viewModel.bindRefreshLayout(this, smartRefreshLayout)
        viewModel.bindAdapter(this, discoverAdapter)
        binding.setViewModel(viewModel)
        viewModel.refreshWithFilter(filter)
    }

}
