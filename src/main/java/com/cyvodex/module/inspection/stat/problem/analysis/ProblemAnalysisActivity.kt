/*
 * Shows a numbered list of problem indicators with their totals, filtered through a FilterView and
 * loaded by an activity-scoped IndicatorStatViewModel. The activity runs either on its own, with a
 * default filter for the user's organization, or as a drill-down step opened by start with a
 * Filter extra. That choice decides the toolbar's back button and whether a close action is
 * offered. The view model's refreshState switches load-more on and off. Tapping a row opens
 * ProblemStatisticsActivity with the current filter and that problem. applyFilter at the end of
 * init starts loading once the refresh layout and adapter are bound.
 */
package com.cyvodex.module.inspection.stat.problem.analysis

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cyvodex.app.base.extension.setStartMargin
import com.cyvodex.app.base.manager.user.UserManager
import com.cyvodex.app.base.model.entity.IndicatorStatOfProblem
import com.cyvodex.app.base.model.virtual.Filter
import com.cyvodex.app.base.model.virtual.FilterTypeEnum
import com.cyvodex.app.base.ui.EasyToolbar
import com.cyvodex.app.base.view.dialog.FilterView
import com.cyvodex.module.inspection.R
import com.cyvodex.module.inspection.stat.problem.statistics.ProblemStatisticsActivity
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import app.binding.getActivityViewModel
import app.binding.setLoadingEmptyView
import app.binding.setupCloseAction
import app.decoration.ListDividerDecoration
import app.indicator.problem.IndicatorStatViewModel
import app.inspection.binding.FilterPanelBinding
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.SizeUtils
import net.cyvodex.lib.base.BaseBindActivity

class ProblemAnalysisActivity : BaseBindActivity<FilterPanelBinding>() {

    companion object {

        /**
         * Stores the filter under the key "filter", which init reads back with getParcelableExtra,
         * so Filter has to be Parcelable.
         */
        fun start(context: Context, filter: Filter) {
            val intent = Intent(context, ProblemAnalysisActivity::class.java).apply {
                putExtra("filter", filter)
            }
            context.startActivity(intent)
        }
    }

    private val presenter by lazy { getActivityViewModel(IndicatorStatViewModel::class.java) }

    override fun getId() = R.layout.statistics_v1_activity_problem_analysis

    @SuppressLint("SetTextI18n")
    override fun init(bundle: Bundle?) {
        val intentFilter = intent.getParcelableExtra<Filter>("filter")
        // A missing extra means the screen was opened directly rather than through start. That
        // selects the plain back arrow and skips the close action.
        val standAlone = intentFilter == null
        // The default filter sets only religion and the current time, then takes the user's
        // organization code.
        val filter = intentFilter ?: Filter(
            religion = "全部",
            time = System.currentTimeMillis()
        ).apply { initOrganizationCode(UserManager.instance.organizationCode) }

        // Load-more is enabled only while refreshState equals 1. Any other value, null included,
        // turns it off.
        presenter.refreshState.observe(this, Observer {
            findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout).setEnableLoadMore(it == 1)
        })

        findViewById<EasyToolbar>(R.id.toolbar).apply {
            titleView.text = "问题分析"
            if (standAlone) {
                setLeftView {
                    setImageResource(R.drawable.inspection_ic_arrow_left)
                    setOnClickListener { onBackPressed() }
                }
            } else {
                setLeftView {
                    val params = layoutParams
                    // Narrows the back button to the toolbar child height minus 12dp and shifts it
                    // 6dp from the start edge. params is assigned back to layoutParams so the new
                    // width is applied.
                    params.width = childViewHeight - SizeUtils.dp2px(12f)
                    setStartMargin(SizeUtils.dp2px(6f))
                    layoutParams = params
                    setImageResource(R.drawable.ic_toolbar_back)
                    setOnClickListener { onBackPressed() }
                }

                // Filter points at another organization level than the user's own: offer a way out of the drill-down
                if (filter.organization.levelCode != UserManager.instance.account2?.organization?.levelCode) {
                    // Closing finishes ProblemStatisticsActivity and this activity's pages,
                    // leaving the drill-down chain.
                    setupCloseAction (supportFragmentManager) {
                        ActivityUtils.finishActivity(ProblemStatisticsActivity::class.java)
                        ActivityUtils.finishActivity(ProblemAnalysisActivity::class.java, true)
                    }
                }
            }
        }

        findViewById<FilterView>(R.id.filter_view).apply {
            // The listener below rebinds with the same flags, keeping the view consistent after
            // changes. fromConfirm is ignored there.
            bindFilter(filter, FilterTypeEnum.FACTION_TIME_LOCATION)

            filterChangeListener = { filter, fromConfirm ->
                bindFilter(filter, FilterTypeEnum.FACTION_TIME_LOCATION)
                presenter.applyFilterAndReset(filter)
            }
        }

        val discoverAdapter = object : BaseQuickAdapter<IndicatorStatOfProblem, BaseViewHolder>(R.layout.statistics_v1_item_problem_discover) {
            override fun convert(holder: BaseViewHolder, problem: IndicatorStatOfProblem) {
                // adapterPosition is zero-based, so position 0 is labelled 1、 and position 4 is
                // labelled 5、.
                holder.setText(R.id.tv_problem_no, "${holder.adapterPosition+1}、")
                holder.setText(R.id.tv_problem_content, problem.indicatorLevel2Name)
                // A null total is shown as 0.
                holder.setText(R.id.tv_problem_num, "${problem.totals ?: 0}")
            }
        }.apply {
            setLoadingEmptyView(this@ProblemAnalysisActivity) {
                presenter.reload()
            }

            setOnItemClickListener { adapter, _, position ->
                val problem = adapter.getItem(position) as IndicatorStatOfProblem
                // Taps are ignored while the view model holds no filter. Otherwise the current
                // filter, which may differ from the starting one after user changes, goes to the
                // next screen with the tapped problem.
                val filter = presenter.getFilter() ?: return@setOnItemClickListener

                ProblemStatisticsActivity.start(this@ProblemAnalysisActivity, filter, problem)
            }
        }

        findViewById<RecyclerView>(R.id.recyclerView).apply {
            layoutManager  = LinearLayoutManager(context)
            addItemDecoration(ListDividerDecoration())
            setAdapter(discoverAdapter)
        }

        // Bound before applyFilter below, so the view model already holds the refresh layout and
        // adapter when loading starts.
        presenter.apply {
            bindRefreshLayout(this@ProblemAnalysisActivity, findViewById(R.id.smartRefreshLayout))
            bindAdapter(this@ProblemAnalysisActivity, discoverAdapter)
        }

        // Hands the view model to the layout's data binding as its panel variable.
        binding.setPanel(presenter)

        // Runs last, after the refreshState observer, the filter listener and the list are all in
        // place.
        presenter.applyFilter(filter)
    }

}
