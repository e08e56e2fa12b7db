package app.binding2;

import androidx.lifecycle.MutableLiveData;

import app.binding.ViewExtKt;
import app.viewmodel.BaseViewModel;

import com.cyvodex.app.base.model.virtual.Filter;
import com.cyvodex.module.syrato.R;

import j.b.a.b.z;
import j.g.b.a.d.m_2;
import j.g.b.a.d.o_2;
import j.g.b.a.d.p_2;
import j.g.b.a.d.q_2;
import j.g.b.a.d.t;
import j.g.b.a.d.u;
import j.g.b.a.d.v;
import j.g.b.a.g.b.f;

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
    public final MutableLiveData<t> hiddenPie = new MutableLiveData<>();
    @NotNull
    public final MutableLiveData<CharSequence> unitsLabel = new MutableLiveData<>();
    @NotNull
    public final MutableLiveData<String> sitesLabel = new MutableLiveData<>();
    @NotNull
    public final MutableLiveData<t> rectifyPie = new MutableLiveData<>();
    @NotNull
    public final MutableLiveData<CharSequence> checkedSummary = new MutableLiveData<>();
    @NotNull
    public final MutableLiveData<CharSequence> pendingSummary = new MutableLiveData<>();
    @NotNull
    public final MutableLiveData<m_2> barData = new MutableLiveData<>();
    @NotNull
    public final MutableLiveData<j.g.b.a.d.a> combinedData = new MutableLiveData<>();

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
    public final MutableLiveData<t> getHiddenPie() {
        return this.hiddenPie;
    }

    @NotNull
    public final MutableLiveData<t> getRectifyPie() {
        return this.rectifyPie;
    }

    @NotNull
    public final MutableLiveData<m_2> getBarData() {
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
     * Every value is set with setValue, so this must run on the main thread; the bar and line
     * figures change on each call.
     */
    public final void loadStatistics() {
        this.updateTime.setValue("数据更新于2020.06.21 11:32");
        z builder = (new z()).a((CharSequence)"125").i(ViewExtKt.getColor(R.color.colorPrimary)).h(18, true).a((CharSequence)"\n隐患场所");
        this.hiddenSummary.setValue(builder.e());
        builder = (new z()).a((CharSequence)"2343").i(ViewExtKt.getColor(R.color.red_FF4C52)).h(18, true).a((CharSequence)"\n隐患");
        this.hiddenHazards.setValue(builder.e());
        builder = (new z()).a((CharSequence)"1521").i(ViewExtKt.getColor(R.color.red_FF4C52)).h(18, true).a((CharSequence)"\n待整改");
        this.pendingRectify.setValue(builder.e());
        builder = (new z()).a((CharSequence)"1253").i(ViewExtKt.getColor(R.color.orange_FE9936)).h(18, true).a((CharSequence)"\n待复核");
        this.pendingReview.setValue(builder.e());
        v entry;
        // 125 + 977 = 1102, the count in unitsLabel; 125 is also the sitesLabel count.
        Iterable<Integer> counts = CollectionsKt.listOf(new Integer[]{125, 977});
        // collectionSizeOrDefault returns the list's size, 2, because a List is a Collection; 10
        // applies only to other iterables.
        Collection<v> entries = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(counts, 10));
        Iterator<Integer> iterator = counts.iterator();

        while(iterator.hasNext()) {
            Integer count = iterator.next();
            entry = new v((float)count.intValue());
            entries.add(entry);
        }

        // The cast holds because entries was created as an ArrayList.
        List<v> entryList = (List<v>)entries;
        u dataSet = new u(entryList, "");
        dataSet.c1(u.a.OUTSIDE_SLICE);
        dataSet.Q0(CollectionsKt.listOf(new Integer[]{ViewExtKt.getColor(R.color.red_FF4C52), ViewExtKt.getColor(R.color.gray_AA)}));
        dataSet.d0(new OutsideSlicePercentFormatter());
        this.hiddenPie.setValue(new t(dataSet));
        // Fixed text; it does not follow the pie counts and must be kept in step by hand.
        this.unitsLabel.setValue("1102所");
        this.sitesLabel.setValue("125所");
        // 683 + 419 = 1102 as well, so both pies split the same total.
        counts = CollectionsKt.listOf(new Integer[]{683, 419});
        entries = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(counts, 10));
        iterator = counts.iterator();

        while(iterator.hasNext()) {
            Integer count = iterator.next();
            entry = new v((float)count.intValue());
            entries.add(entry);
        }

        entryList = (List<v>)entries;
        dataSet = new u(entryList, "");
        dataSet.c1(u.a.OUTSIDE_SLICE);
        dataSet.Q0(CollectionsKt.listOf(new Integer[]{ViewExtKt.getColor(R.color.orange_FE9936), ViewExtKt.getColor(R.color.green_00C33D)}));
        dataSet.d0(new SecondPiePercentFormatter());
        this.rectifyPie.setValue(new t(dataSet));

        // The percentage figures are literal strings; changing the counts above does not update
        // them.
        z summaryBuilder = (new z()).a((CharSequence)"已查683所\n").a((CharSequence)"61.82").i(ViewExtKt.getColor(R.color.green_00C33D)).h(14, true).a((CharSequence)"%");
        this.checkedSummary.setValue(summaryBuilder.e());
        summaryBuilder = (new z()).a((CharSequence)"待查419所\n").a((CharSequence)"38.18").i(ViewExtKt.getColor(R.color.orange_FE9936)).h(14, true).a((CharSequence)"%");
        this.pendingSummary.setValue(summaryBuilder.e());
        List<j.g.b.a.d.c> stackEntries = new ArrayList<>();
        List<o_2> lineEntries = new ArrayList<>();

        int hidden;
        int pendingCheck;
        float index;
        // each column splits 10000 at random into three stacked parts; the line shows the sum of the first two
        for(int column = 0; column < 6; ++column) {
            // hidden is 0..9999, so the bound 10000 - hidden is at least 1 and nextInt never gets
            // zero, which would throw.
            hidden = Random.Default.nextInt(10000);
            pendingCheck = Random.Default.nextInt(10000 - hidden);
            index = (float)column;
            // The third part is at least 1 and the three always sum to 10000: 4000, 2500 and 3500
            // give a line point of 6500.
            float[] values = new float[]{(float)hidden, (float)pendingCheck, (float)(10000 - hidden - pendingCheck)};
            stackEntries.add(new j.g.b.a.d.c(index, values));
            lineEntries.add(new o_2(index, (float)(hidden + pendingCheck)));
        }

        j.g.b.a.d.b barDataSet = new j.g.b.a.d.b(stackEntries, "");
        // Three colors and three labels, one for each value in a stacked entry.
        barDataSet.R0(new int[]{ViewExtKt.getColor(R.color.red_FF4C52), ViewExtKt.getColor(R.color.green_00C145), ViewExtKt.getColor(R.color.gray_CC)});
        barDataSet.S0(false);
        barDataSet.d1(new String[]{"隐患场所", "无隐患场所", "待查场所"});
        j.g.b.a.g.b.a barSet = barDataSet;
        // This bar-only object goes into chartData and, as the same instance, into combinedData.
        j.g.b.a.d.a barData = new j.g.b.a.d.a(new j.g.b.a.g.b.a[]{barSet});
        barData.v(0.2F);
        q_2 lineDataSet = new q_2(lineEntries, "");
        lineDataSet.S0(false);
        lineDataSet.T0("建筑检查实施进度");
        f lineSet = lineDataSet;
        p_2 lineData = new p_2(new f[]{lineSet});
        m_2 chartData = new m_2();
        chartData.C(barData);
        chartData.D(lineData);
        // The barData field receives the object holding both bar and line data; combinedData
        // receives only the bar part.
        this.barData.setValue(chartData);
        this.combinedData.setValue(barData);
    }
}
