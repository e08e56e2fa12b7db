/*
 * Draws highlights for a combined chart's bar layer by shading two translucent grey rectangles
 * beside each highlighted bar, instead of over the bar itself. Each highlight is resolved to its
 * data set and entry. The side rectangles are built in chart value units and then converted to
 * pixels through the set's axis transformer.
 */
package app.chart.combined

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF

import com.github.mikephil.charting.animation.ChartAnimator
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.interfaces.dataprovider.BarDataProvider
import com.github.mikephil.charting.renderer.BarChartRenderer
import com.github.mikephil.charting.utils.ViewPortHandler

/**
 * Bar renderer that highlights a selected entry by shading the areas on both sides of the bar.
 */
class CombinedBarHighlighter(chart: BarDataProvider, animator: ChartAnimator, viewPortHandler: ViewPortHandler) : BarChartRenderer(chart, animator, viewPortHandler) {

    /**
     * A null canvas or highlight array draws nothing. Each highlight is handled on its own, so
     * several selections each get their own pair of shaded areas.
     */
    override fun drawHighlighted(c: Canvas?, indices: Array<Highlight>?) {
        if(c==null || indices==null) return

        val barData=mChart.barData

        for(high in indices) {
            val set=barData.getDataSetByIndex(high.dataSetIndex)
            // Sets that are missing or have highlighting disabled are skipped, and the loop moves
            // on to the next highlight.
            if(set==null || !set.isHighlightEnabled)continue

            val e = set.getEntryForXValue(high.x,high.y)
            // Entries rejected by the inherited x-bounds check get no shading.
            if(!isInBoundsX(e, set))continue
            val trans = mChart.getTransformer(set.axisDependency)
            mHighlightPaint.color=set.highLightColor
            mHighlightPaint.alpha=set.highLightAlpha

            // The vertical span runs from the stacked positive total down to the negated negative
            // total, so it covers the full height of a stacked bar.
            val top=e.positiveSum
            val right=-e.negativeSum
            // Each side area is one bar width wide and touches the bar's edge. For example, with
            // barWidth 0.8 at x=3, the left area spans 1.8 to 2.6 and the right one spans 3.4 to
            // 4.2.
            val leftRect= RectF(
                e.x-barData.barWidth*1.5f,
                top,
                e.x-barData.barWidth/2,
                right
            )

            val rightRect= RectF(
                e.x+barData.barWidth/2,
                top,
                e.x+barData.barWidth*1.5f,
                right
            )

            // Scaling by phaseY makes the shading follow the chart's vertical animation.
            trans.rectToPixelPhase(leftRect,mAnimator.phaseY)
            trans.rectToPixelPhase(rightRect,mAnimator.phaseY)

            val p= Paint()
            p.color= Color.parseColor("#44888888")

            c.drawRect(leftRect,p)
            c.drawRect(rightRect,p)
        }
    }
}
