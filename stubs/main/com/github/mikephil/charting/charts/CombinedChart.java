// Stand-in for the MPAndroidChart CombinedChart the app uses: bars and lines over an x axis and a left and right value axis.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.CombinedData;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.interfaces.dataprovider.BarDataProvider;
import com.github.mikephil.charting.renderer.CombinedChartRenderer;
import com.github.mikephil.charting.renderer.DataRenderer;
import com.github.mikephil.charting.utils.Transformer;

/**
 * Draws the axes, grid and labels itself and hands the bars and lines to its renderer. The content
 * sits inside room left for the axis labels, the extra offsets and the legend, which is measured
 * first with a null canvas and drawn last.
 */
public class CombinedChart extends Chart<CombinedData> implements BarDataProvider {
    private final YAxis mAxisLeft = new YAxis(YAxis.AxisDependency.LEFT);
    private final YAxis mAxisRight = new YAxis(YAxis.AxisDependency.RIGHT);
    private final XAxis mXAxis = new XAxis();
    private final Transformer mLeftTransformer = new Transformer(mViewPortHandler);
    private final Transformer mRightTransformer = new Transformer(mViewPortHandler);
    private DataRenderer mRenderer = new CombinedChartRenderer(this, mAnimator, mViewPortHandler);

    public CombinedChart(Context context) {
        super(context);
    }

    public CombinedChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    public XAxis getXAxis() {
        return mXAxis;
    }

    public void setRenderer(DataRenderer renderer) {
        mRenderer = renderer;
    }

    @Override
    public void setData(CombinedData data) {
        super.setData(data);
        if (mRenderer instanceof CombinedChartRenderer) {
            ((CombinedChartRenderer) mRenderer).createRenderers();
        }
    }

    @Override
    public BarData getBarData() {
        return mData == null ? null : mData.getBarData();
    }

    public LineData getLineData() {
        return mData == null ? null : mData.getLineData();
    }

    @Override
    public Transformer getTransformer(YAxis.AxisDependency axis) {
        return axis == YAxis.AxisDependency.LEFT ? mLeftTransformer : mRightTransformer;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mData == null || mData.getDataSets().isEmpty()) {
            return;
        }
        float xMin = mData.getXMin();
        float xMax = mData.getXMax();
        if (mData.getBarData() != null) {
            xMin -= mData.getBarData().getBarWidth() / 2;
            xMax += mData.getBarData().getBarWidth() / 2;
        }
        mXAxis.calculate(xMin, xMax);
        // Both value axes get the same range, taken from all data sets and stretched to include
        // zero, where the library gives each axis the range of the data sets bound to it.
        float yMin = Math.min(0f, mData.getYMin());
        float yMax = Math.max(0f, mData.getYMax());
        mAxisLeft.calculate(yMin, yMax);
        mAxisRight.calculate(yMin, yMax);

        float text = mTextPaint.getTextSize();
        boolean bottomX = mXAxis.getPosition() == XAxis.XAxisPosition.BOTTOM;
        float xLabels = mXAxis.isEnabled() ? text + dp(4f) : text / 2;
        mViewPortHandler.restrainViewPort(
                dp(mExtraLeft) + (mAxisLeft.isEnabled() ? labelWidth(mAxisLeft) + dp(4f) : 0f),
                dp(mExtraTop) + (bottomX ? text / 2 : xLabels),
                dp(mExtraRight) + (mAxisRight.isEnabled() ? labelWidth(mAxisRight) + dp(4f) : 0f),
                dp(mExtraBottom) + legend(null) + (bottomX ? xLabels : text / 2));
        prepare(mLeftTransformer, mAxisLeft);
        prepare(mRightTransformer, mAxisRight);

        drawYAxis(canvas, mAxisLeft, mLeftTransformer);
        drawYAxis(canvas, mAxisRight, mRightTransformer);
        drawXAxis(canvas, bottomX);
        mRenderer.drawData(canvas);
        legend(canvas);
    }

    private void prepare(Transformer transformer, YAxis axis) {
        transformer.prepareMatrixValuePx(mXAxis.getAxisMinimum(), mXAxis.getAxisMaximum() - mXAxis.getAxisMinimum(),
                axis.getAxisMaximum() - axis.getAxisMinimum(), axis.getAxisMinimum());
    }

    private float labelValue(YAxis axis, int i) {
        int count = Math.max(2, axis.getLabelCount());
        // Labels split the range into equal steps with no rounding, so 0 to 90 with six labels
        // reads 0, 18, 36, 54, 72, 90, where the library picks rounded steps.
        return axis.getAxisMinimum() + i * (axis.getAxisMaximum() - axis.getAxisMinimum()) / (count - 1);
    }

    private float labelWidth(YAxis axis) {
        float width = 0f;
        for (int i = 0; i < Math.max(2, axis.getLabelCount()); i++) {
            width = Math.max(width, mTextPaint.measureText(axis.getValueFormatter().getFormattedValue(labelValue(axis, i))));
        }
        return width;
    }

    private void drawYAxis(Canvas canvas, YAxis axis, Transformer transformer) {
        if (!axis.isEnabled()) {
            return;
        }
        RectF content = mViewPortHandler.getContentRect();
        boolean left = axis.getAxisDependency() == YAxis.AxisDependency.LEFT;
        mTextPaint.setColor(axis.getTextColor());
        mTextPaint.setTextAlign(left ? Paint.Align.RIGHT : Paint.Align.LEFT);
        for (int i = 0; i < Math.max(2, axis.getLabelCount()); i++) {
            float[] point = {0f, labelValue(axis, i)};
            transformer.pointValuesToPixel(point);
            if (axis.isDrawGridLinesEnabled()) {
                line(canvas, Color.LTGRAY, content.left, point[1], content.right, point[1]);
            }
            canvas.drawText(axis.getValueFormatter().getFormattedValue(labelValue(axis, i)),
                    left ? content.left - dp(4f) : content.right + dp(4f), point[1] + mTextPaint.getTextSize() / 3, mTextPaint);
        }
        float x = left ? content.left : content.right;
        line(canvas, axis.getAxisLineColor(), x, content.top, x, content.bottom);
    }

    private void drawXAxis(Canvas canvas, boolean bottom) {
        if (!mXAxis.isEnabled()) {
            return;
        }
        RectF content = mViewPortHandler.getContentRect();
        float min = mXAxis.getAxisMinimum();
        float max = mXAxis.getAxisMaximum();
        float step = Math.max(1f, (float) Math.ceil((max - min) / 12f));
        mTextPaint.setColor(mXAxis.getTextColor());
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        for (float x = (float) Math.ceil(min); x <= max; x += step) {
            float[] point = {x, 0f};
            mLeftTransformer.pointValuesToPixel(point);
            if (mXAxis.isDrawGridLinesEnabled()) {
                line(canvas, Color.LTGRAY, point[0], content.top, point[0], content.bottom);
            }
            canvas.drawText(mXAxis.getValueFormatter().getFormattedValue(x), point[0],
                    bottom ? content.bottom + dp(2f) + mTextPaint.getTextSize() : content.top - dp(4f), mTextPaint);
        }
        float y = bottom ? content.bottom : content.top;
        line(canvas, mXAxis.getAxisLineColor(), content.left, y, content.right, y);
    }

    private void line(Canvas canvas, int color, float x0, float y0, float x1, float y1) {
        mPaint.setColor(color);
        mPaint.setStrokeWidth(dp(0.5f));
        canvas.drawLine(x0, y0, x1, y1, mPaint);
    }
}
