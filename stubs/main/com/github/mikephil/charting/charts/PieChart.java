// Stand-in for the MPAndroidChart PieChart the app uses: draws the entry values as slices of a pie or ring.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.interfaces.datasets.IPieDataSet;

/**
 * Sums the non-negative entry values of its one data set and draws each as a slice or ring
 * segment, then the translucent circle, the hole and the values. Highlights are stored but never
 * drawn, where the library pulls highlighted slices out.
 */
public class PieChart extends Chart<PieData> {
    private float mHoleRadius = 50f;
    private float mTransparentCircleRadius = 55f;
    private int mHoleColor = Color.WHITE;
    private int mTransparentCircleColor = Color.WHITE;
    private boolean mUsePercentValues;
    private float mRotationAngle = 270f;
    private boolean mRotationEnabled = true;
    private boolean mHighlightPerTapEnabled = true;

    public PieChart(Context context) {
        super(context);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Hole radius in percent of the pie radius. */
    public void setHoleRadius(float percent) {
        mHoleRadius = percent;
    }

    public float getHoleRadius() {
        return mHoleRadius;
    }

    /** Radius of the translucent ring around the hole, in percent of the pie radius. */
    public void setTransparentCircleRadius(float percent) {
        mTransparentCircleRadius = percent;
    }

    public float getTransparentCircleRadius() {
        return mTransparentCircleRadius;
    }

    public void setHoleColor(int color) {
        mHoleColor = color;
    }

    public void setTransparentCircleColor(int color) {
        mTransparentCircleColor = color;
    }

    public void setDrawEntryLabels(boolean enabled) {
        // entries here carry no labels
    }

    /** Values are written as percent of the total. */
    public void setUsePercentValues(boolean enabled) {
        mUsePercentValues = enabled;
    }

    /** Where the first slice starts, in degrees clockwise from 3 o'clock. */
    public void setRotationAngle(float angle) {
        mRotationAngle = angle;
    }

    public float getRotationAngle() {
        return mRotationAngle;
    }

    /** Turning by touch: kept as set (charts here take no touch input). */
    public void setRotationEnabled(boolean enabled) {
        mRotationEnabled = enabled;
    }

    public boolean isRotationEnabled() {
        return mRotationEnabled;
    }

    public void setHighlightPerTapEnabled(boolean enabled) {
        mHighlightPerTapEnabled = enabled;
    }

    public boolean isHighlightPerTapEnabled() {
        return mHighlightPerTapEnabled;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mData == null) {
            return;
        }
        IPieDataSet set = mData.getDataSet();
        float total = 0f;
        for (int i = 0; i < set.getEntryCount(); i++) {
            total += Math.max(0f, set.getEntryForIndex(i).getValue());
        }
        mViewPortHandler.restrainViewPort(dp(mExtraLeft), dp(mExtraTop), dp(mExtraRight), dp(mExtraBottom) + legend(null));
        RectF content = mViewPortHandler.getContentRect();
        // Values outside the slices are only moved past the edge, with two text heights taken off
        // the radius to make room for them; the library also draws lines leading to them.
        boolean outside = set.isDrawValuesEnabled() && set.getYValuePosition() == PieDataSet.ValuePosition.OUTSIDE_SLICE;
        float radius = Math.min(content.width(), content.height()) / 2f - (outside ? 2 * mTextPaint.getTextSize() : 0f);
        if (radius > 0f && total > 0f) {
            float cx = content.centerX();
            float cy = content.centerY();
            float inner = radius * mHoleRadius / 100f;
            drawSlices(canvas, set, total, cx, cy, radius, inner);
            if (inner > 0f) {
                float ring = radius * mTransparentCircleRadius / 100f;
                if (ring > inner) {
                    mPaint.setColor(mTransparentCircleColor);
                    mPaint.setAlpha(100);
                    canvas.drawPath(ring(cx, cy, ring, inner), mPaint);
                }
                mPaint.setColor(mHoleColor);
                canvas.drawCircle(cx, cy, inner, mPaint);
            }
            if (set.isDrawValuesEnabled()) {
                drawValues(canvas, set, total, cx, cy, outside ? radius + mTextPaint.getTextSize() : (radius + inner) / 2f);
            }
        }
        // The legend lists data set labels, so a pie gets a single key for its data set, not one
        // key per slice as in the library.
        legend(canvas);
    }

    private void drawSlices(Canvas canvas, IPieDataSet set, float total, float cx, float cy, float radius, float inner) {
        RectF outerRect = new RectF(cx - radius, cy - radius, cx + radius, cy + radius);
        RectF innerRect = new RectF(cx - inner, cy - inner, cx + inner, cy + inner);
        float gap = (float) Math.toDegrees(dp(set.getSliceSpace()) / radius);
        float angle = mRotationAngle;
        Path path = new Path();
        for (int i = 0; i < set.getEntryCount(); i++) {
            float sweep = Math.max(0f, set.getEntryForIndex(i).getValue()) / total * 360f;
            if (sweep >= 360f) {
                path = ring(cx, cy, radius, inner);
            } else if (sweep > gap) {
                path.reset();
                if (inner > 0f) {
                    path.arcTo(outerRect, angle + gap / 2, sweep - gap);
                    path.arcTo(innerRect, angle + sweep - gap / 2, gap - sweep);
                } else {
                    path.moveTo(cx, cy);
                    path.arcTo(outerRect, angle + gap / 2, sweep - gap);
                }
                path.close();
            } else {
                angle += sweep;
                continue;
            }
            mPaint.setColor(set.getColor(i));
            canvas.drawPath(path, mPaint);
            angle += sweep;
        }
    }

    private void drawValues(Canvas canvas, IPieDataSet set, float total, float cx, float cy, float r) {
        float legendSize = mTextPaint.getTextSize();
        mTextPaint.setColor(set.getValueTextColor());
        mTextPaint.setTextSize(dp(set.getValueTextSize()));
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        float angle = mRotationAngle;
        for (int i = 0; i < set.getEntryCount(); i++) {
            float value = Math.max(0f, set.getEntryForIndex(i).getValue());
            float sweep = value / total * 360f;
            if (sweep > 0f) {
                double mid = Math.toRadians(angle + sweep / 2);
                String text = set.getValueFormatter().getFormattedValue(mUsePercentValues ? value / total * 100f : value);
                canvas.drawText(text, cx + r * (float) Math.cos(mid), cy + r * (float) Math.sin(mid) + mTextPaint.getTextSize() / 3, mTextPaint);
            }
            angle += sweep;
        }
        mTextPaint.setTextSize(legendSize);
    }

    private static Path ring(float cx, float cy, float outer, float inner) {
        Path path = new Path();
        path.setFillType(Path.FillType.EVEN_ODD);
        path.addCircle(cx, cy, outer, Path.Direction.CW);
        if (inner > 0f) {
            path.addCircle(cx, cy, inner, Path.Direction.CW);
        }
        return path;
    }
}
