/*
 * Lists places with safety risks in three tabs backed by InspectionRiskPagerAdapter, with a search
 * button on the toolbar. The problem type (default 1, overridden by subclasses) and a required
 * filter come from the intent. Fragments report per-status counts through onStatusChanged. That
 * method writes each count into the adapter's count array and rebuilds the tabs so their titles
 * are read again.
 */
package com.cyvodex.module.inspection.list.risk

import android.os.Bundle
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.cyvodex.app.base.extension.postReflex
import com.cyvodex.app.base.extension.reflex
import com.cyvodex.app.base.model.virtual.Filter
import com.cyvodex.app.base.ui.EasyToolbar
import app.inspection.batch.list.InspectionRiskListFragment
import com.cyvodex.module.inspection.R
import com.blankj.utilcode.util.LogUtils
import com.project.module.inspection.batch.list.InspectionRiskPagerAdapter
import net.cyvodex.lib.base.BaseActivity

open class InspectionPlaceSafelyRiskActivity : BaseActivity(), InspectionRiskListFragment.OnStatusChangedListener {

    override fun getLayoutId(): Int {
        return R.layout.inspection_activity_inspection_risk_list
    }

    override fun initView(savedInstanceState: Bundle?) {

        val filter: Filter? = intent.getParcelableExtra("filter")
        // Subclasses set this extra before onCreate runs.
        val problemType: Int = intent.getIntExtra("problem_type", 1)

        findViewById<EasyToolbar>(R.id.toolbar).apply {

            setTitle("场所列表")

            setupLeftIcon {
                it.setImageResource(R.drawable.inspection_ic_arrow_left)
                it.setOnClickListener {
                    this@InspectionPlaceSafelyRiskActivity.onBackPressed()
                }
            }

            // The filter is asserted non-null here, so launching without a "filter" extra throws.
            setupRightText(SearchButtonStyler(this@InspectionPlaceSafelyRiskActivity, problemType, filter!!))

        }

        findViewById<ViewPager>(R.id.viewPager).apply {
            // Each of the three tabs starts with a count of 0 until its fragment reports a count.
            val adapter = InspectionRiskPagerAdapter(
                supportFragmentManager,
                filter,
                intArrayOf(0, 0, 0),
                problemType
            )
            this.adapter = adapter
            // Keeps all three pages alive, since the limit is at least the page count minus one.
            offscreenPageLimit = 3
        }

        findViewById<TabLayout>(R.id.tabLayout).apply {
            setupWithViewPager(this@InspectionPlaceSafelyRiskActivity.findViewById(R.id.viewPager))
            postReflex(this)
        }
    }

    // Stores the count for the given status in the page adapter and refreshes the tabs
    override fun onStatusChanged(status: Int, count: Int?) {
        // A null count leaves the stored counts unchanged.
        if (count == null) {
            return
        }

        val pageAdapter = findViewById<ViewPager>(R.id.viewPager).adapter as InspectionRiskPagerAdapter
        val adapterCounts = pageAdapter.getCounts()
        // Status 8 maps to index 0, status 1 to index 1 and any other status to index 2; for
        // example, onStatusChanged(8, 5) sets slot 0 to 5.
        when(status) {
            1 -> {
                adapterCounts[1] = count
            }
            8 -> {
                adapterCounts[0] = count
            }
            else -> {
                adapterCounts[2] = count
            }
        }

        // Builds a comma-terminated list, for example counts [5, 0, 2] give "5,0,2,", which is
        // written to the log file.
        var s = ""
        adapterCounts.forEach {
            s+=it
            s+=","
        }
        LogUtils.file(s)

        findViewById<TabLayout>(R.id.tabLayout).apply {
            // Calling setupWithViewPager again recreates the tabs from the pager adapter, so the
            // titles pick up the updated counts.
            setupWithViewPager(this@InspectionPlaceSafelyRiskActivity.findViewById(R.id.viewPager))
            reflex(this)
        }
    }
}
