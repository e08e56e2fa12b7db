/*
 * Rebuilds a combined chart's renderer list so the default bar renderer is swapped for
 * CombinedBarHighlighter.
 */
package app.chart.combined

import com.github.mikephil.charting.animation.ChartAnimator
import com.github.mikephil.charting.charts.CombinedChart
import com.github.mikephil.charting.renderer.CombinedChartRenderer
import com.github.mikephil.charting.utils.ViewPortHandler

class CombinedRendererSet(chart: CombinedChart, animator: ChartAnimator, viewPortHandler: ViewPortHandler) : CombinedChartRenderer(chart, animator, viewPortHandler){

    // Replaces the default bar renderers with the highlighting one
    override fun createRenderers() {
        // The parent call fills mRenderers first, so there is something to filter afterwards.
        super.createRenderers()
        // The chart is held by a weak reference and may already be gone.
        val chart = mChart.get() as CombinedChart?
        mRenderers.removeAll { BarRendererFilter.isBarRenderer(it) }
        // With no chart or no bar data, no bar renderer is added back at all.
        chart?.barData?:return
        mRenderers.add(CombinedBarHighlighter(chart,mAnimator,mViewPortHandler))
    }
}
