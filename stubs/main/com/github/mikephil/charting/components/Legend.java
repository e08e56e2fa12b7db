// Stand-in for the MPAndroidChart Legend the app configures: the row of colour keys under a chart.
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {
    private float mXEntrySpace = 6f;
    private float mYEntrySpace;

    /** Space between entries in a row, in dp. */
    public void setXEntrySpace(float space) {
        mXEntrySpace = space;
    }

    public float getXEntrySpace() {
        return mXEntrySpace;
    }

    /** Space between rows, in dp. */
    public void setYEntrySpace(float space) {
        mYEntrySpace = space;
    }

    public float getYEntrySpace() {
        return mYEntrySpace;
    }
}
