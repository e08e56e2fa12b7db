/*
 * Data binding adapters that set up MPAndroidChart combined and pie charts and then push bound
 * data into them. Each adapter uses the description's enabled flag as a first-run marker: setup
 * runs only while the flag is on, and setup turns it off, so rebinding skips straight to the data
 * step. A null binding value leaves whatever data the chart already shows, while non-null data is
 * set and a redraw is posted. Both combined-chart adapters share one month formatter, and they pad
 * the x axis by half a unit on each side of the data.
 */
package app.binding2

import androidx.databinding.BindingAdapter
import com.github.mikephil.charting.charts.CombinedChart
import com.github.mikephil.charting.charts.PieChart
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.CombinedData
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.formatter.ValueFormatter

object ChartBindings {

    // 定义XAxis的日期格式化器
    private val monthlyFormatter: ValueFormatter = object : ValueFormatter() {
        private val months = listOf(
            "一月", "二月", "三月", "四月", "五月",
            "六月", "七月", "八月", "九月", "十月",
            "十一月", "十二月"
        )

        // The float is truncated toward zero before lookup, so 3.7 gives index 3 (四月) and -0.5
        // gives 0 (一月), while -1.0 or 12.0 fall outside the list and give an empty label.
        override fun getFormattedValue(value: Float): String {
            return months.getOrNull(value.toInt()) ?: ""
        }
    }

    /**
     * JvmStatic makes the method static on the JVM, so generated binding code can call it without
     * an instance of the object.
     */
    @JvmStatic
    @BindingAdapter("reorganizationData")
    fun bindReorganizationData(chart: CombinedChart, chartData: CombinedData?) {
        // Setup is guarded by the description flag that it clears, so the styling below is applied
        // only once per chart instance.
        if (chart.description.isEnabled) {
            chart.description.isEnabled = false
            chart.legend.isEnabled = true
            chart.legend.xEntrySpace = 10f
            chart.legend.yEntrySpace = 10f
            chart.axisRight.isEnabled = false
            // Only the left axis is shown, starting at zero with about five labels.
            chart.axisLeft.labelCount = 5
            chart.axisLeft.axisMinimum = 0f
            chart.setExtraBottomOffset(10f)
            chart.xAxis.run {
                setDrawGridLines(false)
                position = XAxis.XAxisPosition.BOTTOM
                // Without this formatter the bottom axis would print raw x numbers instead of
                // month names.
                valueFormatter = monthlyFormatter
            }
        }
        if (chartData != null) {
            // When chartData is null nothing below runs, so the previously drawn data stays on
            // screen.
            chart.setData(chartData)
            // chart.data is read after setData, so these calls use the new data. With xMin = 0 and
            // xMax = 11, the minimum becomes -0.5 and the maximum 11.5, and both still format as 一月 and 十二月.
            chart.xAxis.axisMinimum = chart.data.xMin-0.5f
            chart.xAxis.axisMaximum = chart.data.xMax+0.5f
            // postInvalidate queues a redraw instead of drawing now, and it may be called off the
            // main thread.
            chart.postInvalidate()
        }
    }

    @JvmStatic
    @BindingAdapter("scheduleData")
    fun bindScheduleData(chart: PieChart, countInfo: PieData?) {
        // Same run-once guard as the combined charts: clearing the description marks the pie as
        // configured.
        if (chart.description.isEnabled) {
            chart.description.isEnabled = false
            chart.legend.isEnabled = false
            chart.setTransparentCircleRadius(0f)
            chart.offsetTopAndBottom(0)
            chart.offsetLeftAndRight(0)
            // A zero hole and zero transparent-circle radius make a solid pie rather than a ring.
            chart.setHoleRadius(0f)
            chart.setTransparentCircleColor(0)
            chart.setHoleColor(0)
            chart.setDrawEntryLabels(false)
            // With touch off, the pie cannot be rotated or have slices highlighted.
            chart.setTouchEnabled(false)

            // 设置饼状图到边界的距离
            chart.setExtraOffsets(0f, 0f, 0f, 0f)
        }
        if (countInfo != null) {
            chart.setData(countInfo)
            chart.postInvalidate()
        }
    }

    @JvmStatic
    @BindingAdapter("riskPlaceData")
    fun bindRiskPlaceData(chart: PieChart, countInfo: PieData?) {
        if (chart.description.isEnabled) {
            chart.description.isEnabled = false
            chart.legend.isEnabled = false
            chart.setTransparentCircleRadius(0f)
            chart.offsetTopAndBottom(0)
            chart.offsetLeftAndRight(0)
            // Differs from bindScheduleData here: a 75 hole radius, 2f as the second and fourth
            // extra offsets, and percent values. Colour 0 is fully transparent.
            chart.setHoleRadius(75f)
            chart.setTransparentCircleColor(0)
            chart.setHoleColor(0)
            chart.setDrawEntryLabels(false)
            chart.setTouchEnabled(false)

            // 设置饼状图到边界的距离
            chart.setExtraOffsets(0f, 2f, 0f, 2f)

            // Slice values are drawn as percentages of the total of the set instead of raw counts.
            chart.setUsePercentValues(true)
        }
        // A null countInfo leaves the current slices in place.
        if (countInfo != null) {
            chart.setData(countInfo)
            chart.postInvalidate()
        }
    }

    /**
     * Same flow as bindReorganizationData, bound through the scheduleMonthlyData attribute.
     */
    @JvmStatic
    @BindingAdapter("scheduleMonthlyData")
    fun bindScheduleMonthlyData(chart: CombinedChart, chartData: CombinedData?) {
        if (chart.description.isEnabled) {
            chart.description.isEnabled = false
            chart.legend.isEnabled = true
            chart.legend.xEntrySpace = 10f
            chart.legend.yEntrySpace = 10f
            chart.axisRight.isEnabled = false
            chart.axisLeft.labelCount = 5
            chart.axisLeft.axisMinimum = 0f
            // This axis maximum of 10000 is the only setup step bindReorganizationData does not have.
            chart.axisLeft.axisMaximum = 10000f
            chart.setExtraBottomOffset(10f)
            chart.xAxis.run {
                setDrawGridLines(false)
                position = XAxis.XAxisPosition.BOTTOM
                valueFormatter = monthlyFormatter
            }
        }
        if (chartData != null) {
            chart.setData(chartData)
            // Same half-unit padding as the reorganization chart, so the first and last bars are
            // not cut in half at the edges.
            chart.xAxis.axisMinimum = chart.data.xMin-0.5f
            chart.xAxis.axisMaximum = chart.data.xMax+0.5f
            chart.postInvalidate()
        }
    }
}
