/*
 * Shows the lesson statistics screen. An 8-column grid lists the academies with progress bars, a
 * pie chart shows the split by lesson type, and a list shows the lessons. All three take their
 * data from LessonDetailViewModel LiveData. Tapping an academy marks it in LessonProportionAdapter
 * and calls selectAcademy, which publishes new chart data that the observer here draws. loadDetail
 * runs last, after every adapter and observer is set up, and fills the grid and the lesson list.
 */
package com.cyvodex.minzongwei.ui.academy.lesson

import androidx.lifecycle.Observer
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.github.mikephil.charting.charts.PieChart
import com.cyvodex.app.base.ui.EasyToolbar
import com.cyvodex.minzongwei.R
import com.cyvodex.minzongwei.base.BaseBindingActivity
import com.cyvodex.minzongwei.databinding.LessonDetailBase
import com.cyvodex.minzongwei.extension.bindAdapter
import com.cyvodex.minzongwei.extension.viewModelOf
import com.cyvodex.minzongwei.model.test.Academy
import com.cyvodex.minzongwei.view.decoration.SpaceItemDecoration

/**
 * 课程分类统计
 */
class LessonDetailActivity : BaseBindingActivity<LessonDetailBase>() {

    private val viewModel by lazy { viewModelOf(LessonDetailViewModel::class.java) }

    override fun getLayoutId() = R.layout.activity_academy_lesson

    override fun initUi(savedInstanceState: Bundle?) {
        // This key is the one start() writes. When it is absent, academy is null and the screen
        // shows the all-academies view.
        val academy = intent.getParcelableExtra<Academy?>("name")
        val toolbar = findViewById<EasyToolbar>(R.id.toolbar)
        toolbar.apply {
            setTitle("思政课")
            setLeftView {
                setImageResource(R.drawable.ic_arrow_left)
                setOnClickListener { onBackPressed() }
            }
        }

        findViewById<RecyclerView>(R.id.rv_lesson_proportion).apply {
            isNestedScrollingEnabled = false
            // Eight columns, the same as the eight academies loadDetail publishes, so they fit in
            // a single row.
            layoutManager = GridLayoutManager(context, 8)
            setHasFixedSize(true)
            LessonProportionAdapter().apply {
                if (academy == null) {
                    setSelectedPosition(-1)
                } else {
                    // indexOf returns -1 for a name not in lessonNames, which is the same as no
                    // selection. For example, "温州佛学院" gives 2.
                    setSelectedPosition(lessonNames.indexOf(academy.name))
                }
                // The tap updates the highlight first and then asks the view model to rebuild the
                // chart for the tapped academy.
                setOnItemClickListener { adapter, _, position ->
                    (adapter as LessonProportionAdapter).setSelectedPosition(position)
                    viewModel.apply {
                        selectAcademy(adapter.getItem(position))
                    }
                }

                // The grid's rows come from academiesData, which stays empty until loadDetail sets
                // it below.
                bindAdapter(this@LessonDetailActivity, viewModel.academiesData)
            }.also {
                adapter = it
            }
        }

        findViewById<PieChart>(R.id.pieChart).apply {
            // Slices are drawn as shares of their total, which works with the PercentFormatter the
            // view model sets.
            setUsePercentValues(true)
            setRotationEnabled(true)
            setHighlightPerTapEnabled(true)
            val des = description
            des.isEnabled = false
            rotationAngle = 0f
            legend.isEnabled = false
            // A zero hole and a zero transparent circle turn the donut into a full pie.
            holeRadius = 0f
            transparentCircleRadius = 0f
        }

        findViewById<RecyclerView>(R.id.rv_lesson_plan).apply {
            isNestedScrollingEnabled = false
            layoutManager = LinearLayoutManager(context)
            setHasFixedSize(true)
            addItemDecoration(SpaceItemDecoration(context))
            LessonAdapter().apply {
                bindAdapter(this@LessonDetailActivity, viewModel.lessonsData)
            }.also {
                adapter = it
            }
        }

        // chartData is only set by selectAcademy, so the chart stays empty until an academy is
        // tapped.
        viewModel.chartData.observe(this, Observer { value ->
            findViewById<PieChart>(R.id.pieChart).apply {
                data = value
                // Clears any highlight left from the earlier data set before redrawing.
                highlightValues(null)
                invalidate()
            }
        })

        binding.setSummaryView(viewModel)
        // "全部院校" means all academies and is used as the name when no Academy was passed in.
        viewModel.loadDetail(academy?.name ?: "全部院校")
    }

    companion object {
        /**
         * The order must match the order in which loadDetail adds academies, so that indexOf gives
         * the adapter position to highlight.
         */
        private val lessonNames = listOf(
                "中国佛学院普陀山学院",
                "雪窦山弥勒佛学院",
                "温州佛学院",
                "天台宗佛学院",
                "杭州佛学院",
                "浙江慈云佛学院",
                "浙江道教学院",
                "浙江神学院")

        /**
         * With the default null, the screen opens without a selected academy.
         */
        fun start(context: Context, academy: Academy? = null) {
            val intent = Intent(context, LessonDetailActivity::class.java)
            intent.putExtra("name", academy)
            context.startActivity(intent)
        }
    }
}
