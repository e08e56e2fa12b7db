/*
 * Builds the problem statistics screen for one problem and filter, in one of two modes. In the
 * organization list, rows drill down by asking ProblemStatisticsActivity to switch fragments; in
 * the place list, chosen by town level or the isPlaceList argument, rows open a place detail.
 * setupView reads the arguments written by newInstance and sets up the toolbar, filter view and
 * adapter. It binds the refresh layout and adapter to ProblemStatisticsViewModel, and only then,
 * in a posted runnable, hands the filter and problem to the view model to start the first load.
 */
package app.inspection.stat.problem.statistics

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.animation.Animation
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.getFragmentViewModel
import app.binding.setLoadingEmptyView
import app.binding.setOnSingleClickListener
import app.binding.setupCloseAction
import app.decoration.ListDividerDecoration
import app.inspection.binding.StatisticsV1FragmentProblemStatisticsBinding
import app.inspection.route.CyteRexRouter
import app.mapper.state.BaseBindingFragment
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.SizeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cyvodex.app.base.extension.setStartMargin
import com.cyvodex.app.base.manager.organization.OrganizationDict
import com.cyvodex.app.base.manager.user.UserManager
import com.cyvodex.app.base.model.entity.BaseEntity
import com.cyvodex.app.base.model.entity.IndicatorStatOfPlacesByProblem
import com.cyvodex.app.base.model.entity.IndicatorStatOfProblem
import com.cyvodex.app.base.model.entity.OrganizationLevelEnum
import com.cyvodex.app.base.model.virtual.Filter
import com.cyvodex.app.base.model.virtual.FilterTypeEnum
import com.cyvodex.app.base.ui.EasyToolbar
import com.cyvodex.module.inspection.R
import com.cyvodex.module.inspection.stat.problem.analysis.ProblemAnalysisActivity
import com.cyvodex.module.inspection.stat.problem.statistics.ProblemStatisticsActivity
import com.cyvodex.module.inspection.stat.problem.statistics.ProblemStatisticsAdapter
import com.project.module.inspection.stat.InspectionState
import kotlinx.android.synthetic.main.statistics_v1_fragment_problem_statistics.*

class ProblemStatisticsFragment : BaseBindingFragment<StatisticsV1FragmentProblemStatisticsBinding>() {
    private val viewModel: ProblemStatisticsViewModel by lazy {
        getFragmentViewModel(ProblemStatisticsViewModel::class.java)
    }

    override fun getLayoutId(): Int = R.layout.statistics_v1_fragment_problem_statistics

