/*
 * Runs a building-inspection batch screen inside one fragment container. initView feeds building
 * updates and removals from the action LiveData into the activity-scoped view model, then loads
 * the batch named by the intent extras. Once loadState reports "content", the container is filled
 * with a waiting fragment when the batch status is 8, and with a completed fragment otherwise.
 * pushFragment stacks an inspection fragment over whatever is showing, and resetContent unwinds
 * those pushes back to the completed fragment. The companion keeps the latest building list in a
 * static field, cleared in initView and refilled by its observer.
 */
package com.cyvodex.module.syrato.place.detail

import android.os.Bundle

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Observer

import com.cyvodex.app.base.model.entity.CyteRexBuilding
import com.cyvodex.app.base.ui.EasyToolbar
import com.cyvodex.module.syrato.R

import lib.support.ui.util.KeyboardHelper
import app.binding.BindingUtils
import app.binding.getActivityViewModel
import app.syrato.databinding.LoadingBinding
import app.syrato.place.CyteRexViewModel
import app.syrato.place.InspectCompleteFragment
import app.syrato.place.WaitInspectFragment
import app.syrato.place.InspectionFragment
import app.syrato.inspection.CyteRexActionViewModel

import net.cyvodex.lib.base.BaseBindActivity
import net.cyvodex.ui.loadingview.LoadingFrameLayout

class SyraToActivity : BaseBindActivity<LoadingBinding>() {

    /**
     * Resolved lazily on first access, so the lookup happens only after the activity exists.
     */
    private val viewModel by lazy {
        getActivityViewModel(CyteRexViewModel::class.java)
    }

    fun pushFragment() {
        val transition = supportFragmentManager.beginTransaction()
        transition.setCustomAnimations(
            R.anim.open_enter,
            R.anim.open_exit,
            R.anim.close_enter,
            R.anim.close_exit
        )
        transition.add(R.id.fl_content, InspectionFragment.newInstance(viewModel.batchRaw))
        // The add above is not committed yet, so this lookup still returns the fragment currently
        // on screen. It is hidden rather than removed, which keeps its state for when the back
        // stack pops.
        val fragment = supportFragmentManager.findFragmentById(R.id.fl_content)
        fragment?.let {
            transition.hide(it)
        }
        // Recording the add and hide together lets one back press undo both.
        transition.addToBackStack(null)
        transition.commit()
    }

    override fun isKeyboardListenerEnabled(): Boolean = true

    override fun isTranslucentStatusBar(): Boolean = true

    override fun getLayoutId(): Int {
        return R.layout.inb_activity_building_safety
    }

    override fun onKeyboardHeightChanged(keyboardHeight: Int) {
        // Bottom padding equal to the keyboard height keeps the content above the keyboard; a
        // height of 0 removes it.
        rootView.setPadding(0, 0, 0, keyboardHeight)
        val fragmentManager = supportFragmentManager
        // Every attached fragment is checked, hidden ones included, so stacked fragments also
        // receive the new height.
        for (i in fragmentManager.fragments.indices) {
            val fragment: Fragment = fragmentManager.fragments[i]
            if (fragment is KeyboardHelper.KeyboardListener) {
                fragment.onKeyboardHeightChanged(keyboardHeight)
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        CyteRexActionViewModel.buildingChannel.observe(this) {
            viewModel.addOrUpdateBuilding(it)
        }

        CyteRexActionViewModel.placeId.observe(this) {
            viewModel.removeBuilding(it)
        }
        CyteRexViewModel.getSavedBatches().observe(this) {
            viewModel.applyBatch(it)
        }

        val toolbar = findViewById<EasyToolbar>(R.id.toolbar)
        toolbar.setTitle("建筑大检查")
        toolbar.configLeftIcon { iv ->
            iv.setImageResource(R.drawable.inb_ic_arrow_left)
            iv.setOnClickListener { onBackPressed() }
        }

        viewModel.loadState.observe(this) {
            // Every "content" emission builds a fresh fragment and replaces whatever the container
            // holds.
            if (it == "content") {
                val transaction = supportFragmentManager.beginTransaction()
                val fragment = if (viewModel.batchRaw.status == 8) {
                    WaitInspectFragment.newInstance()
                } else {
                    InspectCompleteFragment.create()
                }
                transaction.replace(R.id.fl_content, fragment)
                transaction.commit()
            }
        }
        //清空数据
        places = null
        // PlacesObserver is a single static object, so each batch update overwrites the
        // companion's list.
        viewModel.inspectionBuildings.observe(this, PlacesObserver)
        BindingUtils.bindLoadingState(findViewById<LoadingFrameLayout>(R.id.fl_content), this, viewModel.loadState)

        // A missing placeId becomes an empty string, and a missing batch time falls back to the
        // current time.
        val placeId = intent.getStringExtra("placeId") ?: ""
        val batchTime = intent.getLongExtra("placeBatchTime", System.currentTimeMillis())
        val isOpenFromWeb = intent.getBooleanExtra("isFromWeb", false)
        viewModel.loadBatch(placeId, batchTime, isOpenFromWeb)
    }

    fun resetContent() {
        // Popping with a null name and INCLUSIVE clears every entry added by pushFragment. The
        // replace below is committed after that pop.
        supportFragmentManager.popBackStack(
            null,
            FragmentManager.POP_BACK_STACK_INCLUSIVE
        )
        val transaction = supportFragmentManager.beginTransaction()
        transaction.replace(R.id.fl_content, InspectCompleteFragment.create())
        transaction.commit()
    }

    override fun onBackPressed() {
        val fragmentByTag = supportFragmentManager.findFragmentById(R.id.fl_content)
        // The press is consumed only when the top fragment is an InspectionFragment and
        // confirmExitIfUnsaved returns true. Otherwise the default back handling runs.
        if (fragmentByTag is InspectionFragment && fragmentByTag.confirmExitIfUnsaved())
            return
        super.onBackPressed()
    }

    companion object {
        /**
         * Static, so it outlives any one activity instance until initView resets it.
         */
        var places: List<CyteRexBuilding>? = null

        object PlacesObserver : Observer<List<CyteRexBuilding>> {
            override fun onChanged(value: List<CyteRexBuilding>?) {
                places = value
            }
        }

    }
}
