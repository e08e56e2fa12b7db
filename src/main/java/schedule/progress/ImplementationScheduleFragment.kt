/*
 * Shows a list of implementation progress by organization, with a toolbar, a filter bar and
 * pull-to-refresh. The start filter comes from the arguments and is passed to
 * ImplementationScheduleViewModel, which loads rows into ImplementationScheduleAdapter. A filter
 * change at town level opens the monthly list after a short delay. A change at other levels either
 * replaces this fragment through the activity or reloads the list in place. An item click copies
 * the current filter with the row's organization, then drills down to a new fragment or opens the
 * monthly list.
 */
package schedule.progress

import android.os.Bundle
import android.view.animation.Animation
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cyvodex.app.base.extension.setStartMargin
import com.cyvodex.app.base.manager.user.UserManager
import com.cyvodex.app.base.model.entity.extend.CyteRexBatchProgress
import com.cyvodex.app.base.model.entity.OrganizationLevelEnum
import com.cyvodex.app.base.model.virtual.Filter
import com.cyvodex.app.base.model.virtual.FilterTypeEnum
import com.cyvodex.app.base.ui.EasyToolbar
import com.cyvodex.app.base.view.dialog.FilterView
import com.cyvodex.module.inspection.R
import com.cyvodex.module.inspection.stat.schedule.ImplementationScheduleActivity
import com.cyvodex.module.inspection.stat.schedule.ImplementationScheduleAdapter
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import app.mapper.state.BaseBindingFragment
import app.binding.ActivityUtils
import app.binding.ToolbarUtils
import app.binding.setLoadingEmptyView
import app.inspection.binding.FilterDialogBinding
import app.inspection.route.CyteRexRouter
import com.cyvodex.app.base.manager.organization.OrganizationDictManager
import com.blankj.utilcode.util.SizeUtils

/**
 * 实施进度
 *
 */
class ImplementationScheduleFragment : BaseBindingFragment<FilterDialogBinding>() {

  override fun getLayoutId(): Int {
    return R.layout.statistics_v1_fragment_implementation_schedule
  }

  /**
   * Written only by the filter-change listener for town-level filters, and read later by
   * delayedRunnable.
   */
  private var filter: Filter? = null

  /**
   * Reads the `filter` field when it runs, 200 ms after posting, so that field must be set before
   * posting. It does nothing if the view is gone, the fragment has no context or `filter` is null.
   * The view is detached before onDestroyView, so removeCallbacks there cannot drop the post.
   */
  private val delayedRunnable = Runnable {
    if (view == null) return@Runnable
    context?.also { context ->
      filter?.also {
        CyteRexRouter.INSTANCE.openMonthlyList(context, it, 2, true)
      }
    }
  }

  companion object {

    /**
     * use this method to create a new instance of this fragment
     */
    fun newInstance(filter: Filter): ImplementationScheduleFragment {
      val fragment = ImplementationScheduleFragment()
      fragment.arguments = Bundle()
      fragment.arguments?.putParcelable("filter", filter)
      return fragment
    }
  }

  private val viewModel by lazy {
    ActivityUtils.getFragmentViewModel(this, ImplementationScheduleViewModel::class.java)
  }

  override fun setupViews(savedInstanceState: Bundle?) {
    // A var because the filter-change listener replaces it, and the item click listener captures
    // this variable, so clicks always see the latest filter.
    var currentFilter = requireArguments().getParcelable<Filter>("filter") ?: Filter()

    // Load-more is enabled only while refreshState is 1, which
    // ImplementationScheduleViewModel.refresh sets; any other value turns it off.
    viewModel.refreshState.observe(this, Observer<Int> {
      requireView().findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout).setEnableLoadMore(it == 1)
    })

    val toolbar = requireView().findViewById<EasyToolbar>(R.id.toolbar)
    toolbar.setTitle("实施进度")
    toolbar.addLeftImage {
      val params = it.layoutParams
      // The back icon is 12dp narrower than the toolbar's child height; e.g. at 3x density with a
      // 144px height, 144 - 36 gives 108px.
      params.width = toolbar.childViewHeight - SizeUtils.dp2px(12f)
      it.setStartMargin(SizeUtils.dp2px(6f))
      it.layoutParams = params
      it.setImageResource(R.drawable.ic_toolbar_back)
      it.setOnClickListener {
        activity?.onBackPressed()
      }
    }

