/*
 * Shows one place's check items in three status tabs, driven by a view model shared at activity
 * scope. initView reads the intent extras, wires views and observers, then calls setup and
 * loadPlaceAndItems last. This registers every observer before loading starts. Results published
 * by the inspection screen are fed back into the view model. New item counts rebuild the tab
 * titles. The overall status, or a requested level-2 id, picks the visible tab. On back, a batch
 * passed in the intent is published before the screen closes.
 */
package com.cyvodex.module.firesafety.place.detail

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.Observer
import com.cyvodex.app.base.extension.postReflex
import com.cyvodex.app.base.model.entity.CyteRexItem
import com.cyvodex.app.base.model.entity.extend.CyteRexBatchsRaw
import com.cyvodex.module.firesafety.R
import com.cyvodex.module.firesafety.place.detail.inspection.FireSafetyInspectActivity
import app.binding.activityViewModel
import app.binding.getColorCompat
import app.binding.setOnSingleClickListener
import app.firesafety.LoadingView
import app.firesafety.binding.InspectPageBinding
import app.inspection.place.CyteRexViewModel
import app.inspection.place.PlaceStatusPagerAdapter
import app.nav.RouteNavigator
import com.blankj.utilcode.util.SpanUtils
import kotlinx.android.synthetic.main.fs_activity_place_detail.*
import net.cyvodex.lib.base.BaseBindActivity

class PlaceDetailActivity : BaseBindActivity<InspectPageBinding>() {

    private val viewModel by lazy { activityViewModel(CyteRexViewModel::class.java) }

    /**
     * The extra is read once, on first access, and defaults to false.
     */
    private val fromWebLazy = lazy { intent.getBooleanExtra("isFromWeb", false) }

    val isFromWeb by fromWebLazy

    override fun getLayoutId(): Int = R.layout.fs_activity_place_detail

    override fun initView(savedInstanceState: Bundle?) {
        with(viewModel) {
            // With no extra, 8 maps to the first tab below.
            val defaultPage = intent.getIntExtra("status", 8)
            val placeId = intent.getStringExtra("placeID") ?: ""
            val date = intent.getLongExtra("DATE", System.currentTimeMillis())
            val indicatorLevel2Id = intent.getStringExtra("indicatorlevel2_id")
            // resultData is a LiveData on FireSafetyInspectActivity's companion, tied to this
            // activity's lifecycle. Each non-null result updates that item's status.
            FireSafetyInspectActivity.resultData.observe(this@PlaceDetailActivity, Observer<CyteRexItem> { it ->
                it?.run(viewModel::updateItemStatus)
            })
            findViewById<View>(R.id.view_place_content).setOnSingleClickListener {
                // Only opens the web page when the loaded place reports a detail.
                if (viewModel.place.value?.hasDetail() == true) {
                    RouteNavigator.openWeb(this@PlaceDetailActivity, viewModel.place.value?.webUrl(), null, true)
                }
            }

            // Fills the check-info row with fixed text, then hides it. Setting a listener makes
            // the row clickable, so taps stop here and do nothing.
            with(findViewById<LinearLayout>(R.id.ll_check_info)) {
                val tvCheckTime = this@PlaceDetailActivity.findViewById<TextView>(R.id.tv_check_time)
                val tvCheckUserCount = this@PlaceDetailActivity.findViewById<TextView>(R.id.tv_check_user_count)
                fun showCheckTime(time: String) {
                    tvCheckTime.text = SpanUtils().run {
                        append("检查时间：")
                        append(time)
                        // SpanUtils applies this to the last appended segment, so only the value
                        // is tinted, not the label.
                        setForegroundColor(getColorCompat(this@PlaceDetailActivity, R.color.inf_text_color_des))
                        create()
                    }
                }
                fun showCheckUserCount(count: String) {
                    tvCheckUserCount.text = SpanUtils().run {
                        append("检查组：")
                        append(count)
                        setForegroundColor(getColorCompat(this@PlaceDetailActivity, R.color.inf_text_color_des))
                        create()
                    }
                }
                showCheckTime("2018-10-22")
                showCheckUserCount("5人")
                setOnClickListener(EmptyClickListener)
                visibility = View.GONE
            }

            with(binding.loadingLayout) {
                val loadingView = LoadingView(this@PlaceDetailActivity).apply {
                    // Retry reruns the same full load as the first start.
                    retryListener = {
                        viewModel.loadPlaceAndItems()
                    }
                }
                option = loadingView
            }


            // Tab counts start at zero until itemCounts emits.
            val pagerAdapter = PlaceStatusPagerAdapter(supportFragmentManager, intArrayOf(0, 0, 0))

            viewPager.adapter = pagerAdapter
            // A limit of 2 keeps all three pages alive, so switching tabs does not recreate them.
            viewPager.offscreenPageLimit = 2
            tabLayout.setupWithViewPager(viewPager)

            // Reapplied after every setupWithViewPager call, because that call rebuilds the tabs.
            postReflex(tabLayout)

            // select the tab that matches the requested status
            when (defaultPage) {
                // Status 8 maps to tab 0, 1 to tab 1, and 4 to tab 2. Any other value keeps the
                // pager's current page.
                8 -> viewPager.currentItem = 0
                1 -> viewPager.currentItem = 1
                4 -> viewPager.currentItem = 2
            }

            itemCounts.observe(this@PlaceDetailActivity, Observer {
                it?.run {
                    // New counts change the tab titles, so the tabs are rebuilt from the adapter.
                    pagerAdapter.setCounts(this)
                    tabLayout.setupWithViewPager(viewPager)
                    postReflex(tabLayout)
                }
            })

            overallStatus.observe(this@PlaceDetailActivity, Observer {
                // A requested level-2 id always forces the third tab, overriding the status and
                // the intent's page. Otherwise the status value is used directly as the page
                // index, and null gives page 0.
                viewPager.currentItem =  if (indicatorLevel2Id != null) {
                     2
                } else {
                    it ?: 0
                }
            })
            // setup receives the place id, date, level-2 id and web flag before the load begins.
            binding.setViewModel(this)
            setup(placeId, date, indicatorLevel2Id, isFromWeb)
            loadPlaceAndItems()
        }
    }

    override fun onBackPressed() {
        // The batch extra is optional and is published only when present, before the activity
        // finishes.
        intent.getParcelableExtra<CyteRexBatchsRaw>("CyteRexBatchsRaw")?.let {
            viewModel.publishBatchResult(it)
        }
        super.onBackPressed()
    }
}
