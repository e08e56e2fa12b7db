/*
 * Shows one place's inspection detail for a month. It reads the place id, date, problem flag,
 * level-2 indicator id and web flag from the intent, titles the toolbar by year and month, and
 * hosts PlaceInspectDetailFragment in fl_content. Two activity-scoped view models work together:
 * the item store is passed to the place presenter through init. The presenter then drives the
 * loading layout, its retry and the tap on the place header. Every exit through this activity's
 * back handling asks the presenter to upload the inspection before finishing.
 */
package com.cyvodex.module.inspection.detail

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import app.binding.ActivityUtils
import app.binding.BindingUtils
import app.binding.setOnSingleClickListener
import app.inspection.binding.AbstractPlaceBinding
import app.inspection.item.PlaceInspectDetailFragment
import app.inspection.item.PlaceInspectViewModel
import app.inspection.item.CyteRexItemViewModel
import app.nav.RouteNavigator
import com.cyvodex.app.base.ui.EasyToolbar
import com.cyvodex.module.inspection.R
import net.cyvodex.lib.base.BaseBindActivity
import net.cyvodex.ui.loadingview.LoadingConstraintLayout
import java.util.Calendar

class CyteRexDetailActivity : BaseBindActivity<AbstractPlaceBinding>() {

    private val storeLazy: Lazy<CyteRexItemViewModel> = lazy()
    { ActivityUtils.getActivityViewModel(this, CyteRexItemViewModel::class.java) }

    private val presenterLazy: Lazy<PlaceInspectViewModel> = lazy()
    { ActivityUtils.getActivityViewModel(this, PlaceInspectViewModel::class.java) }

    private val store: CyteRexItemViewModel get() = storeLazy.value

    private val presenter: PlaceInspectViewModel get() = presenterLazy.value

    override fun getId(): Int = R.layout.inm_activity_place_inspection_detail

    @SuppressLint("SetTextI18n")
    override fun restore(state: Bundle?) {
        // A missing placeID becomes an empty string, a missing DATE falls back to the current
        // time, and iL2Id stays null when absent.
        val placeId: String = intent.getStringExtra("placeID") ?: ""
        val date = intent.getLongExtra("DATE", System.currentTimeMillis())
        val showWithProblem = intent.getBooleanExtra("showWithProblem", false)
        val iL2Id = intent.getStringExtra("IndicatorLevel2_ID")

        val toolbar = findViewById<EasyToolbar>(R.id.toolbar)
        // Calendar.MONTH is zero-based, so the title adds one; month index 2 is shown as 3.
        toolbar.setTitle(
            Calendar.getInstance()
                .also { it.timeInMillis = intent.getLongExtra("DATE", System.currentTimeMillis()) }
                .let { it.get(Calendar.YEAR).toString() + "年" + (it.get(Calendar.MONTH) + 1) + "月巡查" }
        )
        toolbar.configLeftIcon { img ->
            img.setImageResource(R.drawable.inm_ic_arrow_left)
            // Routed through onBackPressed so the toolbar arrow also triggers the upload below.
            img.setOnClickListener { onBackPressed() }
        }

        val loading = findViewById<LoadingConstraintLayout>(R.id.loadingLayout)

        BindingUtils.bindLoadingState(loading, this, presenter.stateLiveData)
        // Retry only reloads the place through the presenter; the hosted fragment is not rebuilt.
        loading.option.setRetryListener { presenter.loadPlace() }

        val view_place_content: View = findViewById(R.id.view_place_content)
        view_place_content.setOnSingleClickListener {
            val path = presenter.placeLiveData.value
            // Taps do nothing until the place has loaded and reports hasDetail; only then is its
            // web URL opened.
            if (path != null && path.hasDetail()) RouteNavigator.openWeb(this, presenter.placeLiveData.value?.webUrl(), null, true)
        }

        val fragment = PlaceInspectDetailFragment.newInstance(placeId, date, showWithProblem )

        supportFragmentManager.beginTransaction().apply {
            replace(R.id.fl_content, fragment)
            commit()
        }

        binding.setPlaceViewModel(presenter)
        val isFromWeb = intent.getBooleanExtra("isFromWeb", false)
        // Receives the same store instance that storeLazy supplies, along with the values read
        // from the intent above.
        presenter.init(store, placeId, date, iL2Id, isFromWeb)
    }

    override fun onBackPressed() {
        // Upload is requested before super finishes the activity, for both the toolbar arrow and
        // the system back action.
        presenter.uploadInspection()
        super.onBackPressed()
    }
}
