/*
 * Hosts the hazard-point screen for one building. It reads the place and building extras, loads
 * the building through CyteRexDetailModel and lets CyteRexActionViewModel drive the toolbar, the
 * loading dialog and the page layout. Events from three static buses are forwarded into the action
 * view model with publish. Each status value swaps a set of fragments into the inspect, reorganize
 * and recheck containers. The completed flag scrolls the page to the bottom or the top after a 200
 * ms delay. The building ID is handed over before loadBuilding, and initialize runs before the
 * status is seeded and before building data is fed in.
 */
package com.cyvodex.module.syrato.place.detail.risk

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.widget.NestedScrollView
import app.binding.ActivityUtils
import app.binding.setOnSingleClickListener
import app.syrato.databinding.SyraToDetailBinding
import app.syrato.inspection.CyteRexActionViewModel
import app.syrato.inspection.CyteRexDetailModel
import app.syrato.inspection.reorganize.ReorganizeFragment
import app.syrato.inspection.reorganize.ReorganizeViewModel
import app.syrato.recheck.BuildingRiskRecheckFragment
import app.syrato.recheck.RecheckViewModel
import app.syrato.riskcheckcomplete.BuildingRiskCheckCompleteFragment
import app.syrato.riskinspect.RectifyViewModel
import app.syrato.riskinspect.RiskInspectFragment
import app.dialog.select.LoadingDialog
import com.cyvodex.app.base.view.NiceToolBar
import com.cyvodex.module.syrato.R
import com.cyvodex.module.syrato.place.detail.risk.reorganize.ReorganizeCompleteFragment
import net.cyvodex.lib.base.BaseBindActivity
import net.cyvodex.ui.shapeview.ShapeTextView
import place.risk.recheck.RecheckCompleteFragment

class BuildRiskActivity : BaseBindActivity<SyraToDetailBinding>() {
    companion object Launcher {
        /**
         * These extra keys must match the ones read in onPrepare. By default,
         * cyteRexBuildingId is null and editing is off.
         */
        fun start(for_result: Context, name: String?, placeId: String?, projectInspectionBatchId: String?, cyteRexBuildingId: String? = null, isShowEdit: Boolean = false) {
            val intent = Intent(for_result, BuildRiskActivity::class.java).apply {
                putExtra("PLACE_NAME", name)
                putExtra("placeID", placeId)
                putExtra("projectInspectionBatchID", projectInspectionBatchId)
                putExtra("cyteRexBuildingID", cyteRexBuildingId)
                putExtra("isShowEdit", isShowEdit)
            }
            for_result.startActivity(intent)
        }
    }

    /**
     * Both view models are created lazily with this activity as owner; their first use is in
     * onPrepare.
     */
    private val inspectionViewModel: CyteRexDetailModel by lazy {
        ActivityUtils.getActivityViewModel<CyteRexDetailModel>(this@BuildRiskActivity)
    }

    private val reorganizeViewModel: CyteRexActionViewModel by lazy {
        ActivityUtils.getActivityViewModel<CyteRexActionViewModel>(this@BuildRiskActivity)
    }

    override fun getLayoutId() = R.layout.bs_activity_building_risk

    /**
     * Only the bottom inset is applied, as padding on the root view. The other sides are set to
     * zero.
     */
    override fun applyBottomPadding(bottom: Int) {
        rootView.setPadding(0, 0, 0, bottom)
    }

