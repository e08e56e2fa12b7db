package app.place.adapter.pager

import android.os.Bundle
import android.view.ViewGroup
import android.view.animation.Animation
import androidx.lifecycle.MutableLiveData
import app.binding.ToolbarUtils
import com.google.android.material.tabs.TabLayout
import com.cyvodex.app.base.extension.postReflex
import com.cyvodex.app.base.extension.setStartMargin
import com.cyvodex.app.base.model.entity.OrganizationLevelEnum
import com.cyvodex.app.base.model.virtual.Filter
import com.cyvodex.app.base.model.virtual.FilterTypeEnum
import com.cyvodex.app.base.ui.CustomPager
import com.cyvodex.app.base.ui.EasyToolbar
import com.cyvodex.app.base.view.dialog.FilterView
import com.cyvodex.module.notice.R
import com.cyvodex.module.notice.publicity.list.PublicityListActivity
import com.cyvodex.module.notice.publicity.overview.PublicityOverViewActivity
import app.mapper.state.BaseFragment
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SizeUtils
import com.google.gson.Gson

class PublicityOverviewFragment: BaseFragment() {

    /** 切换到地方级别时选中的过滤条件 */
    private var filter: Filter? = null

    val overFilter = MutableLiveData<Filter>()

    override fun getLayoutId() = R.layout.notice_fragment_overflow

    override fun setupViews(savedInstanceState: Bundle?) {
        val filter: Filter = arguments?.getParcelable("filter") ?: Filter()
        val currentItem = arguments?.getInt("currentItem") ?: 0

        val toolbar = requireView().findViewById<EasyToolbar>(R.id.overview_toolbar)
        val filterView = requireView().findViewById<FilterView>(R.id.overview_filter_view)
        val tabLayout = requireView().findViewById<TabLayout>(R.id.overview_tablayout)
        val viewPager = requireView().findViewById<CustomPager>(R.id.overview_viewpager)

        toolbar.setTitle("未纳入考核场所")
        toolbar.configureBackButton {
            val layoutParams = it.layoutParams as ViewGroup.LayoutParams
            // The button is 12dp narrower than the toolbar child height, with a 6dp start margin.
            // At 3x density, a 168px height gives 168 − 36 = 132px.
            layoutParams.width = toolbar.getChildViewHeight() - SizeUtils.dp2px(12F)
            it.setStartMargin(SizeUtils.dp2px(6F))
            it.layoutParams = layoutParams
            it.setImageResource(R.drawable.notice_ic_toolbar_back)
            it.setOnClickListener {
                activity?.onBackPressed()
            }
        }

        // When other entries sit on the back stack, the close action finishes the whole activity
        // instead of popping one level.
        if (fragmentManager?.backStackEntryCount != 0)
            ToolbarUtils.setupCloseAction(toolbar, requireFragmentManager()) { requireActivity().finish() }

        filterView.bindFilter(filter, FilterTypeEnum.LOCATION)
        filterView.filterChangeListener = { newFilter, finish ->
            LogUtils.i("过滤条件发生改变，filter = ${Gson().toJson(newFilter)}")
            if (finish) {
                // Picking a level-8 organization opens the place list. Any other level restarts
                // the overview with the new filter, replacing the current one and keeping the
                // selected tab.
                val isTown = newFilter.organization.levelCode == OrganizationLevelEnum.TOWN
                when {
                    isTown -> {
                        this.filter = newFilter
                        // The launch is deferred 100ms and skipped if the view is gone by then. The
                        // runnable reads this.filter when it runs.
                        view?.postDelayed(overviewRunnable, 100L)
                    }
                    !isTown -> (activity as PublicityOverViewActivity).showFragment(newFilter, pop = true, defaultTabPosition = viewPager.currentItem)
                }
            }
            // Intermediate changes rebind the filter view and push the filter to overFilter, which
            // the child list fragments observe to reload.
            if (!finish) {
                filterView.bindFilter(newFilter, FilterTypeEnum.LOCATION)
                overFilter.value = newFilter
            }
        }

        viewPager.adapter = PlacePagerAdapter(childFragmentManager, filter)
        viewPager.currentItem = currentItem
        // Keeps two pages on each side alive, so they don't rebuild and reload when swiped back
        // into view.
        viewPager.offscreenPageLimit = 2
        tabLayout.setupWithViewPager(viewPager)
        tabLayout.postReflex()
    }

    // 回退过程中退出时不播放动画
    override fun onCreateAnimation(transit: Int, enter: Boolean, nextAnim: Int): Animation? {
        return when {
            // While the activity pops, the exiting fragment uses a zero-length animation so it
            // vanishes at once.
            PublicityOverViewActivity.isPopping() && !enter -> InstantAnimation().apply { duration = 0L }
            else -> super.onCreateAnimation(transit, enter, nextAnim)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancels a pending place-list launch posted by the filter listener.
        view?.removeCallbacks(overviewRunnable)
    }

    /**
     * 含义：跳转到场所列表
     */
    private val overviewRunnable: Runnable by lazy {
        Runnable {
            // The view is null in onDestroy, so the post is not removed there; skip it once the view is gone.
            if (view == null) return@Runnable
            filter?.let {
                PublicityListActivity.start(requireContext(), it)
            }
        }
    }

    companion object {

        /**
         * @param initialFilter 初始化过滤条件
         * @param currentItem 初始选择子Fragment
         */
        fun newInstance(initialFilter: Filter, currentItem: Int = 0): PublicityOverviewFragment {
            return PublicityOverviewFragment().apply {
                Bundle().apply {
                    putParcelable("filter", initialFilter)
                    putInt("currentItem", currentItem)
                    arguments = this
                }
            }
        }
    }

    /**
     * A bare Animation applies no transformation. With duration 0 it ends immediately.
     */
    private class InstantAnimation: Animation()
}