    val levelCode = UserManager.instance.account?.organization?.levelCode
    // The close action, which finishes the whole activity, is added only when the filter's
    // organization level differs from the signed-in account's level.
    if (currentFilter.organization.levelCode != levelCode) {
      ToolbarUtils.setupCloseAction(toolbar, requireFragmentManager()) {
        requireActivity().finish()
      }
    }

    val filterView = requireView().findViewById<FilterView>(R.id.filter_view)
    filterView.bindFilter(currentFilter, FilterTypeEnum.FACTION_TIME_LOCATION)
    filterView.filterChangeListener = { data, close ->
      if (data.getHierarchy() == OrganizationLevelEnum.TOWN) {
        filter = data
        view?.postDelayed(delayedRunnable, 200)
      } else {
        // When close is true, the activity swaps in a new fragment for the chosen filter.
        if (close) {
          (activity as ImplementationScheduleActivity).switchFragment(data, true, true)
        } else {
          //不再发起下钻 必须要重新设值
          currentFilter = data
          viewModel.refresh(data)
          filterView.bindFilter(data, FilterTypeEnum.FACTION_TIME_LOCATION)
        }
      }
    }

    val recyclerView = requireView().findViewById<RecyclerView>(R.id.recyclerView)
    val adapter = ImplementationScheduleAdapter(currentFilter.getOrganizationId())
    // The retry action on the loading or empty view reloads with the request parameters already
    // set.
    adapter.setLoadingEmptyView(requireContext()) {
      viewModel.reload()
    }
    adapter.setOnItemClickListener { quickAdapter, _, position ->
      val filter = currentFilter.copy()
      val selectCode = (quickAdapter.getItem(position) as CyteRexBatchProgress).code
      selectCode?.also {
        OrganizationDictManager.instance.getDict(selectCode)?.also {
          filter.setOrganizationDict(it)
        }
      }
      // E.g. at city level, a row that resolves to area level switches fragments, while a town row
      // opens the monthly list; a row with the same level as now, such as one whose lookup failed,
      // also opens the monthly list.
      if (filter.getHierarchy() != OrganizationLevelEnum.TOWN && filter.getHierarchy() != currentFilter.getHierarchy()) {
        (activity as? ImplementationScheduleActivity)?.switchFragment(filter, true, false)
      } else {
        CyteRexRouter.openMonthlyList(requireContext(), filter, 2)
      }

    }
    recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
    val itemDecoration =
      app.decoration.ListDividerDecoration()
    // A divider is also drawn below the last row.
    itemDecoration.setShowLastDivider(true)
    recyclerView.addItemDecoration(itemDecoration)
    recyclerView.adapter = adapter
    viewModel.bindAdapter(this, adapter)

    val smartRefreshLayout = requireView().findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout)
    viewModel.bindRefreshLayout(this, smartRefreshLayout)

    // Queued on the view's message queue, so the first load runs after setupViews returns;
    // reloadWith sets the filter into the request before it loads.
    view?.post {
      binding.setDialog(viewModel)
      viewModel.reloadWith(currentFilter)
    }
  }

  override fun onCreateAnimation(
      transit: Int,
      enter: Boolean,
      nextAnim: Int
  ): Animation? {
    // While InspectionState is enabled (back-stack pops), exit transitions get a zero-duration animation. Enter
    // transitions keep the default.
    return if (com.project.module.inspection.stat.InspectionState.INSTANCE.isEnabled && !enter) {
      // A zero-duration animation, so exit transitions end at once.
      NoAnimation().apply { duration = 0 }
    } else super.onCreateAnimation(transit, enter, nextAnim)
  }

  override fun onDestroy() {
    // Drops any monthly-list open still pending from a town-level filter change.
    view?.removeCallbacks(delayedRunnable)
    super.onDestroy()
  }

  override fun onDestroyView() {
    super.onDestroyView()
  }
}
