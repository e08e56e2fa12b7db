/*
 * Hosts a toolbar, a filter bar and a tabbed pager of notification pages, all driven by one Filter
 * read from the fragment arguments. newInstance stores the filter and starting tab, and setupViews
 * reads them back, falling back to a default Filter and tab 0. Each FilterView change takes one of
 * three routes. A committed town-level pick stores the filter and posts backRunnable to open the
 * list screen. Any other committed pick asks the host NotificationOverViewActivity to show a new
 * fragment. An uncommitted change is rebound and published through filterLiveData for the child
 * pages to observe.
 */
package app.notice.adapter.pager

import android.os.Bundle
import android.view.animation.Animation
import androidx.lifecycle.MutableLiveData
import app.binding.ToolbarUtils
import app.mapper.state.BaseFragment
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SizeUtils
import com.google.android.material.tabs.TabLayout
import com.google.gson.Gson
import com.cyvodex.app.base.extension.postReflex
import com.cyvodex.app.base.extension.setStartMargin
import com.cyvodex.app.base.model.entity.OrganizationLevelEnum
import com.cyvodex.app.base.model.virtual.Filter
import com.cyvodex.app.base.ui.CustomPager
import com.cyvodex.app.base.ui.EasyToolbar
import com.cyvodex.app.base.view.dialog.FilterView
import com.cyvodex.module.notice.R
import com.cyvodex.module.notice.notification.list.NotificationListActivity
import com.cyvodex.module.notice.notification.overview.NotificationOverViewActivity

class NotificationOverViewFragment : BaseFragment() {

    private var filter: Filter? = null

    /**
     * Lazy so one Runnable instance is both posted and later removed in onDestroy. It reads the
     * filter field when it runs, not when it was posted, and does nothing while that field is
     * null, or once the view is gone: by onDestroy the view is null, so the removal there can't
     * reach the post.
     */
    private val backRunnable by lazy {
        Runnable {
            if (view == null) return@Runnable
            filter?.let { filter ->
                NotificationListActivity.start(requireContext(), filter)
            }
        }
    }

    /**
     * Child pages inside the pager observe this. It is set only when a change arrives with
     * shouldOrWillChange false, so it holds no value until the first such change.
     */
    val filterLiveData = MutableLiveData<Filter>()

    override fun getLayoutId(): Int = R.layout.notice_fragment_overflow

    override fun setupViews(savedInstanceState: Bundle?) {
        // Missing arguments give a default Filter and tab 0, so the fragment still builds when
        // created without newInstance.
        val filter = arguments?.getParcelable<Filter>("filter") ?: Filter()
        val currentItem = arguments?.getInt("currentItem") ?: 0
        val toolbar = requireView().findViewById<EasyToolbar>(R.id.overview_toolbar)
        val filterView = requireView().findViewById<FilterView>(R.id.overview_filter_view)
        val tabLayout = requireView().findViewById<TabLayout>(R.id.overview_tablayout)
        val viewPager = requireView().findViewById<CustomPager>(R.id.overview_viewpager)

        toolbar.setTitle("收到的通报")
        toolbar.setupBackIcon { backAction ->
            val params = backAction.layoutParams
            // The back button is as wide as the toolbar's child height minus 12dp, with a 6dp
            // start margin. For example, a 168px child height at density 3 gives 168 - 36 = 132px.
            params.width = toolbar.childViewHeight - SizeUtils.dp2px(12f)
            backAction.setStartMargin(SizeUtils.dp2px(6f))
            backAction.layoutParams = params
            backAction.setImageResource(R.drawable.notice_ic_toolbar_back)
            backAction.setOnClickListener {
                activity?.onBackPressed()
            }
        }

        // 存在返回栈时，添加直接结束页面的关闭操作
        if (fragmentManager == null || fragmentManager?.backStackEntryCount != 0) {
            ToolbarUtils.setupCloseAction(toolbar, requireFragmentManager()) {
                requireActivity().finish()
            }
        }

        filterView.bindFilter(filter, 43)
        filterView.filterChangeListener = { filter, shouldOrWillChange ->
            LogUtils.i("过滤条件发生改变，filter = ${Gson().toJson(filter)}")
            if (shouldOrWillChange) {
                // A town-level pick ends the drill-down and opens the list screen 100ms later
                // through backRunnable. That runnable reads this.filter when it runs, so the field
                // must be assigned before posting.
                if (filter.organization.levelCode == OrganizationLevelEnum.TOWN) {
                    this.filter = filter
                    view?.postDelayed(backRunnable, 100)
                } else {
                    // The cast is unchecked, so the host must be NotificationOverViewActivity or a
                    // ClassCastException is thrown. The current tab index is passed as wait.
                    val activity = activity as NotificationOverViewActivity
                    activity.showFragment(filter, forward = true, wait = viewPager.currentItem)
                }
            } else {
                // An uncommitted change only rebinds the bar and pushes the filter to the pages;
                // no screen or fragment is opened.
                filterView.bindFilter(filter, 43)
                filterLiveData.value = filter
            }
        }

        viewPager.adapter = NoticePagerAdapter(childFragmentManager, filter)
        viewPager.currentItem = currentItem
        // A limit of 2 keeps up to two pages on each side alive. Their filterLiveData observers
        // therefore stay registered while those pages are off screen.
        viewPager.offscreenPageLimit = 2
        tabLayout.setupWithViewPager(viewPager)

        postReflex(tabLayout)
    }

    override fun onCreateAnimation(transit: Int, enter: Boolean, nextAnim: Int): Animation? {
        // While the activity reports that it is popping, the exit animation becomes an empty
        // Animation with zero duration, so the fragment disappears at once. Enter animations and
        // other exits use the default.
        return if (NotificationOverViewActivity.isPopping() && !enter) {
            object : Animation() {}.apply {
                duration = 0
            }
        } else {
            super.onCreateAnimation(transit, enter, nextAnim)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        view?.removeCallbacks(backRunnable)
    }

    companion object {

        /**
         * The argument keys filter and currentItem must match the ones setupViews reads.
         */
        fun newInstance(filter: Filter, currentItem: Int) = NotificationOverViewFragment()
            .also {
                it.arguments = Bundle().apply {
                    putParcelable("filter", filter)
                    putInt("currentItem", currentItem)
                }
            }
    }

}
