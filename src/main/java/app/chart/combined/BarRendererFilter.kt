/*
 * Holds the single test for whether a chart renderer draws bars.
 */
package app.chart.combined

import com.github.mikephil.charting.renderer.BarChartRenderer
import com.github.mikephil.charting.renderer.DataRenderer

object BarRendererFilter {
    fun isBarRenderer(renderer: DataRenderer) = renderer is BarChartRenderer
}
