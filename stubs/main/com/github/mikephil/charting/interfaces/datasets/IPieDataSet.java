// Stand-in for the MPAndroidChart IPieDataSet the app uses.
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;

public interface IPieDataSet extends IDataSet<PieEntry> {
    PieDataSet.ValuePosition getYValuePosition();

    float getSliceSpace();
}
