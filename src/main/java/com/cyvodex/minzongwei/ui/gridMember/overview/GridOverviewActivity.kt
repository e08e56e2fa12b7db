/*
 * Hosts a tab-linked pager of grid-member overview pages for one location. Callers start it
 * through the companion, which puts the Location under "location" and a flag under "showRatioUi".
 * initViews reads both back, builds an OverviewPagerAdapter for that location, links the pager to
 * the tab layout, and picks the starting page from the flag.
 */
package com.cyvodex.minzongwei.ui.gridMember.overview

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.cyvodex.minzongwei.R
import com.cyvodex.minzongwei.base.BaseActivity
import com.cyvodex.minzongwei.extension.setupTabLayout
import com.cyvodex.app.base.model.entity.Location
import kotlinx.android.synthetic.main.activity_grid_overview.*

/**
 * 网格员总览页面
 */
class GridOverviewActivity : BaseActivity() {
    override fun getLayoutId() = R.layout.activity_grid_overview

    companion object {
        fun start(context: Context, location2: Location) {
            // This is startWithRatio with the flag false, so the first page opens.
            startWithRatio(context, location2, false)
        }

        fun startWithRatio(context: Context, location2: Location, showRatioUi: Boolean) {
            context.startActivity(
                Intent(context, GridOverviewActivity::class.java).apply {
                    putExtra("location", location2)
                    putExtra("showRatioUi", showRatioUi)
                })
        }
    }

    override fun initViews(savedInstanceState: Bundle?) {
        grid_overview_toolbar.setTitle("网格员总览")
        grid_overview_toolbar.setLeftView {
            setImageResource(R.drawable.ic_arrow_left)
            setOnClickListener { finish() }
        }

        // When the location extra is missing, it falls back to a Location with only the province
        // set, so the pager always has one.
        val location: Location = intent.getParcelableExtra("location") ?: Location(province = "浙江省")
        val showRatioUi: Boolean = intent.getBooleanExtra("showRatioUi", false)
        val viewPagerAdapter = OverviewPagerAdapter(supportFragmentManager, location)

        grid_overview_view_pager.adapter = viewPagerAdapter
        grid_overview_table_layout.setupWithViewPager(grid_overview_view_pager)

        // A true flag opens the second page (index 1) and false opens the first. The tabs follow
        // because they were linked to the pager just before.
        grid_overview_view_pager.currentItem = if (showRatioUi) 1 else 0

        grid_overview_table_layout.setupTabLayout()
    }

}
