/*
 * Data binding adapters that style MPAndroidChart pie and combined charts and push bound data into
 * them. Every adapter uses the chart description's enabled flag as a one-time setup guard. The
 * first bind finds it enabled, runs the styling and disables it, so later binds only swap data.
 * The pie adapters strip the legend, hole, entry labels and touch. The combined adapters set up
 * the legend, the axes and month-name x labels, then widen the x axis by half a unit on each side
 * of the data.
 */
package app.firesafety.binding2

import androidx.databinding.BindingAdapter
import app.binding.getColor
import app.chart.combined.CombinedRendererSet
import com.github.mikephil.charting.charts.CombinedChart
import com.github.mikephil.charting.charts.PieChart
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.CombinedData
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.formatter.ValueFormatter
import com.cyvodex.module.firesafety.R
import com.cyvodex.module.firesafety.renderer.ScheduleMarkerView

object FireSafetyBindingAdapters {

    @JvmStatic
    @BindingAdapter("riskPlaceData")
    fun bindRiskPlaceData(chart: PieChart, data: PieData?) {
        // Inside this run block, isEnabled is the description's flag. MPAndroidChart components
        // start enabled, so this block runs only until the next line turns it off; any later bind
        // with new data skips all the styling.
        chart.description.run {
            if (isEnabled) {
                // Disabling the description is what marks setup as done, so this must stay inside
                // the guard or styling would repeat on every bind.
                chart.description.isEnabled = false

                val legend = chart.legend
                legend.isEnabled = false


                chart.transparentCircleRadius = 0f

                chart.offsetTopAndBottom(0)
                chart.offsetLeftAndRight(0)

                chart.holeRadius = 0f
                chart.setTransparentCircleColor(0)
                chart.setHoleColor(0)

                chart.setDrawEntryLabels(false)

                chart.setTouchEnabled(false)

                // Extra offsets are in dp: 2 above and 2 below the pie, none at the sides.
                chart.setExtraOffsets(0f, 2f, 0f, 2f)


                // Slices are drawn as shares of the total, so values 30 and 10 show as 75 and 25.
                chart.setUsePercentValues(true)
            }


            // A null value leaves the chart's current data in place; the styling above has still
            // run on a first bind.
            data?.run {
                chart.setData(data)
                // postInvalidate schedules a redraw without needing the UI thread.
                chart.postInvalidate()
            }
        }
    }

    @JvmStatic
    @BindingAdapter("scheduleData")
    fun bindScheduleData(chart: PieChart, data: PieData?) {
        chart.description.run {
            if (isEnabled) {
                chart.description.isEnabled = false

                val legend = chart.legend
                legend.isEnabled = false


                chart.transparentCircleRadius = 0f

                chart.offsetTopAndBottom(0)
                chart.offsetLeftAndRight(0)

                chart.holeRadius = 0f
                chart.setTransparentCircleColor(0)
                chart.setHoleColor(0)

                chart.setDrawEntryLabels(false)

                chart.setTouchEnabled(false)

                chart.setExtraOffsets(0f, 2f, 0f, 2f)
            }


            data?.run {
                chart.setData(data)
                chart.postInvalidate()
            }
        }
    }


