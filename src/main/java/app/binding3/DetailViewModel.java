/*
 * Builds the content of a detail screen, three pie charts and several styled text blocks, each
 * published through its own MutableLiveData. loadSampleData fills them with fixed figures, and no
 * other method here sets a value, so observers get nothing before it runs. Text blocks are made
 * with SpanUtils, where each style call applies to the text appended just before it. Pie data sets
 * pair entries with colours by index.
 */
package app.binding3;

import android.graphics.Color;
import androidx.lifecycle.MutableLiveData;

import app.binding.ViewExtKt;
import app.viewmodel.BaseViewModel;
import com.cyvodex.app.base.model.virtual.Filter;
import com.blankj.utilcode.util.SpanUtils;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;

import java.util.List;

import kotlin.collections.CollectionsKt;

import net.cyvodex.module.census.R;

public final class DetailViewModel extends BaseViewModel {
    public final MutableLiveData<PieData> mainChart = new MutableLiveData<>();
    public final MutableLiveData<PieData> secondaryChart = new MutableLiveData<>();
    public final MutableLiveData<CharSequence> villageCountText = new MutableLiveData<>();
    public final MutableLiveData<CharSequence> populationText = new MutableLiveData<>();
    public final MutableLiveData<CharSequence> householdText = new MutableLiveData<>();
    public final MutableLiveData<CharSequence> ratioText = new MutableLiveData<>();
    public final MutableLiveData<PieData> smallChart = new MutableLiveData<>();

    public final MutableLiveData<CharSequence> checkedText = new MutableLiveData<>();
    public final MutableLiveData<CharSequence> uncheckedText = new MutableLiveData<>();
    public final MutableLiveData<List<String>> labels = new MutableLiveData<>();

    public final MutableLiveData<CharSequence> getHouseholdText() {
        return householdText;
    }

    public final MutableLiveData<PieData> getMainChart() {
        return mainChart;
    }

    public final MutableLiveData<CharSequence> getCheckedText() {
        return checkedText;
    }

    public final MutableLiveData<CharSequence> getUncheckedText() {
        return uncheckedText;
    }

    public final MutableLiveData<CharSequence> getRatioText() {
        return ratioText;
    }

    public final MutableLiveData<PieData> getSecondaryChart() {
        return secondaryChart;
    }

    public final MutableLiveData<List<String>> getLabels() {
        return labels;
    }

    public final MutableLiveData<CharSequence> getPopulationText() {
        return populationText;
    }

    public final MutableLiveData<PieData> getSmallChart() {
        return smallChart;
    }

    public final MutableLiveData<CharSequence> getVillageCountText() {
        return villageCountText;
    }

    public final void onFilterSelected(Filter filter) {
    }

    public final DetailViewModel applyFilter(Filter filter) {
        return this;
    }

    /**
     * Must run on the main thread, since every field is set with setValue, which also hands each
     * new value to active observers straight away.
     */
    public final void loadSampleData() {
        SpanUtils householdSpan = new SpanUtils();
        householdSpan.append("64.45");
        // The second argument true means sp units, so the figure is 24 sp and the unit line
        // appended next is 14 sp.
        householdSpan.setFontSize(24, true);
        householdSpan.append("\n万人");
        householdSpan.setFontSize(14, true);
        householdText.setValue(householdSpan.create());

        // Five values and five colours below, in matching order. Keep both lists the same
        // length and order when editing.
        PieDataSet mainDataSet = new PieDataSet(CollectionsKt.listOf(new PieEntry[]{new PieEntry(12323.0F), new PieEntry(2323.0F), new PieEntry(323.0F), new PieEntry(123.0F), new PieEntry(13.0F)}), "");
        // Values are drawn outside their slices. Slice angles follow the values: of the total
        // 15105, 12323 takes about 82% of the circle, while 13 takes under 0.1%, so its slice is
        // barely visible.
        mainDataSet.setYValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);
        // The chart picks a colour by entry index modulo the colour count, so a sixth entry added
        // without a sixth colour would reuse the first colour rather than fail.
        mainDataSet.setColors(CollectionsKt.listOf(new Integer[]{ViewExtKt.getColor(R.color.gray_EE), ViewExtKt.getColor(R.color.green_00C145), ViewExtKt.getColor(R.color.blue_1AB1FF), ViewExtKt.getColor(R.color.red_FF4C52), ViewExtKt.getColor(R.color.yellow_FFC800)}));
        PieData mainData = new PieData(mainDataSet);
        mainChart.setValue(mainData);

