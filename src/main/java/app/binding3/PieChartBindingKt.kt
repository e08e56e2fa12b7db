/*
 * Data binding adapters that push PieData into a PieChart from the layout attributes censusCount,
 * genderData and scheduleData, then call postInvalidate to redraw. Each adapter styles the chart
 * only on its first binding: no description, legend, entry labels or touch, transparent hole
 * colours and small extra offsets. The census and gender charts use a 75 hole radius and draw a
 * ring, while the schedule chart uses no hole and draws a full pie.
 */
@file:JvmName("PieChartBindingKt")

package app.binding3

import android.graphics.Color
import androidx.databinding.BindingAdapter
import com.github.mikephil.charting.charts.PieChart
import com.github.mikephil.charting.data.PieData

/**
 * 统计计数
 */
@BindingAdapter("censusCount")
fun PieChart.bindCensusData(info: PieData?) {
    // The description flag acts as a first-binding guard: the block turns it off, so later rebinds
    // go straight to swapping the data.
    if (description.isEnabled) {
        description.isEnabled = false
        legend.isEnabled = false
        transparentCircleRadius = 0f
        offsetTopAndBottom(0)
        offsetLeftAndRight(0)
        holeRadius = 75f
        setTransparentCircleColor(Color.TRANSPARENT)
        setHoleColor(Color.TRANSPARENT)
        setDrawEntryLabels(false)
        setTouchEnabled(false)
        setExtraOffsets(2f, 2f, 2f, 2f)
    }
    data = info
    postInvalidate()
}

/**
 * 性别统计
 */
@BindingAdapter("genderData")
fun PieChart.bindGenderData(info: PieData) {
    if (description.isEnabled) {
        description.isEnabled = false
        legend.isEnabled = false
        transparentCircleRadius = 0f
        offsetTopAndBottom(0)
        offsetLeftAndRight(0)
        holeRadius = 75f
        setTransparentCircleColor(Color.TRANSPARENT)
        setHoleColor(Color.TRANSPARENT)
        setDrawEntryLabels(false)
        setTouchEnabled(false)
        setExtraOffsets(2f, 2f, 2f, 2f)
    }
    data = info
    postInvalidate()
}

/**
 * 时段统计
 */
@BindingAdapter("scheduleData")
fun PieChart.bindScheduleData(info: PieData) {
    if (description.isEnabled) {
        description.isEnabled = false
        legend.isEnabled = false
        transparentCircleRadius = 0f
        offsetTopAndBottom(0)
        offsetLeftAndRight(0)
        holeRadius = 0f
        setTransparentCircleColor(Color.TRANSPARENT)
        setHoleColor(Color.TRANSPARENT)
        setDrawEntryLabels(false)
        setTouchEnabled(false)
        setExtraOffsets(2f, 2f, 2f, 2f)
    }
    data = info
    postInvalidate()
}
