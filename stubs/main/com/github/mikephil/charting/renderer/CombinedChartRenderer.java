// Stand-in for the MPAndroidChart CombinedChartRenderer the app subclasses: one renderer per kind of data in the chart.
package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.charts.Chart;
import com.github.mikephil.charting.charts.CombinedChart;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class CombinedChartRenderer extends DataRenderer {
    protected List<DataRenderer> mRenderers = new ArrayList<>();
    protected WeakReference<Chart<?>> mChart;

    public CombinedChartRenderer(CombinedChart chart, ChartAnimator animator, ViewPortHandler viewPortHandler) {
        super(animator, viewPortHandler);
        mChart = new WeakReference<Chart<?>>(chart);
        createRenderers();
    }

    /** Rebuilt whenever the chart gets new data. */
    public void createRenderers() {
        // Only bar then line, in that fixed order; MPAndroidChart follows the chart's draw order
        // and covers more kinds.
        mRenderers.clear();
        CombinedChart chart = (CombinedChart) mChart.get();
        if (chart == null) {
            return;
        }
        if (chart.getBarData() != null) {
            mRenderers.add(new BarChartRenderer(chart, mAnimator, mViewPortHandler));
        }
        if (chart.getLineData() != null) {
            mRenderers.add(new LineChartRenderer(chart, mAnimator, mViewPortHandler));
        }
    }

    @Override
    public void drawData(Canvas c) {
        for (DataRenderer renderer : mRenderers) {
            renderer.drawData(c);
        }
    }

    @Override
    public void drawHighlighted(Canvas c, Highlight[] indices) {
        // Passes every highlight to each renderer; MPAndroidChart filters them by data index.
        for (DataRenderer renderer : mRenderers) {
            renderer.drawHighlighted(c, indices);
        }
    }
}