        // These are the same three values and colours as in the pie chart view model. Only this
        // chart gets a value formatter.
        PieDataSet secondaryDataSet = new PieDataSet(CollectionsKt.listOf(new PieEntry[]{new PieEntry(405400.0F), new PieEntry(174300.0F), new PieEntry(85410.0F)}), "");
        // Of the total 665110, 405400 covers about 61% of the circle, 174300 about 26% and 85410
        // about 13%.
        secondaryDataSet.setYValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);
        secondaryDataSet.setColors(CollectionsKt.listOf(new Integer[]{Color.LTGRAY, Color.RED, Color.BLUE}));
        PieData secondaryData = new PieData(secondaryDataSet);
        // Setting the formatter on the PieData applies it to its data set. DetailValueFormatter
        // overrides nothing, so value labels come from ValueFormatter's inherited methods and not
        // from the chart's default formatter.
        secondaryData.setValueFormatter(new DetailValueFormatter());
        secondaryChart.setValue(secondaryData);

        // Two values here and two colours, in matching order.
        PieDataSet smallDataSet = new PieDataSet(CollectionsKt.listOf(new PieEntry[]{new PieEntry(3134.0F), new PieEntry(1235.0F)}), "");
        // Of the total 4369, 3134 covers about 72% of the circle and 1235 about 28%.
        smallDataSet.setYValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);
        smallDataSet.setColors(CollectionsKt.listOf(new Integer[]{ViewExtKt.getColor(R.color.green_00C145), ViewExtKt.getColor(R.color.orange_FE9936)}));
        PieData smallData = new PieData(smallDataSet);
        smallChart.setValue(smallData);

        SpanUtils villageCountSpan = new SpanUtils();
        villageCountSpan.append("23323");
        // Colour and size style only the number just appended, so the caption appended next on its
        // own line keeps the default colour and size.
        villageCountSpan.setForegroundColor(ViewExtKt.getColor(R.color.text_color_content));
        villageCountSpan.setFontSize(18, true);
        villageCountSpan.append("\n村落/小区");
        villageCountText.setValue(villageCountSpan.create());

        // Same layout as the village span, a styled figure and then a plain caption line. Only the
        // figure's colour differs from block to block.
        SpanUtils populationSpan = new SpanUtils();
        populationSpan.append("23.23 万");
        populationSpan.setForegroundColor(ViewExtKt.getColor(R.color.colorPrimary));
        populationSpan.setFontSize(18, true);
        populationSpan.append("\n常驻人口");
        populationText.setValue(populationSpan.create());

        SpanUtils householdTotalSpan = new SpanUtils();
        householdTotalSpan.append("63.23 万");
        householdTotalSpan.setForegroundColor(ViewExtKt.getColor(R.color.red_FF4C52));
        householdTotalSpan.setFontSize(18, true);
        householdTotalSpan.append("\n信众总数");
        householdText.setValue(householdTotalSpan.create());

        SpanUtils ratioSpan = new SpanUtils();
        ratioSpan.append("63.23 %");
        ratioSpan.setForegroundColor(ViewExtKt.getColor(R.color.orange_FE9936));
        ratioSpan.setFontSize(18, true);
        ratioSpan.append("\n信众比例");
        ratioText.setValue(ratioSpan.create());

        SpanUtils checkedSpan = new SpanUtils();
        // 61.82 here and 38.18 below add up to 100, one share for checked and one for unchecked.
        checkedSpan.append("已查村落2331\n");
        // The caption and count come first with no style. Only this percentage figure gets the
        // colour and 14 sp, and the "%" appended after it is back to the default style.
        checkedSpan.append("61.82");
        checkedSpan.setForegroundColor(ViewExtKt.getColor(R.color.green_00C145));
        checkedSpan.setFontSize(14, true);
        checkedSpan.append("%");
        checkedText.setValue(checkedSpan.create());

        SpanUtils uncheckedSpan = new SpanUtils();
        uncheckedSpan.append("待查村落1234\n");
        // Mirrors the checked span, with orange in place of green for the figure.
        uncheckedSpan.append("38.18");
        uncheckedSpan.setForegroundColor(ViewExtKt.getColor(R.color.orange_FE9936));
        uncheckedSpan.setFontSize(14, true);
        uncheckedSpan.append("%");
        uncheckedText.setValue(uncheckedSpan.create());

        // A mutable list of five entries, each an empty string.
        labels.setValue(CollectionsKt.mutableListOf(new String[]{"", "", "", "", ""}));
    }
}