    @JvmStatic
    @BindingAdapter("scheduleMonthlyData")
    fun bindScheduleMonthlyData(chart: CombinedChart, data: CombinedData?) {

        // The x value is the index into this list: x 0 gets the first label and x 11 the last.
        val xAxisValues = listOf(
            "一月", "二月", "三月", "四月", "五月",
            "六月", "七月", "八月", "九月", "十月", "十一月", "十二月",
        )

        chart.description.run {
            if (isEnabled) {
                chart.description.isEnabled = false

                chart.legend.let {
                    it.isEnabled = true
                    it.setXEntrySpace(10f)
                    it.setYEntrySpace(10f)
                    it.textColor = getColor(R.color.text_color_content)
                }




                chart.axisRight.let {
                    it.isEnabled = false

                }

                chart.axisLeft.let {
                    // The left axis is fixed to 0..10000 with 5 labels, so values above 10000 fall
                    // outside the plot.
                    it.setLabelCount(5)
                    it.setAxisMinimum(0f)
                    it.setAxisMaximum(10000f)

                    it.setAxisLineColor(getColor(R.color.gray_AA))
                    it.textColor = getColor(R.color.text_color_des)
                }


                chart.setExtraBottomOffset(16f)

                chart.xAxis.let {
                    it.setAxisLineColor(getColor(R.color.gray_AA))
                    it.textColor = getColor(R.color.text_color_des)

                    it.setDrawGridLines(false)
                    it.position = XAxis.XAxisPosition.BOTTOM

                    it.valueFormatter = object : ValueFormatter() {
                        override fun getFormattedValue(value: Float): String {
                            // toInt truncates toward zero. Both 2.7 and the padded minimum -0.5
                            // map to indexes 2 and 0. An x outside 0..11 gets an empty label
                            // instead of an exception.
                            return xAxisValues.getOrNull(value.toInt()) ?: ""
                        }
                    }
                }

                // This replaces the chart's default combined renderer with one built from the
                // chart's own animator and viewport handler.
                chart.setRenderer(
                    CombinedRendererSet(
                        chart = chart,
                        animator = chart.animator,
                        viewPortHandler = chart.viewPortHandler
                    )
                )

                // The marker needs the chart view to place itself within the chart bounds, and it
                // appears when an entry is highlighted. Touch stays enabled on this chart.
                ScheduleMarkerView(chart.context).also {
                    it.setChartView(chart)
                    chart.marker = it
                }
            }


            data?.run {
                // setData must come before the axis bounds below, which read the new data's x
                // range. With x from 0 to 11, the axis spans -0.5 to 11.5, so the end entries sit
                // off the edges.
                chart.setData(data)

                // Pad the x range by half a unit on each side
                chart.xAxis.setAxisMinimum(chart.data.getXMin() - 0.5f)
                chart.xAxis.setAxisMaximum(chart.data.getXMax() + 0.5f)
                chart.postInvalidate()
            }
        }
    }


    @JvmStatic
    @BindingAdapter("reorganizationData")
    fun bindReorganizationData(chart: CombinedChart, data: CombinedData?) {

        val xAxisLabels = listOf(
            "一月", "二月", "三月", "四月", "五月",
            "六月", "七月", "八月", "九月", "十月", "十一月", "十二月",
        )

        chart.description.run {
            if (isEnabled) {
                chart.description.isEnabled = false

                chart.legend.let {
                    it.isEnabled = true
                    it.setXEntrySpace(10f)
                    it.setYEntrySpace(10f)
                    it.textColor = getColor(R.color.text_color_content)
                }

                chart.axisRight.let {
                    it.isEnabled = false
                }

                chart.axisLeft.let {
                    it.setLabelCount(5)
                    // Only the lower bound is pinned to 0, so the top of the axis scales with the
                    // largest value.
                    it.setAxisMinimum(0f)

                    it.setAxisLineColor(getColor(R.color.gray_AA))
                    it.textColor = getColor(R.color.text_color_des)
                }

                chart.setExtraBottomOffset(16f)

                chart.xAxis.let {
                    it.textColor = getColor(R.color.text_color_des)
                    it.setAxisLineColor(getColor(R.color.gray_AA))

                    it.setDrawGridLines(false)

                    it.position = XAxis.XAxisPosition.BOTTOM

                    it.valueFormatter = object : ValueFormatter() {
                        override fun getFormattedValue(value: Float): String {

                            return xAxisLabels.getOrNull(value.toInt()) ?: ""
                        }
                    }
                }
            }


            data?.run {
                // The data is set first so that the getXMin and getXMax calls below see this data
                // set.
                chart.setData(data)

                // Pad the x range by half a unit on each side
                chart.xAxis.setAxisMinimum(chart.data.getXMin() - 0.5f)
                chart.xAxis.setAxisMaximum(chart.data.getXMax() + 0.5f)
                chart.postInvalidate()
            }
        }

    }

}
