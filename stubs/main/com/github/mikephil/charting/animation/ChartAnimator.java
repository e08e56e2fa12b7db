// Stand-in for the MPAndroidChart ChartAnimator the app reads: charts here do not animate, so the phases stay at 1.
package com.github.mikephil.charting.animation;

public class ChartAnimator {
    public float getPhaseX() {
        return 1f;
    }

    public float getPhaseY() {
        return 1f;
    }
}
