/*
 * Holds LiveData for a summary screen with a pie chart: five text fields, the chart data and a
 * list of labels. loadSampleData fills them with dashes, a three-slice chart and five empty
 * labels. Until it runs, each LiveData holds no value. self and the getters return the same
 * instances as the public fields, so observers and setters share them.
 */
package app.census.chart;

import android.graphics.Color;
import androidx.lifecycle.MutableLiveData;

import app.viewmodel.BaseViewModel;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class PieChartViewModel extends BaseViewModel {
    public final MutableLiveData<String> totalText = new MutableLiveData<>();
    public final MutableLiveData<String> subtitleText = new MutableLiveData<>();
    public final  MutableLiveData<String> rateText = new MutableLiveData<>();
    public final MutableLiveData<String> countText = new MutableLiveData<>();
    public final  MutableLiveData<String> areaText = new MutableLiveData<>();
    public final MutableLiveData<PieData> chartData = new MutableLiveData<>();
    public final MutableLiveData<List<String>> labels = new MutableLiveData<>();

    public final PieChartViewModel self() {
        return this;
    }

    public final MutableLiveData<String> getRateText() {
        return rateText;
    }

    public final MutableLiveData<String> getAreaText() {
        return areaText;
    }

    public final MutableLiveData<PieData> getChartData() {
        return chartData;
    }

    public final MutableLiveData<String> getSubtitleText() {
        return subtitleText;
    }

    public final MutableLiveData<List<String>> getLabels() {
        return labels;
    }

    public final MutableLiveData<String> getTotalText() {
        return totalText;
    }

    public final MutableLiveData<String> getCountText() {
        return countText;
    }

    /**
     * Uses setValue, which LiveData allows only on the main thread. The three values and the three
     * colours are in matching order.
     */
    public final void loadSampleData() {
        totalText.setValue("- -");
        subtitleText.setValue("- -");
        rateText.setValue("--  --  --");
        countText.setValue("- -");
        areaText.setValue("- -");

        // Slices follow the values: of the total 665110, 405400 covers about 61% of the circle,
        // 174300 about 26% and 85410 about 13%.
        PieDataSet dataSet = new PieDataSet(CollectionsKt.listOf(new PieEntry[]{new PieEntry(405400.0F), new PieEntry(174300.0F), new PieEntry(85410.0F)}), "");
        dataSet.setYValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);
        dataSet.setColors(CollectionsKt.listOf(new Integer[]{Color.LTGRAY, Color.RED, Color.BLUE}));
        PieData data = new PieData(dataSet);
        // Set on the PieData, the formatter applies to its data set. Because it overrides nothing,
        // labels use ValueFormatter's inherited formatting.
        data.setValueFormatter(new PieChartValueFormatter());
        chartData.setValue(data);
        labels.setValue(CollectionsKt.listOf(new String[]{"", "", "", "", ""}));
    }
}
