package app.binding2

import androidx.databinding.BindingAdapter
import com.github.mikephil.charting.charts.CombinedChart
import com.github.mikephil.charting.charts.PieChart
import j.g.b.a.c.h_2
import j.g.b.a.d.m_2
import j.g.b.a.d.t
import j.g.b.a.e.e

object ChartBindings {

    // 定义XAxis的日期格式化器
    private val monthlyFormatter: e = object : e() {
        private val months = listOf(
            "一月", "二月", "三月", "四月", "五月",
            "六月", "七月", "八月", "九月", "十月",
            "十一月", "十二月"
        )

        // toInt truncates toward zero, so 2.7f maps to 三月 and -0.5f maps to 一月. Any value outside
        // 0..11, such as 12f or -1f, yields an empty label.
        override fun f(value: Float): String {
            return months.getOrNull(value.toInt()) ?: ""
        }
    }

    @JvmStatic
    @BindingAdapter("reorganizationData")
    fun bindReorganizationData(chart: CombinedChart, chartData: m_2?) {
        if (chart.description.f()) {
            chart.description.g(false)
            chart.legend.g(true)
            chart.legend.H(10f)
            chart.legend.G(10f)
            chart.axisRight.g(false)
            chart.axisLeft.H(5)
            chart.axisLeft.E(0f)
            chart.setExtraBottomOffset(10f)
            chart.xAxis.run {
                F(false)
                O(h_2.a.BOTTOM)
                K(monthlyFormatter)
            }
        }
        // A null value skips this block, so the chart keeps whatever data it already has.
        if (chartData != null) {
            chart.setData(chartData)
            // chart.data is read after setData, so these calls use the new data. With n() = 0 and
            // m() = 11, E gets -0.5 and D gets 11.5, and both still format as 一月 and 十二月.
            chart.xAxis.E(chart.data.n()-0.5f)
            chart.xAxis.D(chart.data.m() +0.5f)
            // postInvalidate queues a redraw and may be called off the UI thread.
            chart.postInvalidate()
        }
    }

    @JvmStatic
    @BindingAdapter("scheduleData")
    fun bindScheduleData(chart: PieChart, countInfo: t?) {
        if (chart.description.f()) {
            chart.description.g(false)
            chart.legend.g(false)
            chart.setTransparentCircleRadius(0f)
            chart.offsetTopAndBottom(0)
            chart.offsetLeftAndRight(0)
            chart.setHoleRadius(0f)
            chart.setTransparentCircleColor(0)
            chart.setHoleColor(0)
            chart.setDrawEntryLabels(false)
            chart.setTouchEnabled(false)

            // 设置饼状图到边界的距离
            chart.t(0f, 0f, 0f, 0f)
        }
        if (countInfo != null) {
            chart.setData(countInfo)
            chart.postInvalidate()
        }
    }

    @JvmStatic
    @BindingAdapter("riskPlaceData")
    fun bindRiskPlaceData(chart: PieChart, countInfo: t?) {
        if (chart.description.f()) {
            chart.description.g(false)
            chart.legend.g(false)
            chart.setTransparentCircleRadius(0f)
            chart.offsetTopAndBottom(0)
            chart.offsetLeftAndRight(0)
            // Differs from bindScheduleData here: a 75 hole radius, 2f as the second and fourth t
            // arguments, and percent values. Colour 0 is fully transparent.
            chart.setHoleRadius(75f)
            chart.setTransparentCircleColor(0)
            chart.setHoleColor(0)
            chart.setDrawEntryLabels(false)
            chart.setTouchEnabled(false)

            // 设置饼状图到边界的距离
            chart.t(0f, 2f, 0f, 2f)

            chart.setUsePercentValues(true)
        }
        if (countInfo != null) {
            chart.setData(countInfo)
            chart.postInvalidate()
        }
    }

    @JvmStatic
    @BindingAdapter("scheduleMonthlyData")
    fun bindScheduleMonthlyData(chart: CombinedChart, chartData: m_2?) {
        if (chart.description.f()) {
            chart.description.g(false)
            chart.legend.g(true)
            chart.legend.H(10f)
            chart.legend.G(10f)
            chart.axisRight.g(false)
            chart.axisLeft.H(5)
            chart.axisLeft.E(0f)
            // This D(10000f) call is the only setup step bindReorganizationData does not have.
            chart.axisLeft.D(10000f)
            chart.setExtraBottomOffset(10f)
            chart.xAxis.run {
                F(false)
                O(h_2.a.BOTTOM)
                K(monthlyFormatter)
            }
        }
        if (chartData != null) {
            chart.setData(chartData)
            chart.xAxis.E(chart.data.n()-0.5f)
            chart.xAxis.D(chart.data.m()+0.5f)
            chart.postInvalidate()
        }
    }
}
