// Stand-in for the MPAndroidChart Chart base the app uses: a View holding chart data, its description and legend.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the data, legend and axis helpers shared by the chart views, and draws the legend itself:
 * each data set adds one key per stack label or, with none, one key for its own label, in rows
 * that wrap at the view width. The description is kept but never drawn, and touch settings are
 * ignored, where the library draws both.
 */
public abstract class Chart<T extends ChartData<? extends IDataSet<? extends Entry>>> extends View {
    protected T mData;
    protected final Description mDescription = new Description();
    protected final Legend mLegend = new Legend();
    protected final ChartAnimator mAnimator = new ChartAnimator();
    protected final ViewPortHandler mViewPortHandler = new ViewPortHandler();
    protected final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /** Extra space around the content, in dp. */
    protected float mExtraLeft, mExtraTop, mExtraRight, mExtraBottom;
    private MarkerView mMarker;
    protected Highlight[] mHighlighted;

    public Chart(Context context) {
        this(context, null);
    }

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
        // One 10 dp paint serves the legend here and the axis labels in subclasses, where the
        // library lets each component take its own text size.
        mTextPaint.setTextSize(dp(10f));
    }

    public void setData(T data) {
        mData = data;
        invalidate();
    }

    public T getData() {
        return mData;
    }

    public Description getDescription() {
        return mDescription;
    }

    public Legend getLegend() {
        return mLegend;
    }

    public ChartAnimator getAnimator() {
        return mAnimator;
    }

    public ViewPortHandler getViewPortHandler() {
        return mViewPortHandler;
    }

    public void setMarker(MarkerView marker) {
        mMarker = marker;
    }

    public MarkerView getMarker() {
        return mMarker;
    }

    /** Marks the given values as highlighted (null clears the highlight) and redraws. */
    public void highlightValues(Highlight[] highs) {
        mHighlighted = highs == null || highs.length == 0 ? null : highs;
        invalidate();
    }

    public Highlight[] getHighlighted() {
        return mHighlighted;
    }

    public void setTouchEnabled(boolean enabled) {
        // charts here take no touch input
    }

    public void setExtraOffsets(float left, float top, float right, float bottom) {
        mExtraLeft = left;
        mExtraTop = top;
        mExtraRight = right;
        mExtraBottom = bottom;
    }

    public void setExtraBottomOffset(float offset) {
        mExtraBottom = offset;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mViewPortHandler.setChartDimens(w, h);
    }

    protected float dp(float value) {
        return value * getResources().getDisplayMetrics().density;
    }

    /** Lays the legend out in rows along the bottom and draws it when canvas is not null; returns its height. */
    protected float legend(Canvas canvas) {
        if (mData == null || !mLegend.isEnabled()) {
            return 0f;
        }
        List<String> labels = new ArrayList<>();
        List<Integer> colors = new ArrayList<>();
        for (IDataSet<? extends Entry> set : mData.getDataSets()) {
            String[] stack = set instanceof IBarDataSet ? ((IBarDataSet) set).getStackLabels() : new String[0];
            for (int i = 0; i < stack.length; i++) {
                labels.add(stack[i]);
                colors.add(set.getColor(i));
            }
            if (stack.length == 0 && set.getLabel() != null && !set.getLabel().isEmpty()) {
                labels.add(set.getLabel());
                colors.add(set.getColor(0));
            }
        }
        if (labels.isEmpty()) {
            return 0f;
        }
        float form = dp(8f);
        float lineHeight = Math.max(form, mTextPaint.getTextSize());
        float rowStep = lineHeight + dp(mLegend.getYEntrySpace());
        float[] xs = new float[labels.size()];
        int[] rows = new int[labels.size()];
        float x = 0f;
        int row = 0;
        for (int i = 0; i < labels.size(); i++) {
            float width = form + dp(3f) + mTextPaint.measureText(labels.get(i));
            if (x > 0f && x + width > getWidth()) {
                x = 0f;
                row++;
            }
            xs[i] = x;
            rows[i] = row;
            x += width + dp(mLegend.getXEntrySpace());
        }
        float height = row * rowStep + lineHeight;
        if (canvas != null) {
            mTextPaint.setColor(mLegend.getTextColor());
            mTextPaint.setTextAlign(Paint.Align.LEFT);
            for (int i = 0; i < labels.size(); i++) {
                float top = getHeight() - height + rows[i] * rowStep;
                mPaint.setColor(colors.get(i));
                canvas.drawRect(xs[i], top + (lineHeight - form) / 2, xs[i] + form, top + (lineHeight + form) / 2, mPaint);
                canvas.drawText(labels.get(i), xs[i] + form + dp(3f), top + (lineHeight + mTextPaint.getTextSize()) / 2 - dp(1f), mTextPaint);
            }
        }
        return height;
    }
}
