// Stand-in for the MPAndroidChart IBarDataSet the app uses.
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.BarEntry;

public interface IBarDataSet extends IBarLineScatterCandleBubbleDataSet<BarEntry> {
    int getHighLightAlpha();

    String[] getStackLabels();
}
