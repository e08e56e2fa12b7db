// Stand-in for the MPAndroidChart PieEntry the app creates: one slice value.
package com.github.mikephil.charting.data;

public class PieEntry extends Entry {
    private final String mLabel;

    public PieEntry(float value) {
        this(value, null);
    }

    public PieEntry(float value, String label) {
        super(0f, value);
        mLabel = label;
    }

    /** The slice's name (e.g. a category), or null. */
    public String getLabel() {
        return mLabel;
    }

    public float getValue() {
        return getY();
    }
}