    @SuppressLint("SetTextI18n")
    override fun setupView(savedInstanceState: Bundle?) {
        // 处理参数
        val problemName = arguments?.getParcelable<IndicatorStatOfProblem>("problem_name")
        val filter = arguments?.getParcelable<Filter>("filter") ?: Filter()
        // Town level always forces the place list, whatever the isPlaceList argument; for example,
        // a town filter built with isPlaceList=false still shows places.
        val isPlaceList = filter.organization.levelCode == OrganizationLevelEnum.TOWN ||
            arguments?.getBoolean("isPlaceList") == true

        if (isPlaceList) {
            // The filter view is hidden in place-list mode, so the user cannot change the filter
            // on that list.
            filter_view.visibility = View.GONE
        }

        viewModel.refreshState.observe(this) {
            // Load more is enabled only while refreshState is 1, the value refreshWithFilter sets.
            smartRefreshLayout.setEnableLoadMore(it == 1)
        }

        // 处理toolbar
        val toolbar = this.toolbar as EasyToolbar
        // For example, a place list for an organization nicknamed X gets the title X问题统计, while
        // the organization list shows just 问题统计.
        val title = (if (isPlaceList) filter.organization.nickname else "") + "问题统计"
        toolbar.titleView.text = title
        toolbar.setupNavigationView {
            val params = it.layoutParams
            // The back button is sized to the toolbar's child height minus 12dp and shifted 6dp
            // from the start edge.
            params.width = toolbar.childViewHeight - SizeUtils.dp2px(12f)
            it.setStartMargin(SizeUtils.dp2px(6f))
            it.layoutParams = params
            it.setImageResource(R.drawable.ic_toolbar_back)
            it.setOnClickListener {
                activity?.onBackPressed()
            }
        }

        // 查看的不是本级组织时，添加关闭按钮
        val userLevel = UserManager.instance.account?.organization?.levelCode
        // The close action appears whenever the viewed level differs from the logged-in user's
        // level, including when no account is loaded and the user level is null while the filter's
        // level is set.
        if (filter.organization.levelCode != userLevel) {
            toolbar.setupCloseAction(requireFragmentManager()) {
                // 关闭清单页和问题统计页
                ActivityUtils.finishActivity(ProblemAnalysisActivity::class.java)
                ActivityUtils.finishActivity(ProblemStatisticsActivity::class.java, true)
            }
        }

        // 添加所有清单按钮
        if (!isPlaceList) {
            toolbar.setupMenuView {
                val layoutParams = it.layoutParams as Toolbar.LayoutParams
                layoutParams.marginEnd = SizeUtils.dp2px(12f)
                it.layoutParams = layoutParams
                it.text = "所有清单"
                it.setTextColor(Color.WHITE)
                it.setOnSingleClickListener {
                    // viewModel.filter is set only once the posted setProblem runs, so a tap
                    // before that does nothing; afterwards it carries the latest filter given to
                    // refreshWithFilter.
                    viewModel.filter?.let { tfilter ->
                        ProblemAnalysisActivity.start(it.context, tfilter)
                    }
                }
            }
        }

        // filter
        val filterView = filter_view
        // The same flags must be passed on the rebind inside the change listener.
        filterView.bindFilter(filter, FilterTypeEnum.FACTION_TIME_LOCATION)

        // A level change rebuilds the screen through the activity, because the list mode and
        // endpoint are chosen from the filter when the fragment starts; other changes rebind the
        // view and refresh the same view model in place.
        filterView.filterChangeListener = { tfilter, changedWithLevelCodeChange ->
            if (changedWithLevelCodeChange) {
                (activity as ProblemStatisticsActivity).switchFragment(tfilter, true, true)
            } else {
                filterView.bindFilter(tfilter, FilterTypeEnum.FACTION_TIME_LOCATION)
                viewModel.refreshWithFilter(tfilter)
            }
        }

        // 设置rv
        val adapter: BaseQuickAdapter<BaseEntity, BaseViewHolder> = ProblemStatisticsAdapter(filter.organizationId)
        // The loading and empty view gets a retry action that reloads through the view model.
        adapter.setLoadingEmptyView(requireContext()) {
            viewModel.reload()
        }

        // Rows are either OrganizationDict or IndicatorStatOfPlacesByProblem depending on the
        // mode; each safe cast lets only the matching branch run.
        adapter.setOnItemClickListener(OnItemClickListener { adapter1, _, position ->
            // 点击组织，切换到该组织的统计
            val dict = adapter1.getItem(position) as? OrganizationDict
            if (dict != null) {
                // The current filter is copied before the organization is swapped in, so neither
                // the view model's filter nor the argument filter changes; the hierarchy check
                // compares against the argument filter, not the latest one.
                val q = (viewModel.filter ?: filter).copy()
                q.setOrganizationDict(dict)
                // 新旧筛选的层级是否一致
                val isTheSameHierarchy = filter.hierarchy == q.hierarchy
                (activity as ProblemStatisticsActivity).switchFragment(q, true, false, isTheSameHierarchy)
            }
            // 点击场所，打开场所详情
            val entity = adapter1.getItem(position) as? IndicatorStatOfPlacesByProblem
            if (entity != null) {
                val ctx = this@ProblemStatisticsFragment.context
                val placeId = entity.place_ID
                // The detail opens only with a context and a place ID; it passes the view model's
                // current time and the problem's level-2 ID, either of which may be null.
                if (ctx != null && placeId != null) {
                    CyteRexRouter.openDetail(ctx, placeId, viewModel.filter?.time, true, problemName?.indicatorLevel2_ID)
                }
            }
        })

        // rv
        recyclerView.apply {
            layoutManager = LinearLayoutManager(context)
            // Dividers are drawn after the last row too, inset 16dp from the left.
            val divider = ListDividerDecoration().apply {
                setShowLastDivider(true)
                setLeftInset(SizeUtils.dp2px(16f))
            }
            addItemDecoration(divider)
        }.adapter = adapter

        // Both bindings are made before the posted setProblem starts the first load.
        viewModel.bindRefreshLayout(this, smartRefreshLayout)
        viewModel.bindAdapter(this, adapter)

        // Posting defers the data binding and the first load until after setupView returns; if
        // view is null here, neither runs.
        view?.post {
            binding.setFilterModel(viewModel)
            viewModel.setProblem(filter, problemName, isPlaceList)
        }
    }

    override fun onCreateAnimation(transit: Int, enter: Boolean, nextAnim: Int): Animation? {
        // While InspectionState is enabled, an exiting fragment gets a zero-length animation and
        // vanishes at once; entering and all other cases use the default.
        if (InspectionState.INSTANCE.isEnabled && !enter) {
            return object : Animation() {}.apply {
                duration = 0L
            }
        }
        return super.onCreateAnimation(transit, enter, nextAnim)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        /**
         * The keys must match those read in setupView; isPlaceList defaults to false, though a
         * town-level filter still selects the place list.
         */
        fun newInstance(
            filter: Filter?,
            problemName: IndicatorStatOfProblem?,
            isPlaceList: Boolean = false
        ): ProblemStatisticsFragment {
            val fragment = ProblemStatisticsFragment()
            val args = Bundle()
            args.putParcelable("filter", filter)
            args.putParcelable("problem_name", problemName)
            args.putBoolean("isPlaceList", isPlaceList)
            fragment.arguments = args
            return fragment
        }
    }
}
