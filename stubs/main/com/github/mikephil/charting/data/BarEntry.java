// Stand-in for the MPAndroidChart BarEntry the app creates: a stacked bar whose y is the sum of its values.
package com.github.mikephil.charting.data;

public class BarEntry extends Entry {
    private final float[] mYVals;
    private final float mPositiveSum;
    private final float mNegativeSum;

    public BarEntry(float x, float[] vals) {
        super(x, sum(vals));
        mYVals = vals;
        float positive = 0f;
        float negative = 0f;
        for (float v : vals) {
            if (v >= 0) {
                positive += v;
            } else {
                negative -= v;
            }
        }
        mPositiveSum = positive;
        mNegativeSum = negative;
    }

    private static float sum(float[] vals) {
        float sum = 0f;
        for (float v : vals) {
            sum += v;
        }
        return sum;
    }

    public float[] getYVals() {
        return mYVals;
    }

    /** The sum of the positive values. */
    public float getPositiveSum() {
        return mPositiveSum;
    }

    /** The sum of the negative values, as a positive number. */
    public float getNegativeSum() {
        return mNegativeSum;
    }
}
