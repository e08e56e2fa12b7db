package app.census.chart;

import androidx.lifecycle.MutableLiveData;

import app.viewmodel.BaseViewModel;
import j.g.b.a.d.l_2;
import j.g.b.a.d.t;
import j.g.b.a.d.u;
import j.g.b.a.d.v;
import j.g.b.a.g.b.i_2;

import java.util.List;

import kotlin.collections.CollectionsKt;

/**
 * Holds texts, pie data and labels for a pie chart screen. Every field is created once and never
 * replaced.
 */
public final class PieChartViewModel extends BaseViewModel {
    public final MutableLiveData<String> totalText = new MutableLiveData<>();
    public final MutableLiveData<String> subtitleText = new MutableLiveData<>();
    public final  MutableLiveData<String> rateText = new MutableLiveData<>();
    public final MutableLiveData<String> countText = new MutableLiveData<>();
    public final  MutableLiveData<String> areaText = new MutableLiveData<>();
    public final MutableLiveData<t> chartData = new MutableLiveData<>();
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

    public final MutableLiveData<t> getChartData() {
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
     * Uses setValue, which LiveData allows only on the main thread. The three values at 305 and
     * the three colours at 307 are in matching order.
     */
    public final void loadSampleData() {
        totalText.setValue("- -");
        subtitleText.setValue("- -");
        rateText.setValue("--  --  --");
        countText.setValue("- -");
        areaText.setValue("- -");

        u dataSet = new u(CollectionsKt.listOf(new v[]{new v(405400.0F), new v(174300.0F), new v(85410.0F)}), "");
        dataSet.c1(u.a.OUTSIDE_SLICE);
        dataSet.Q0(CollectionsKt.listOf(new Integer[]{-3355444, -65536, -16776961}));
        l_2<i_2> data1 = new t(dataSet);
        data1.t(new PieChartValueFormatter());
        ((MutableLiveData) chartData).setValue(data1);
        // Five labels, all empty strings.
        labels.setValue(CollectionsKt.listOf(new String[]{"", "", "", "", ""}));
    }
}
