/*
 * Builds a screen that ranks places by score, filtered through a FilterView and driven by a
 * CyteRexBatchViewModel shared at activity scope. In init, a default filter seeded with the user's
 * organization code is bound to the filter view. A PlaceScoreAdapter is attached to the
 * RecyclerView, and the refresh layout and adapter are handed to the view model before
 * refreshWithFilter starts the first load. Batches published through PlaceBatchStore are passed to
 * the view model as they arrive. The toolbar's search action and taps on list items both leave the
 * screen through CyteRexRouter.
 */
package com.cyvodex.module.inspection.stat.place

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cyvodex.app.base.manager.user.UserManager
import com.cyvodex.app.base.model.entity.extend.CyteRexBatchsRaw
import com.cyvodex.app.base.model.virtual.Filter
import com.cyvodex.app.base.model.virtual.FilterTypeEnum
import com.cyvodex.app.base.ui.EasyToolbar
import com.cyvodex.app.base.view.dialog.FilterView
import com.cyvodex.module.inspection.R
import app.binding.getActivityViewModel
import app.binding.setLoadingEmptyView
import app.decoration.ListDividerDecoration
import app.inspection.batch3.CyteRexBatchViewModel
import app.inspection.binding.FilterToolbarBinding
import app.inspection.route.PlaceBatchStore
import app.inspection.route.CyteRexRouter
import net.cyvodex.lib.base.BaseBindActivity

class PlaceRankingActivity : BaseBindActivity<FilterToolbarBinding>() {

    /**
     * Resolved on first access, inside init. Every listener below shares this one instance, so the
     * search button reads whatever filter the view model holds at the moment of the tap.
     */
    private val presenter by lazy { getActivityViewModel(CyteRexBatchViewModel::class.java) }

    override fun getId() = R.layout.statistics_v1_activity_place_ranking

    @SuppressLint("SetTextI18n")
    override fun init(bundle: Bundle?) {
        // Observed with this activity as lifecycle owner, so batch updates reach the view model
        // only while the screen is active, and the observer is dropped when it is destroyed.
        PlaceBatchStore.batches.observe(this, Observer { batch ->
            presenter.updateItemScores(batch)
        })

        // Default filter: the current moment as time and an empty search. It is bound to the
        // filter view and used for the first load.
        val filter = Filter(
            religion = "全部",
            time = System.currentTimeMillis(),
            search = ""
        ).apply { initOrganizationCode(UserManager.instance.organizationCode) }

        findViewById<EasyToolbar>(R.id.toolbar).apply {
            title = "场所排名"
            setLeftView {
                setImageResource(R.drawable.inspection_ic_arrow_left)
                setOnClickListener { onBackPressed() }
            }
            setRightView {
                setTextColor(Color.WHITE)
                text = "搜索"
                setOnClickListener {
                    // Uses the view model's filter rather than the local default, so search opens
                    // with the user's latest choices. While the view model holds no filter, the
                    // tap does nothing.
                    presenter.getFilter()?.let { filter ->
                        CyteRexRouter.openSearch(this@PlaceRankingActivity, 3, filter)
                    }
                }
            }
        }

        findViewById<FilterView>(R.id.filter_view).apply {
            bindFilter(filter, FilterTypeEnum.SEARCH_FACTION_TIME_LOCATION)
            
            // fromConfirm is ignored, so every change rebinds the view with the same flags and resets
            // the list to the new filter.
            filterChangeListener = { filter, fromConfirm ->
                bindFilter(filter, FilterTypeEnum.SEARCH_FACTION_TIME_LOCATION)
                presenter.applyFilterAndReset(filter)
            }
        }

        val adapter = PlaceScoreAdapter().apply {
            setLoadingEmptyView(this@PlaceRankingActivity) {
                presenter.reload()
            }

            setOnItemClickListener { adapter, _, position ->
                val item = adapter.getItem(position) as CyteRexBatchsRaw
                CyteRexRouter.openDetailFromBatch(this@PlaceRankingActivity, item)
            }
        }

        findViewById<RecyclerView>(R.id.recyclerView).apply {
            layoutManager  = LinearLayoutManager(this@PlaceRankingActivity)
            addItemDecoration(ListDividerDecoration())
            setAdapter(adapter)
        }

        // Both are bound before the refreshWithFilter call at the end of init, so the view model
        // already holds the views when loading starts.
        presenter.apply {
            bindRefreshLayout(this@PlaceRankingActivity, findViewById(R.id.smartRefreshLayout))
            bindAdapter(this@PlaceRankingActivity, adapter)
        }

        // Hands the view model to the layout's data binding as its filter variable.
        binding.setFilter(presenter)

        presenter.refreshWithFilter(filter)
    }
}