    override fun onPrepare(savedInstanceState: Bundle?) {
        val placeName = intent.getStringExtra("PLACE_NAME")
        val placeId = intent.getStringExtra("placeID")
        val projectInspectionBatchId = intent.getStringExtra("projectInspectionBatchID")
        val cyteRexBuildingId = intent.getStringExtra("cyteRexBuildingID")
        val isEdit = intent.getBooleanExtra("isShowEdit", false)

        // Each bus forwards only non-null values to publish. Observing with this activity ties
        // each subscription to its lifecycle.
        RectifyViewModel.buildingBus.observe(this) {
            it?.run { reorganizeViewModel.publish(this) }
        }
        ReorganizeViewModel.buildingEvent.observe(this) {
            it?.run { reorganizeViewModel.publish(this) }
        }
        RecheckViewModel.buildingBus.observe(this) {
            it?.run { reorganizeViewModel.publish(this) }
        }

        findViewById<NiceToolBar>(R.id.toolbar).run {
            // Without a place name, the title is just the suffix.
            this@BuildRiskActivity.setTitle("${placeName ?: ""}隐患点")
            setBackClickListener { onBackPressed() }
            setMenuClickListener { reorganizeViewModel.advanceStatus() }
            // The menu starts hidden and becomes visible only when resultVisible emits true.
            // Tapping it calls advanceStatus.
            menuView.visibility = View.GONE
            reorganizeViewModel.resultVisible.observe(this@BuildRiskActivity, MenuVisibilityObserver(this))
        }
        findViewById<ShapeTextView>(R.id.tv_turn).also {
            it.setOnSingleClickListener {
                reorganizeViewModel.resetContent()
            }
        }
        // When the dialog finishes, the screen is closed. The dialog follows loadingState.
        LoadingDialog.create(supportFragmentManager, "删除中...", "删除成功") {
            finish()
        }.observe(this, reorganizeViewModel.loadingState)

        //状态转变
        reorganizeViewModel.status.observe(this) {
            // Each status change commits one transaction, and a value not listed commits an empty
            // one. Only the containers named in a case are replaced; the others keep their
            // fragments. For example, going from 4096 to 4 leaves the reorganize and recheck
            // fragments in place. Status 8 needs the placeID extra, because that value is asserted
            // non-null.
            supportFragmentManager.beginTransaction().run {
                when (it) {
                    8 -> {
                        replace(R.id.fragment_inspect, RiskInspectFragment.newInstance(placeId!!, projectInspectionBatchId, reorganizeViewModel.building))
                    }

                    4 -> {
                        replace(R.id.fragment_inspect, BuildingRiskCheckCompleteFragment.create())
                    }

                    16 -> {
                        replace(R.id.fragment_inspect, BuildingRiskCheckCompleteFragment.create())
                        replace(R.id.fragment_reorganize, ReorganizeCompleteFragment.newInstance())
                    }

                    4096 -> {
                        replace(R.id.fragment_inspect, BuildingRiskCheckCompleteFragment.create())
                        replace(R.id.fragment_reorganize, ReorganizeCompleteFragment.newInstance())
                        replace(R.id.fragment_recheck, BuildingRiskRecheckFragment.create())
                    }

                    32, 64 -> {
                        replace(R.id.fragment_inspect, BuildingRiskCheckCompleteFragment.create())
                        replace(R.id.fragment_reorganize, ReorganizeCompleteFragment.newInstance())
                        replace(R.id.fragment_recheck, RecheckCompleteFragment.newInstance())
                    }

                    8192 -> {
                        replace(R.id.fragment_inspect, BuildingRiskCheckCompleteFragment.create())
                        replace(R.id.fragment_reorganize, ReorganizeFragment.newInstance())
                        // Removes whatever sits in the recheck container. If the container is
                        // empty, nothing is removed.
                        supportFragmentManager.findFragmentById(R.id.fragment_recheck)?.run {
                            remove(this)
                        }
                    }
                }
                commit()
            }
        }

        reorganizeViewModel.completed.observe(this) {
            if (it == true) {
                // In status 8, a true value causes no scroll, but a false value still scrolls to
                // the top.
                if (reorganizeViewModel.status.value == 8) {
                    return@observe
                }
                // The delayed runnables are the same instances that onStop removes.
                findViewById<NestedScrollView>(R.id.scrollView).postDelayed(scrollToBottomRunnable, 200)
            } else {
                findViewById<NestedScrollView>(R.id.scrollView).postDelayed(scrollToTopRunnable, 200)
            }
        }

        binding.setViewModel(inspectionViewModel)
        binding.setUiState(reorganizeViewModel)

        // A building ID is forwarded only when one was passed. Otherwise loadBuilding runs with
        // whatever the model already holds.
        cyteRexBuildingId?.let { inspectionViewModel.setBuildingId(it) }
        inspectionViewModel.loadBuilding()

        reorganizeViewModel.initialize(inspectionViewModel, isEdit)
        reorganizeViewModel.initStatusIfEmpty()

        // Each building the detail model emits is passed on to the action view model.
        inspectionViewModel.cyteRexBuilding.observe(this) {
            reorganizeViewModel.binding(it)
        }
    }

    /**
     * Kept as fields so onStop can remove these same instances. The target offset is the content
     * height, which the scroll view clamps to its bottom.
     */
    private val scrollToBottomRunnable = Runnable {
        // If the scroll view has no child, its own height is used as the target.
        findViewById<NestedScrollView>(R.id.scrollView)?.smoothScrollTo(
            0,
            findViewById<NestedScrollView>(R.id.scrollView).let { it.getChildAt(0)?.height ?: it.height }
        )
    }

    private val scrollToTopRunnable = Runnable {
        findViewById<NestedScrollView>(R.id.scrollView)?.smoothScrollTo(
            0,
            0
        )
    }

    /**
     * Pending scrolls are removed before stopping, so none of them runs while the screen is
     * stopped.
     */
    override fun onStop() {
        findViewById<NestedScrollView>(R.id.scrollView).removeCallbacks(scrollToBottomRunnable)
        findViewById<NestedScrollView>(R.id.scrollView).removeCallbacks(scrollToTopRunnable)
        super.onStop()
    }

    override fun isSwipeBackEnabled() = true
    override fun isDrawerEnabled() = true
}
