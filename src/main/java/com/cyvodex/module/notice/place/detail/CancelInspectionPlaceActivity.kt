/*
 * Shows the details of one Place that arrives in the launching intent. start puts the Place under
 * the "PLACE" key, and restore reads it back under that same key. restore then binds the lazily
 * created view model to the layout, hands it the place, and calls refresh only after the place has
 * been set.
 */
package com.cyvodex.module.notice.place.detail

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.cyvodex.app.base.model.entity.Place
import com.cyvodex.app.base.ui.EasyToolbar
import com.cyvodex.module.notice.R
import app.binding.ActivityUtils
import app.notice.binding2.RiskItemBinding
import app.place.viewmodel.CancelInspectionViewModel
import net.cyvodex.lib.base.BaseBindActivity

class CancelInspectionPlaceActivity : BaseBindActivity<RiskItemBinding>() {

    companion object {

        fun start(context: Context, place: Place) {
            context.startActivity(Intent(context, CancelInspectionPlaceActivity::class.java).apply {
                putExtra("PLACE", place)
            })
        }
    }

    /**
     * Lazy, so the view model is fetched through ActivityUtils, scoped to this activity, on its
     * first use inside restore.
     */
    private val presenter: CancelInspectionViewModel by lazy {
        ActivityUtils.getActivityViewModel(this, CancelInspectionViewModel::class.java)
    }

    override fun getId(): Int = R.layout.notice_activity_place_cancel_inspection

    override fun restore(bundle: Bundle?) {

        findViewById<EasyToolbar>(R.id.toolbar).apply {
            setTitle("未纳入考核场所详情")
            leftIcon { iv ->
                iv.setImageResource(R.drawable.notice_ic_arrow_left)
                iv.setOnClickListener { onBackPressed() }
            }
        }

        // This is null when the activity was launched without the "PLACE" extra, and it is passed
        // to setPlace unchanged.
        val place = intent.getParcelableExtra<Place>("PLACE")

        binding.setViewModel(presenter)
        presenter.setPlace(place)

        presenter.refresh()
    }
}
