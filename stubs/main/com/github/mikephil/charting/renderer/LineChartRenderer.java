// Stand-in for the MPAndroidChart line renderer that a CombinedChart uses: draws each line data set as a polyline with dots.
package com.github.mikephil.charting.renderer;

import android.content.res.Resources;
import android.graphics.Canvas;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.charts.CombinedChart;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.utils.ViewPortHandler;

class LineChartRenderer extends DataRenderer {
    private final CombinedChart mChart;

    LineChartRenderer(CombinedChart chart, ChartAnimator animator, ViewPortHandler viewPortHandler) {
        super(animator, viewPortHandler);
        mChart = chart;
    }

    @Override
    public void drawData(Canvas c) {
        LineData data = mChart.getLineData();
        if (data == null) {
            return;
        }
        // Width and dot radius are fixed in dp here; MPAndroidChart reads them from each
        // LineDataSet.
        float density = Resources.getSystem().getDisplayMetrics().density;
        mRenderPaint.setStrokeWidth(1.5f * density);
        for (ILineDataSet set : data.getDataSets()) {
            float[] points = new float[set.getEntryCount() * 2];
            for (int i = 0; i < set.getEntryCount(); i++) {
                points[2 * i] = set.getEntryForIndex(i).getX();
                points[2 * i + 1] = set.getEntryForIndex(i).getY() * mAnimator.getPhaseY();
            }
            mChart.getTransformer(set.getAxisDependency()).pointValuesToPixel(points);
            mRenderPaint.setColor(set.getColor(0));
            for (int i = 0; i < points.length; i += 2) {
                if (i > 0) {
                    c.drawLine(points[i - 2], points[i - 1], points[i], points[i + 1], mRenderPaint);
                }
                c.drawCircle(points[i], points[i + 1], 3f * density, mRenderPaint);
            }
        }
    }

    /**
     * MPAndroidChart draws highlight lines here; this stub draws nothing.
     */
    @Override
    public void drawHighlighted(Canvas c, Highlight[] indices) {
        // lines draw no highlight here
    }
}
