package app.binding3;

import androidx.lifecycle.MutableLiveData;

import app.binding.ViewExtKt2;
import app.viewmodel.BaseViewModel;
import com.cyvodex.app.base.model.virtual.Filter;
import j.b.a.b.z;
import j.g.b.a.d.l_2;
import j.g.b.a.d.t;
import j.g.b.a.d.u;
import j.g.b.a.d.v;
import j.g.b.a.g.b.i_2;

import java.util.List;

import kotlin.collections.CollectionsKt;

import net.cyvodex.module.census.R;

/**
 * Holds three pie charts and their caption texts for the detail screen. The text fields take
 * CharSequence, so styled values can be set.
 */
public final class DetailViewModel extends BaseViewModel {
    public final MutableLiveData<t> mainChart = new MutableLiveData<>();
    public final MutableLiveData<t> secondaryChart = new MutableLiveData<>();
    public final MutableLiveData<CharSequence> villageCountText = new MutableLiveData<>();
    public final MutableLiveData<CharSequence> populationText = new MutableLiveData<>();
    public final MutableLiveData<CharSequence> householdText = new MutableLiveData<>();
    public final MutableLiveData<CharSequence> ratioText = new MutableLiveData<>();
    public final MutableLiveData<t> smallChart = new MutableLiveData<>();

    public final MutableLiveData<CharSequence> checkedText = new MutableLiveData<>();
    public final MutableLiveData<CharSequence> uncheckedText = new MutableLiveData<>();
    public final MutableLiveData<List<String>> labels = new MutableLiveData<>();

    public final MutableLiveData<CharSequence> getHouseholdText() {
        return householdText;
    }

    public final MutableLiveData<t> getMainChart() {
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

    public final MutableLiveData<t> getSecondaryChart() {
        return secondaryChart;
    }

    public final MutableLiveData<List<String>> getLabels() {
        return labels;
    }

    public final MutableLiveData<CharSequence> getPopulationText() {
        return populationText;
    }

    public final MutableLiveData<t> getSmallChart() {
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
     * Must run on the main thread, because every field is set with setValue.
     */
    public final void loadSampleData() {
        z householdSpan = new z();
        householdSpan.a("64.45");
        householdSpan.h(24, true);
        // The newline puts the unit on a second line below the number.
        householdSpan.a("\n万人");
        householdSpan.h(14, true);
        householdText.setValue(householdSpan.e());

        // Five values here and five colours at 555, in matching order. Keep both lists the same
        // length and order when editing.
        u mainDataSet = new u(CollectionsKt.listOf(new v[]{new v(12323.0F), new v(2323.0F), new v(323.0F), new v(123.0F), new v(13.0F)}), "");
        mainDataSet.c1(j.g.b.a.d.u.a.OUTSIDE_SLICE);
        mainDataSet.Q0(CollectionsKt.listOf(new Integer[]{ViewExtKt2.getColor(R.color.gray_EE), ViewExtKt2.getColor(R.color.green_00C145), ViewExtKt2.getColor(R.color.blue_1AB1FF), ViewExtKt2.getColor(R.color.red_FF4C52), ViewExtKt2.getColor(R.color.yellow_FFC800)}));
        t data1 = new t(mainDataSet);
        mainChart.setValue(data1);

        // These are the same three values and colours as in the pie chart view model. Only this
        // chart gets a value formatter, at 563.
        u secondaryDataSet = new u(CollectionsKt.listOf(new v[]{new v(405400.0F), new v(174300.0F), new v(85410.0F)}), "");
        secondaryDataSet.c1(j.g.b.a.d.u.a.OUTSIDE_SLICE);
        secondaryDataSet.Q0(CollectionsKt.listOf(new Integer[]{-3355444, -65536, -16776961}));
        l_2<i_2> data2 = new t(secondaryDataSet);
        data2.t(new DetailValueFormatter());
        ((MutableLiveData) secondaryChart).setValue(data2);

        // Two values here and two colours at 568, in matching order.
        u smallDataSet = new u(CollectionsKt.listOf(new v[]{new v(3134.0F), new v(1235.0F)}), "");
        smallDataSet.c1(j.g.b.a.d.u.a.OUTSIDE_SLICE);
        smallDataSet.Q0(CollectionsKt.listOf(new Integer[]{ViewExtKt2.getColor(R.color.green_00C145), ViewExtKt2.getColor(R.color.orange_FE9936)}));
        t data3 = new t(smallDataSet);
        smallChart.setValue(data3);

        z villageCountSpan = new z();
        villageCountSpan.a("23323");
        villageCountSpan.i(ViewExtKt2.getColor(R.color.text_color_content));
        villageCountSpan.h(18, true);
        villageCountSpan.a("\n村落/小区");
        villageCountText.setValue(villageCountSpan.e());

        z populationSpan = new z();
        populationSpan.a("23.23 万");
        populationSpan.i(ViewExtKt2.getColor(R.color.colorPrimary));
        populationSpan.h(18, true);
        populationSpan.a("\n常驻人口");
        populationText.setValue(populationSpan.e());

        z householdTotalSpan = new z();
        householdTotalSpan.a("63.23 万");
        householdTotalSpan.i(ViewExtKt2.getColor(R.color.red_FF4C52));
        householdTotalSpan.h(18, true);
        householdTotalSpan.a("\n信众总数");
        householdText.setValue(householdTotalSpan.e());

        z ratioSpan = new z();
        ratioSpan.a("63.23 %");
        ratioSpan.i(ViewExtKt2.getColor(R.color.orange_FE9936));
        ratioSpan.h(18, true);
        ratioSpan.a("\n信众比例");
        ratioText.setValue(ratioSpan.e());

        z checkedSpan = new z();
        // 61.82 here and 38.18 at 610 add up to 100, one share for checked and one for unchecked.
        checkedSpan.a("已查村落2331\n");
        checkedSpan.a("61.82");
        checkedSpan.i(ViewExtKt2.getColor(R.color.green_00C145));
        checkedSpan.h(14, true);
        checkedSpan.a("%");
        checkedText.setValue(checkedSpan.e());

        z uncheckedSpan = new z();
        uncheckedSpan.a("待查村落1234\n");
        uncheckedSpan.a("38.18");
        uncheckedSpan.i(ViewExtKt2.getColor(R.color.orange_FE9936));
        uncheckedSpan.h(14, true);
        uncheckedSpan.a("%");
        uncheckedText.setValue(uncheckedSpan.e());

        // Unlike the other label lists, this one is mutable. It holds five empty entries.
        labels.setValue(CollectionsKt.mutableListOf(new String[]{"", "", "", "", ""}));
    }
}
