/*
 * Hosts a three-tab pager of problem places for the filter and problem type read from the
 * launching intent. The toolbar's search action passes the same filter on to the place search
 * screen. Pages report their totals back through updateCount, which writes into the adapter's
 * counts array and rebuilds the tabs.
 */
package com.cyvodex.minzongwei.ui.place.problem.list

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import com.cyvodex.framework.app.view.EasyToolbar
import com.cyvodex.minzongwei.R
import com.cyvodex.minzongwei.base.BaseActivity
import com.cyvodex.minzongwei.extension.reflex
import com.cyvodex.minzongwei.extension.relayout
import com.cyvodex.minzongwei.model.virtual.Filter
import com.cyvodex.minzongwei.ui.place.search.PlaceSearchListActivity
import kotlinx.android.synthetic.main.activity_problem_list.*

class ProblemPlaceListActivity : BaseActivity(), ProblemPlaceContracts.TabCountListener {

    override val layoutId: Int
        get() = R.layout.activity_problem_list

    override fun initViews(savedInstanceState: Bundle?) {
        // The filter may be absent, and problem_type defaults to 1 when missing; both keys must
        // match what Launcher.start puts in the intent.
        val filter = intent.getParcelableExtra<Filter>("filter")
        val problemType = intent.getIntExtra("problem_type", 1)

        val easyToolbar = toolbar as EasyToolbar
        easyToolbar.setTitle("场所列表")
        easyToolbar.leftImage {
            setImageResource(R.drawable.ic_arrow_left)
            setOnClickListener { onBackPressed() }
        }
        easyToolbar.rightText {
            setTextColor(Color.WHITE)
            setText("搜索")
            setOnClickListener {
                // Any problem type other than 1 maps to search type 2.
                val type = if (problemType == 1) 1 else 2
                PlaceSearchListActivity.Starter.start(this@ProblemPlaceListActivity, type, filter)
            }
        }

        // Counts start at zero for all three tabs, and the offscreen limit of 3 keeps all three
        // tab pages alive while the user swipes.
        viewPager.adapter = ProblemPageAdapter(supportFragmentManager, filter, intArrayOf(0, 0, 0), problemType)
        viewPager.offscreenPageLimit = 3
        tabLayout.setupWithViewPager(viewPager)
        tabLayout.relayout()
    }

    override fun updateCount(status: Int, count: Int?) {
        // A null count leaves the current tab numbers unchanged.
        if (count == null) return

        // tab order: status 8, status 1, all other statuses
        val counts = (viewPager.adapter as ProblemPageAdapter).counts
        when (status) {
            1 -> counts[1] = count
            8 -> counts[0] = count
            else -> counts[2] = count
        }
        // Re-attaching the pager refills the tabs from the adapter so they show the updated
        // counts, and reflex is then applied again to the new tabs.
        tabLayout.setupWithViewPager(viewPager)
        tabLayout.reflex()
    }

    companion object Launcher {

        fun start(context: Context, type: Int, filter: Filter?) {
            val intent = Intent(context, ProblemPlaceListActivity::class.java)
            intent.putExtra("filter", filter)
            intent.putExtra("problem_type", type)
            context.startActivity(intent)
        }

    }

}
