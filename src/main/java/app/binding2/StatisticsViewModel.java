/*
 * A screen state holder that exposes statistics as LiveData fields for the UI to observe.
 * loadStatistics fills every field in one pass: styled summary texts, two two-slice pie charts and
 * a combined chart of six stacked bars plus a line. The pie and summary figures are fixed
 * literals, and only the bar heights are random. Views read the same LiveData objects, either
 * through the getters or through the public fields. updateTime and combinedData have no getters.
 * Nothing is shown until loadStatistics has run.
 */
package app.binding2;

import androidx.lifecycle.MutableLiveData;

import app.binding.ViewExtKt;
import app.viewmodel.BaseViewModel;

import com.cyvodex.app.base.model.virtual.Filter;
import com.cyvodex.module.syrato.R;

import com.blankj.utilcode.util.SpanUtils;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.CombinedData;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.random.Random;

import org.jetbrains.annotations.NotNull;

public final class StatisticsViewModel extends BaseViewModel {
    @NotNull
    public final MutableLiveData<String> updateTime = new MutableLiveData<>();
    @NotNull
    public final MutableLiveData<CharSequence> hiddenSummary = new MutableLiveData<>();
    @NotNull
    public final MutableLiveData<CharSequence> hiddenHazards = new MutableLiveData<>();
    @NotNull
    public final MutableLiveData<CharSequence> pendingRectify = new MutableLiveData<>();
    @NotNull
    public final MutableLiveData<CharSequence> pendingReview = new MutableLiveData<>();
    @NotNull
    public final MutableLiveData<PieData> hiddenPie = new MutableLiveData<>();
    @NotNull
    public final MutableLiveData<CharSequence> unitsLabel = new MutableLiveData<>();
    @NotNull
    public final MutableLiveData<String> sitesLabel = new MutableLiveData<>();
    @NotNull
    public final MutableLiveData<PieData> rectifyPie = new MutableLiveData<>();
    @NotNull
    public final MutableLiveData<CharSequence> checkedSummary = new MutableLiveData<>();
    @NotNull
    public final MutableLiveData<CharSequence> pendingSummary = new MutableLiveData<>();
    /**
     * Holds a CombinedData object with one bar data set and one line data set, built at the end of
     * loadStatistics.
     */
    @NotNull
    public final MutableLiveData<CombinedData> barData = new MutableLiveData<>();
    /**
     * Holds only the stacked BarData part of the chart. It is the same BarData object that is
     * placed inside the CombinedData in barData.
     */
    @NotNull
    public final MutableLiveData<BarData> combinedData = new MutableLiveData<>();

    @NotNull
    public final StatisticsViewModel withFilter(@NotNull Filter filter) {
        return this;
    }

    public final void applyFilter(@NotNull Filter filter) {
    }

    @NotNull
    public final MutableLiveData<CharSequence> getCheckedSummary() {
        return this.checkedSummary;
    }

    @NotNull
    public final MutableLiveData<CharSequence> getPendingSummary() {
        return this.pendingSummary;
    }

    @NotNull
    public final MutableLiveData<CharSequence> getUnitsLabel() {
        return this.unitsLabel;
    }

    @NotNull
    public final MutableLiveData<CharSequence> getHiddenHazards() {
        return this.hiddenHazards;
    }

    @NotNull
    public final MutableLiveData<String> getSitesLabel() {
        return this.sitesLabel;
    }

    @NotNull
    public final MutableLiveData<CharSequence> getHiddenSummary() {
        return this.hiddenSummary;
    }

    @NotNull
    public final MutableLiveData<PieData> getHiddenPie() {
        return this.hiddenPie;
    }

    @NotNull
    public final MutableLiveData<PieData> getRectifyPie() {
        return this.rectifyPie;
    }

    @NotNull
    public final MutableLiveData<CombinedData> getBarData() {
        return this.barData;
    }

    @NotNull
    public final MutableLiveData<CharSequence> getPendingReview() {
        return this.pendingReview;
    }

    @NotNull
    public final MutableLiveData<CharSequence> getPendingRectify() {
        return this.pendingRectify;
    }

    /**
     * LiveData.setValue must be called on the main thread, so this method must run there too.
     * Calling it again replaces each value and draws new random bar heights.
     */
    public final void loadStatistics() {
        this.updateTime.setValue("数据更新于2020.06.21 11:32");
        // SpanUtils styles apply to the most recently appended text. The colour and the 18dp size
        // therefore affect only the number, and the label after the newline keeps the default
        // style.
        SpanUtils builder = (new SpanUtils()).append("125").setForegroundColor(ViewExtKt.getColor(R.color.colorPrimary)).setFontSize(18, true).append("\n隐患场所");
        this.hiddenSummary.setValue(builder.create());
        builder = (new SpanUtils()).append("2343").setForegroundColor(ViewExtKt.getColor(R.color.red_FF4C52)).setFontSize(18, true).append("\n隐患");
        this.hiddenHazards.setValue(builder.create());
        builder = (new SpanUtils()).append("1521").setForegroundColor(ViewExtKt.getColor(R.color.red_FF4C52)).setFontSize(18, true).append("\n待整改");
        this.pendingRectify.setValue(builder.create());
        builder = (new SpanUtils()).append("1253").setForegroundColor(ViewExtKt.getColor(R.color.orange_FE9936)).setFontSize(18, true).append("\n待复核");
        this.pendingReview.setValue(builder.create());
        PieEntry entry;
        // Two counts give two slices. collectionSizeOrDefault returns the size for a Collection (2
        // here) and 10 for any other Iterable.
        Iterable<Integer> counts = CollectionsKt.listOf(new Integer[]{125, 977});
        Collection<PieEntry> entries = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(counts, 10));
        Iterator<Integer> iterator = counts.iterator();

