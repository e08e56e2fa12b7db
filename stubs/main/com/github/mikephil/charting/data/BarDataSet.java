// Stand-in for the MPAndroidChart BarDataSet the app creates: stacked bars with one colour and label per stack value.
package com.github.mikephil.charting.data;

import android.graphics.Color;

import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

import java.util.List;

public class BarDataSet extends DataSet<BarEntry> implements IBarDataSet {
    private String[] mStackLabels = new String[0];

    public BarDataSet(List<BarEntry> entries, String label) {
        super(entries, label);
    }

    public void setStackLabels(String[] labels) {
        mStackLabels = labels;
    }

    @Override
    public String[] getStackLabels() {
        return mStackLabels;
    }

    /**
     * Fixed black here; MPAndroidChart defaults to orange, changeable by setHighLightColor.
     */
    @Override
    public int getHighLightColor() {
        return Color.BLACK;
    }

    @Override
    public int getHighLightAlpha() {
        return 120;
    }

    @Override
    protected float low(BarEntry e) {
        return -e.getNegativeSum();
    }

    @Override
    protected float high(BarEntry e) {
        return e.getPositiveSum();
    }
}
