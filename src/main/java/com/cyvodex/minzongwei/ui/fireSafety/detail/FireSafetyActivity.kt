/*
 * Shows a place's fire safety check as three tabbed fragment pages, opened through start with a
 * place ID, an optional date and a status that picks the first page shown. initData reads the
 * extras and wires the toolbar, tabs and reload action, then hands the lifecycle to
 * FireSafetyViewModel and calls load. The view model's counts later rebuild the tab titles, and
 * items published by FireSafetyInspectActivity are forwarded to it through updateItem.
 */
package com.cyvodex.minzongwei.ui.fireSafety.detail

import android.arch.lifecycle.Observer
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.v7.app.AlertDialog
import android.view.Gravity
import android.view.View
import com.blankj.utilcode.util.SpanUtils
import com.cyvodex.framework.app.view.EasyToolbar
import com.cyvodex.minzongwei.R
import com.cyvodex.minzongwei.base.BaseBindingActivity
import com.cyvodex.minzongwei.databinding.ActivityFireSafetyBinding
import com.cyvodex.minzongwei.extension.fixTabLayout
import com.cyvodex.minzongwei.extension.getColorRes
import com.cyvodex.minzongwei.extension.getViewModel
import com.cyvodex.minzongwei.ui.fireSafety.FireSafetyInspectActivity
import com.cyvodex.minzongwei.ui.place.problem.check.info.ProblemCheckInfoActivity
import com.cyvodex.minzongwei.view.popup.PopupMenu
import kotlinx.android.synthetic.main.activity_fire_safety.*

/**
 * 消防安全
 */
class FireSafetyActivity : BaseBindingActivity<ActivityFireSafetyBinding>(){

    companion object {
        /**
         * DATE is only put when date is non-null, so initData then falls back to the current time;
         * status defaults to 8, which selects the first page.
         */
        fun start(context: Context, placeID: String, date: Long? = null, status: Int = 8) {
            val i = Intent(context, FireSafetyActivity::class.java)
            i.putExtra("placeID", placeID)
            date?.let { i.putExtra("DATE", it) }
            i.putExtra("status", status)
            context.startActivity(i)
        }
    }

    private val viewModel by lazy { getViewModel(FireSafetyViewModel::class.java) }

    override fun initData(savedInstanceState: Bundle?) {
        val status = intent.getIntExtra("status", 8)
        val placeId = intent.getStringExtra("placeID") ?: ""
        val date = intent.getLongExtra("DATE", System.currentTimeMillis())
        // start never puts IndicatorLevel2_ID or is_history, so a launch through it reads null
        // here and false below, which adds the submit text.
        val indicatorLevel2Id = intent.getStringExtra("IndicatorLevel2_ID")
        val is_history = intent.getBooleanExtra("is_history", false)

        // Observing with this activity as owner ties the subscription to its lifecycle, so updates
        // stop once it is destroyed.
        FireSafetyInspectActivity.getItemLiveData().observe(this, Observer {
            it?.let { viewModel.updateItem(it) }
        })
        (toolbar as EasyToolbar).apply {
            setTitle("消防安全")
            leftIcon {
                setImageResource(R.drawable.ic_arrow_left)
                setOnClickListener { onBackPressed() }
            }
            // The more icon and the submit text are both created hidden, so neither the popup menu
            // nor ProblemCheckInfoActivity can be reached from the toolbar until something makes
            // them visible.
            rightIcon {
                setImageResource(R.drawable.ic_menu_more)
                setOnClickListener { showPopupMenu() }
                visibility = View.GONE
            }
            if (!is_history)
                rightText {
                    text = "提交"
                    setTextColor(this@FireSafetyActivity.getColorRes(R.color.white))
                    setOnClickListener {
                        ProblemCheckInfoActivity.start(this@FireSafetyActivity, false)
                    }
                    visibility = View.GONE
                }
        }
        ll_check_info.visibility = View.GONE
        tv_check_time.text = SpanUtils().append("检查时间：")
                .append("2018-10-22").setForegroundColor(getColorRes(R.color.text_color_gray_77)).create()
        tv_check_user_count.text = SpanUtils().append("检查组：")
                .append("5人").setForegroundColor(getColorRes(R.color.text_color_gray_77)).create()
        ll_check_info.setOnClickListener {
        }

        loadingLayout.option.onReload { viewModel.fetchData() }

        // Counts start at zero for all three pages; an offscreen limit of 2 keeps all three
        // fragments alive whichever page is shown.
        val adapter = FireSafetyPagerAdapter(supportFragmentManager, intArrayOf(0, 0, 0))
        viewPager.apply {
            this.adapter = adapter
            offscreenPageLimit = 2
        }
        tabLayout.apply {
            setupWithViewPager(viewPager)
            fixTabLayout()
        }
        // For example, status 4 opens the third page; any status other than 1, 4 or 8 leaves the
        // pager on its first page.
        when (status) {
            1 -> viewPager.currentItem = 1
            4 -> viewPager.currentItem = 2
            8 -> viewPager.currentItem = 0
        }
        // setupWithViewPager rebuilds the tabs from the adapter's page titles, so it runs again
        // after updateCounts to show the new counts, and fixTabLayout is applied again to the new
        // tabs.
        viewModel.counts.observe(this, Observer {
            it?.let {
                adapter.updateCounts(it)
                tabLayout.apply {
                    setupWithViewPager(viewPager)
                    fixTabLayout()
                }
            }
        })
        // The view model observes this activity's lifecycle, and load then starts with the place
        // ID, date and indicator ID read above.
        lifecycle.addObserver(viewModel)
        viewModel.load(placeId, date, indicatorLevel2Id)
    }

    private fun showPopupMenu() {
        val popupWindow = PopupMenu(this)
        popupWindow.animationStyle = R.style.PopupWindowAnimation
        val items = arrayListOf("重新检查", "历史情况")
        popupWindow.setItems(items)
        // Each choice dismisses the menu after its branch runs, and picking a history batch
        // dismisses it once more from inside that dialog.
        popupWindow.setOnItemSelected { content, index ->
            when (content) {
                "重新检查" ->
                    AlertDialog.Builder(this)
                            .setTitle("提示")
                            .setMessage("[新检查]为上次检查后的再次检查。检查完成后，请务必[提交]本次检查结果，以免影响考评情况")
                            .setPositiveButton("确定") { dialog, which -> }
                            .create()
                            .show()
                "历史情况" ->
                    AlertDialog.Builder(this)
                            .setTitle("检查批次")
                            .setItems(arrayOf("2018年2月11日", "2018年5月20日", "2018年11月25日")) { dialog, which ->
                                popupWindow.dismiss()
                            }
                            .create()
                            .show()
                "修改" ->
                    ProblemCheckInfoActivity.start(this, true)
            }
            popupWindow.dismiss()
        }
        popupWindow.showAtLocation(toolbar, Gravity.BOTTOM or Gravity.END, 0, 0)
    }

    override fun getLayoutId() = R.layout.activity_fire_safety
}