        while(iterator.hasNext()) {
            Integer count = iterator.next();
            // Each PieEntry stores the raw count. The chart works out the slice angle from each
            // count's share of the total, 125 + 977 = 1102, which matches the "1102所" units label.
            entry = new PieEntry((float)count.intValue());
            entries.add(entry);
        }

        List<PieEntry> entryList = (List<PieEntry>)entries;
        PieDataSet dataSet = new PieDataSet(entryList, "");
        dataSet.setYValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);
        // Colours are assigned in entry order. The first count (125) gets red and the second (977)
        // gets gray.
        dataSet.setColors(CollectionsKt.listOf(new Integer[]{ViewExtKt.getColor(R.color.red_FF4C52), ViewExtKt.getColor(R.color.gray_AA)}));
        dataSet.setValueFormatter(new OutsideSlicePercentFormatter());
        this.hiddenPie.setValue(new PieData(dataSet));
        // These label texts are fixed strings and are not derived from the counts above, although
        // 125 + 977 = 1102 agrees with them.
        this.unitsLabel.setValue("1102所");
        this.sitesLabel.setValue("125所");
        // The second pie reuses the same entry-building steps. 683 + 419 also totals 1102, and 683
        // gets orange while 419 gets green.
        counts = CollectionsKt.listOf(new Integer[]{683, 419});
        entries = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(counts, 10));
        iterator = counts.iterator();

        while(iterator.hasNext()) {
            Integer count = iterator.next();
            entry = new PieEntry((float)count.intValue());
            entries.add(entry);
        }

        entryList = (List<PieEntry>)entries;
        dataSet = new PieDataSet(entryList, "");
        dataSet.setYValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);
        dataSet.setColors(CollectionsKt.listOf(new Integer[]{ViewExtKt.getColor(R.color.orange_FE9936), ViewExtKt.getColor(R.color.green_00C33D)}));
        dataSet.setValueFormatter(new SecondPiePercentFormatter());
        this.rectifyPie.setValue(new PieData(dataSet));

        // The percentages are literal strings, not computed from 683 and 419. Only the number and
        // the "%" sign after it share the green colour, while the size applies to the number only.
        SpanUtils summaryBuilder = (new SpanUtils()).append("已查683所\n").append("61.82").setForegroundColor(ViewExtKt.getColor(R.color.green_00C33D)).setFontSize(14, true).append("%");
        this.checkedSummary.setValue(summaryBuilder.create());
        summaryBuilder = (new SpanUtils()).append("待查419所\n").append("38.18").setForegroundColor(ViewExtKt.getColor(R.color.orange_FE9936)).setFontSize(14, true).append("%");
        this.pendingSummary.setValue(summaryBuilder.create());
        List<BarEntry> stackEntries = new ArrayList<>();
        List<Entry> lineEntries = new ArrayList<>();

        int hidden;
        int pendingCheck;
        float index;
        // each column splits 10000 at random into three stacked parts; the line shows the sum of the first two
        for(int column = 0; column < 6; ++column) {
            // nextInt(10000) returns 0 to 9999, so the bound 10000 - hidden is at least 1 and
            // nextInt never throws. The third part, 10000 - hidden - pendingCheck, is therefore
            // never negative. For example, hidden 6000 and pendingCheck 1500 leave 2500, and the
            // line point sits at 7500.
            hidden = Random.Default.nextInt(10000);
            pendingCheck = Random.Default.nextInt(10000 - hidden);
            // The bar and the line point share this x value, so each line point lines up with its
            // column.
            index = (float)column;
            float[] values = new float[]{(float)hidden, (float)pendingCheck, (float)(10000 - hidden - pendingCheck)};
            stackEntries.add(new BarEntry(index, values));
            lineEntries.add(new Entry(index, (float)(hidden + pendingCheck)));
        }

        BarDataSet barDataSet = new BarDataSet(stackEntries, "");
        // Stack colours, like the stack labels below, are matched to the three values of each
        // BarEntry by position.
        barDataSet.setColors(new int[]{ViewExtKt.getColor(R.color.red_FF4C52), ViewExtKt.getColor(R.color.green_00C145), ViewExtKt.getColor(R.color.gray_CC)});
        barDataSet.setDrawValues(false);
        barDataSet.setStackLabels(new String[]{"隐患场所", "无隐患场所", "待查场所"});
        IBarDataSet barSet = barDataSet;
        BarData barData = new BarData(new IBarDataSet[]{barSet});
        // The columns are 1 apart on the x axis, so a width of 0.2 leaves wide gaps between them.
        barData.setBarWidth(0.2F);
        LineDataSet lineDataSet = new LineDataSet(lineEntries, "");
        lineDataSet.setDrawValues(false);
        lineDataSet.setLabel("建筑检查实施进度");
        ILineDataSet lineSet = lineDataSet;
        LineData lineData = new LineData(new ILineDataSet[]{lineSet});
        // CombinedData stores one object per chart type, so the bar data and the line data fill
        // separate slots.
        CombinedData chartData = new CombinedData();
        chartData.setData(barData);
        chartData.setData(lineData);
        this.barData.setValue(chartData);
        this.combinedData.setValue(barData);
    }
}
