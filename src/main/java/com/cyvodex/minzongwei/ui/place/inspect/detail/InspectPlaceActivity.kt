/*
 * Shows one place's inspection for a month. It reads the extras written by launch, titles the
 * toolbar with the year and month from DATE, and binds each Place that the view model emits. It
 * then puts InspectPlaceFragment into the content container and asks the view model to set up and
 * load the place. Leaving with back calls publishBatch first.
 */
package com.cyvodex.minzongwei.ui.place.inspect.detail

import android.annotation.SuppressLint
import android.arch.lifecycle.Observer
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.cyvodex.framework.app.view.EasyToolbar
import com.cyvodex.minzongwei.R
import com.cyvodex.minzongwei.base.BaseBindingActivity
import com.cyvodex.minzongwei.databinding.ActivityPlaceInspectDetailBinding
import com.cyvodex.minzongwei.extension.viewModelOf
import com.cyvodex.minzongwei.model.entity.Place
import com.cyvodex.minzongwei.model.entity.CyteRexBatchsRaw
import java.util.Calendar
import java.util.concurrent.TimeUnit

class InspectPlaceActivity : BaseBindingActivity<ActivityPlaceInspectDetailBinding>() {

    private val viewModel by lazy {
        viewModelOf(InspectPlaceViewModel::class.java)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_place_inspect_detail
    }

    @SuppressLint("SetTextI18n")
    override fun setupView(savedInstanceState: Bundle?) {
        // A missing placeID becomes an empty string, not null.
        val placeId = intent.getStringExtra("placeID") ?: ""
        // DATE falls back to the current time, which is the case whenever launch received a null
        // date.
        val date = intent.getLongExtra("DATE", System.currentTimeMillis())
        val showWithProblem = intent.getBooleanExtra("showWithProblem", false)
        val indicatorLevel2Id = intent.getStringExtra("IndicatorLevel2_ID")

        (findViewById<View>(R.id.toolbar) as EasyToolbar).run {
            val calendar = Calendar.getInstance()
            calendar.setTimeInMillis(intent.getLongExtra("DATE", System.currentTimeMillis()))
            val yearStr = calendar.get(Calendar.YEAR).toString()
            // Calendar.MONTH counts from zero, so March gives 2 and the title reads "3月".
            val monthStr = calendar.get(Calendar.MONTH) + 1
            val title = "$yearStr" + "年" + "$monthStr" + "月巡查"
            setTitle(title)

            leftIcon {
                setImageResource(R.drawable.ic_arrow_left)
                setOnClickListener {
                    onBackPressed()
                }
            }
        }

        findViewById<View>(R.id.view_place_content).run {
            findViewById<View>(R.id.iv_more).visibility = View.GONE
        }

        // Each Place emitted by compositeDisposable2 is bound to the layout while this activity's
        // lifecycle allows it.
        viewModel.compositeDisposable2.observe(this, Observer<Place> {
            binding.setPlace(it)
        })
        // The fragment gets placeId, date and showWithProblem. indicatorLevel2Id reaches only the
        // view model.
        supportFragmentManager
                .a()
                .b(com.cyvodex.pinganzongjiao.R.id.fl_content, InspectPlaceFragment.newInstance(placeId, date, showWithProblem))
                .c()

        viewModel.setPlace(placeId, date, indicatorLevel2Id)
        viewModel.loadPlace()
    }

    companion object {
        /**
         * With both dates set, the time passed on is their midpoint: date1 = 0 and date2 = 2,000
         * give 1,000. With only date1 set, it is date1 plus one day (86,400,000 ms). With date1
         * null, it is null even if date2 is set, so the activity then uses the current time.
         */
        fun startByBatch(context: Context, inspectionBatch: CyteRexBatchsRaw) {
            val date1 = inspectionBatch.date1?.time
            val date2 = inspectionBatch.date2?.time
            var dataTime = date1?.let { it + TimeUnit.DAYS.toMillis(1) }
            if (date1 != null && date2 != null) {
                dataTime = (date1 + date2) / 2
            }
            launch(context, inspectionBatch.place_ID ?: "", dataTime)
        }

        fun launch(context: Context,
                   placeId: String,
                   date: Long? = null,
                   showWithProblem: Boolean = false,
                   idnicatorLevel2Id: String? = null) {
            val intent = Intent(context, InspectPlaceActivity::class.java).apply {
                putExtra("placeID", placeId)
                // DATE and IndicatorLevel2_ID are written only when they are non-null, so the
                // activity's defaults apply otherwise.
                if (date != null) {
                    putExtra("DATE", date)
                }
                putExtra("showWithProblem", showWithProblem)
                if (idnicatorLevel2Id != null) {
                    putExtra("IndicatorLevel2_ID", idnicatorLevel2Id)
                }
            }
            context.startActivity(intent)
        }
    }


    override fun onBackPressed() {
        // publishBatch runs before super, while the activity is still open.
        viewModel.publishBatch()
        super.onBackPressed()
    }
}
