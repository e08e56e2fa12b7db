// Stand-in for the MPAndroidChart ViewPortHandler the app passes on: the chart's size and its content area.
package com.github.mikephil.charting.utils;

import android.graphics.RectF;

public class ViewPortHandler {
    private final RectF mContentRect = new RectF();
    private float mChartWidth;
    private float mChartHeight;

    public void setChartDimens(float width, float height) {
        mChartWidth = width;
        mChartHeight = height;
        // Resets the offsets to zero; MPAndroidChart keeps the current offsets when the size
        // changes.
        restrainViewPort(0, 0, 0, 0);
    }

    public void restrainViewPort(float offsetLeft, float offsetTop, float offsetRight, float offsetBottom) {
        mContentRect.set(offsetLeft, offsetTop, Math.max(offsetLeft, mChartWidth - offsetRight),
                Math.max(offsetTop, mChartHeight - offsetBottom));
    }

    public RectF getContentRect() {
        return mContentRect;
    }

    public boolean isInBoundsX(float x) {
        return x >= mContentRect.left && x <= mContentRect.right;
    }
}
