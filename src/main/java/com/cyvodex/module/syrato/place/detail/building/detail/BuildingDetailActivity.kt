/*
 * Shows either a building list or a single building's detail in one container, chosen by the
 * isShowList extra. The companion launchers set that extra: start opens the detail view for one
 * building id, and startWithIds opens the list with a place id, a selected id and an id array.
 * showFragment then pushes a BuildingDetailFragment over the current fragment on the back stack.
 */
package com.cyvodex.module.syrato.place.detail.building.detail

import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.cyvodex.app.base.model.entity.PlaceBuilding
import com.cyvodex.module.syrato.R

import app.binding.getActivityViewModel
import app.building.edit.BuildingDetailFragment
import app.syrato.ui.content.BuildingListFragment
import app.syrato.ui.content.BuildingListViewModel

import net.cyvodex.lib.base.BaseActivity

class BuildingDetailActivity : BaseActivity() {

    private val viewModel by lazy {
        getActivityViewModel(BuildingListViewModel::class.java)
    }

    /**
     * selectedBuilding defaults to null; all four values are forwarded unchanged to
     * newInstanceWithArgs, along with a leading false.
     */
    fun showFragment(
        isShowList: Boolean,
        placeID: String,
        selectedBuilding: PlaceBuilding? = null,
    ) {
        val transition = supportFragmentManager.beginTransaction()
        transition.setCustomAnimations(
            R.anim.open_enter,
            R.anim.open_exit,
            R.anim.close_enter,
            R.anim.close_exit
        )
        // Found before the add is committed, so this is the fragment now showing; hiding it lets
        // back restore it.
        val fragment = supportFragmentManager.findFragmentById(R.id.fl_content)
        fragment?.let {
            transition.hide(it)
        }
        transition.add(
            R.id.fl_content,
            BuildingDetailFragment.newInstanceWithArgs(false, isShowList, placeID, selectedBuilding)
        )
        transition.addToBackStack(null)
        transition.commit()
    }

    override fun isKeyboardListenerEnabled(): Boolean = true

    override fun isTranslucentStatusBar(): Boolean = true

    override fun getLayoutId(): Int {
        return R.layout.activity_common_fragment
    }

    override fun onKeyboardHeightChanged(keyboardHeight: Int) {
        // The padding only moves the root view; fragments are not told the keyboard height.
        rootView.setPadding(0, 0, 0, keyboardHeight)
    }

    override fun initView(savedInstanceState: Bundle?) {
        // When the extra is absent, the list view is shown.
        val isShowList: Boolean = intent.getBooleanExtra("isShowList", true)
        val placeID = intent.getStringExtra("placeID")
        val buildingID: String? = intent.getStringExtra("buildingID")
        val buildingIds = intent.getStringArrayExtra("buildingIDS")
        val transaction = supportFragmentManager.beginTransaction()
        transaction.replace(
            R.id.fl_content, if (isShowList) {
                BuildingListFragment.newInstance(placeID, buildingID, buildingIds)
            } else {
                // The detail view gets a PlaceBuilding with only num set to the building id, so
                // placeID and the id array are unused on this path.
                BuildingDetailFragment.newInstance(PlaceBuilding(num = buildingID))
            }
        )
        transaction.commit()
    }

    companion object {

        fun start(context: Context, buildingID: String) {
            // Passing false for isShowList sends initView down the single-detail branch.
            launch(context, null, buildingID, null, false)
        }

        fun startWithIds(context: Context, placeID: String?, buildingID: String?, buildingIDS: Array<String>?) {
            launch(context, placeID, buildingID, buildingIDS, true)
        }

        fun launch(context: Context, placeID: String?, buildingID: String?, buildingIDS: Array<String>?, isShowList: Boolean) {
            // The extra keys written here must match the ones initView reads, including the casing
            // of "buildingIDS".
            val intent = Intent(context, BuildingDetailActivity::class.java)
            intent.putExtra("placeID", placeID)
            intent.putExtra("buildingID", buildingID)
            intent.putExtra("buildingIDS", buildingIDS)
            intent.putExtra("isShowList", isShowList)
            context.startActivity(intent)
        }
    }
}
