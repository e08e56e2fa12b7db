// Stand-in for the MPAndroidChart BarChartRenderer the app subclasses: draws each stacked bar as rectangles.
package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;
import android.graphics.RectF;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.dataprovider.BarDataProvider;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.interfaces.datasets.IBarLineScatterCandleBubbleDataSet;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.ViewPortHandler;

public class BarChartRenderer extends DataRenderer {
    protected BarDataProvider mChart;

    public BarChartRenderer(BarDataProvider chart, ChartAnimator animator, ViewPortHandler viewPortHandler) {
        super(animator, viewPortHandler);
        mChart = chart;
    }

    @Override
    public void drawData(Canvas c) {
        BarData data = mChart.getBarData();
        if (data == null) {
            return;
        }
        float half = data.getBarWidth() / 2;
        // Draws hidden sets too and ignores the x phase; MPAndroidChart skips invisible sets and
        // limits entries by phaseX.
        for (IBarDataSet set : data.getDataSets()) {
            Transformer transformer = mChart.getTransformer(set.getAxisDependency());
            for (int i = 0; i < set.getEntryCount(); i++) {
                BarEntry e = set.getEntryForIndex(i);
                float positive = 0f;
                float negative = 0f;
                float[] vals = e.getYVals();
                for (int k = 0; k < vals.length; k++) {
                    float from = vals[k] >= 0 ? positive : negative;
                    float to = from + vals[k];
                    if (vals[k] >= 0) {
                        positive = to;
                    } else {
                        negative = to;
                    }
                    RectF bar = new RectF(e.getX() - half, to, e.getX() + half, from);
                    transformer.rectToPixelPhase(bar, mAnimator.getPhaseY());
                    mRenderPaint.setColor(set.getColor(k));
                    c.drawRect(bar, mRenderPaint);
                }
            }
        }
    }

    /** Covers each highlighted bar with the data set's highlight colour. */
    @Override
    public void drawHighlighted(Canvas c, Highlight[] indices) {
        BarData data = mChart.getBarData();
        if (data == null) {
            return;
        }
        for (Highlight high : indices) {
            IBarDataSet set = data.getDataSetByIndex(high.getDataSetIndex());
            if (set == null || !set.isHighlightEnabled()) {
                continue;
            }
            BarEntry e = set.getEntryForXValue(high.getX(), high.getY());
            if (!isInBoundsX(e, set)) {
                continue;
            }
            // Covers the whole stack; MPAndroidChart can highlight a single stack segment by the
            // highlight's stack index.
            RectF bar = new RectF(e.getX() - data.getBarWidth() / 2, e.getPositiveSum(), e.getX() + data.getBarWidth() / 2, -e.getNegativeSum());
            mChart.getTransformer(set.getAxisDependency()).rectToPixelPhase(bar, mAnimator.getPhaseY());
            mHighlightPaint.setColor(set.getHighLightColor());
            mHighlightPaint.setAlpha(set.getHighLightAlpha());
            c.drawRect(bar, mHighlightPaint);
        }
    }

    /** Whether the entry lies within the drawn x range. */
    protected boolean isInBoundsX(Entry e, IBarLineScatterCandleBubbleDataSet<?> set) {
        // Tests the pixel x against the content area; MPAndroidChart tests the entry's index
        // against the x phase.
        if (e == null) {
            return false;
        }
        float[] point = {e.getX(), 0f};
        mChart.getTransformer(set.getAxisDependency()).pointValuesToPixel(point);
        return mViewPortHandler.isInBoundsX(point[0]);
    }
}
