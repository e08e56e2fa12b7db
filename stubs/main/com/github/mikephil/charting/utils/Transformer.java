// Stand-in for the MPAndroidChart Transformer the app uses: maps chart values to pixels of the content area.
package com.github.mikephil.charting.utils;

import android.graphics.Matrix;
import android.graphics.RectF;

public class Transformer {
    private final Matrix mMatrix = new Matrix();
    private final ViewPortHandler mViewPortHandler;

    public Transformer(ViewPortHandler viewPortHandler) {
        mViewPortHandler = viewPortHandler;
    }

    /** Fits x from xChartMin over deltaX and y from yChartMin over deltaY into the content area, y upwards. */
    public void prepareMatrixValuePx(float xChartMin, float deltaX, float deltaY, float yChartMin) {
        RectF content = mViewPortHandler.getContentRect();
        mMatrix.setTranslate(-xChartMin, -yChartMin);
        mMatrix.postScale(content.width() / (deltaX == 0 ? 1 : deltaX), -content.height() / (deltaY == 0 ? 1 : deltaY));
        mMatrix.postTranslate(content.left, content.bottom);
    }

    public void pointValuesToPixel(float[] points) {
        mMatrix.mapPoints(points);
    }

    /** Maps a value rectangle whose top and bottom are scaled by phaseY. */
    public void rectToPixelPhase(RectF r, float phaseY) {
        r.top *= phaseY;
        r.bottom *= phaseY;
        mMatrix.mapRect(r);
    }
}
