/*
 * Declares the view references and bindable variables for a summary layout built from two combined
 * charts, two pie charts, a swipe refresh layout, a loading frame, a scroll container, text views
 * and dividers. Subclasses pass every view through the constructor, which stores each one in a
 * final field. Subclasses also implement the three setters that bind one CyteRexSummaryViewModel
 * and two HomeButtonAdapter instances. The class keeps only references; it updates no views
 * itself.
 */
package app.firesafety.binding;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.cyvodex.module.firesafety.home.HomeButtonAdapter;

import app.firesafety.binding2.CyteRexSummaryViewModel;

/**
 * Extends ViewDataBinding, so observer slots, rebind scheduling and root tagging come from that
 * base class.
 */
public abstract class HomeBinding extends ViewDataBinding {

    // views
    @androidx.annotation.NonNull
    public final com.github.mikephil.charting.charts.CombinedChart chartPrimary;
    @androidx.annotation.NonNull
    public final com.github.mikephil.charting.charts.CombinedChart chartSecondary;
    @androidx.annotation.NonNull
    public final com.cyvodex.app.base.view.ConditionView conditionView;
    @androidx.annotation.NonNull
    public final android.view.View dividerTop;
    @androidx.annotation.NonNull
    public final net.cyvodex.ui.loadingview.LoadingFrameLayout loadingLayout;
    @androidx.annotation.NonNull
    public final androidx.core.widget.NestedScrollView scrollContainer;
    @androidx.annotation.NonNull
    public final com.github.mikephil.charting.charts.PieChart pieChartPrimary;
    @androidx.annotation.NonNull
    public final com.github.mikephil.charting.charts.PieChart pieChartSecondary;
    @androidx.annotation.NonNull
    public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout refreshLayout;
    @androidx.annotation.NonNull
    public final android.widget.TextView tvSummary;
    @androidx.annotation.NonNull
    public final android.widget.TextView tvTotal;
    @androidx.annotation.NonNull
    public final android.widget.TextView tvCount;
    @androidx.annotation.NonNull
    public final android.widget.TextView tvRate;
    @androidx.annotation.NonNull
    public final android.widget.TextView tvAmount;
    @androidx.annotation.NonNull
    public final android.widget.TextView tvDate;
    @androidx.annotation.NonNull
    public final android.widget.TextView tvStatus;
    @androidx.annotation.NonNull
    public final android.widget.TextView tvName;
    @androidx.annotation.NonNull
    public final android.widget.TextView tvDesc;
    @androidx.annotation.NonNull
    public final android.widget.TextView tvTime;
    @androidx.annotation.NonNull
    public final android.widget.TextView tvUnit;
    @androidx.annotation.NonNull
    public final net.cyvodex.ui.shapeview.ShapeTextView tvBadge;
    @androidx.annotation.NonNull
    public final android.widget.TextView tvValue;
    @androidx.annotation.NonNull
    public final android.widget.TextView tvTip;
    @androidx.annotation.NonNull
    public final android.widget.TextView tvNote;
    @androidx.annotation.NonNull
    public final android.view.View dividerMiddle;
    @androidx.annotation.NonNull
    public final android.view.View dividerBottom;
    @androidx.annotation.NonNull
    public final android.view.View dividerFooter;
    // variables
    @Bindable
    public CyteRexSummaryViewModel mViewModel;
    @Bindable
    public HomeButtonAdapter mPrimaryAdapter;
    @Bindable
    public HomeButtonAdapter mSecondaryAdapter;

    /**
     * _localFieldCount goes to ViewDataBinding and sets how many observed fields a subclass may
     * register. The views are matched by position, and field and parameter names differ (tvSummary
     * takes tvPrimaryPrefix, tvRate takes tvPrimaryTotal, dividerTop takes dividerFirst). A caller
     * must therefore pass the views in exactly this order, and a maintainer should follow the
     * assignments rather than the names.
     */
    public HomeBinding(Object _bindingComponent, android.view.View _root, int _localFieldCount
        , com.github.mikephil.charting.charts.CombinedChart chartPrimary, com.github.mikephil.charting.charts.CombinedChart chartSecondary, com.cyvodex.app.base.view.ConditionView conditionView
        , android.view.View dividerFirst, net.cyvodex.ui.loadingview.LoadingFrameLayout loadingLayout, androidx.core.widget.NestedScrollView scrollContainer
        , com.github.mikephil.charting.charts.PieChart pieChartPrimary, com.github.mikephil.charting.charts.PieChart pieChartSecondary, androidx.swiperefreshlayout.widget.SwipeRefreshLayout refreshLayout
        , android.widget.TextView tvPrimaryPrefix, android.widget.TextView tvSecondaryPrefix, android.widget.TextView tvSecondaryTotal
        , android.widget.TextView tvPrimaryTotal, android.widget.TextView tvSecondarySuffixValue, android.widget.TextView tvSecondarySin
        , android.widget.TextView tvPrimaryPriority, android.widget.TextView tvSecondaryStage, android.widget.TextView tvSecondaryTime
        , android.widget.TextView tvPrimarySin, android.widget.TextView tvPrimaryStage, net.cyvodex.ui.shapeview.ShapeTextView tvPrimaryProgress
        , android.widget.TextView tvSecondarySuffix, android.widget.TextView tvPrimaryTime, android.widget.TextView tvSecondaryPriority
        , android.view.View dividerSecond, android.view.View dividerThird, android.view.View dividerFourth
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.chartPrimary = chartPrimary;
        this.chartSecondary = chartSecondary;
        this.conditionView = conditionView;
        this.dividerTop = dividerFirst;
        this.loadingLayout = loadingLayout;
        this.scrollContainer = scrollContainer;
        this.pieChartPrimary = pieChartPrimary;
        this.pieChartSecondary = pieChartSecondary;
        this.refreshLayout = refreshLayout;
        // From here on, each text field holds the view passed in the parameter on its assignment
        // line, not the one its own name suggests.
        this.tvSummary = tvPrimaryPrefix;
        this.tvTotal = tvSecondaryPrefix;
        this.tvCount = tvSecondaryTotal;
        this.tvRate = tvPrimaryTotal;
        this.tvAmount = tvSecondarySuffixValue;
        this.tvDate = tvSecondarySin;
        this.tvStatus = tvPrimaryPriority;
        this.tvName = tvSecondaryStage;
        this.tvDesc = tvSecondaryTime;
        this.tvTime = tvPrimarySin;
        this.tvUnit = tvPrimaryStage;
        this.tvBadge = tvPrimaryProgress;
        this.tvValue = tvSecondarySuffix;
        this.tvTip = tvPrimaryTime;
        this.tvNote = tvSecondaryPriority;
        this.dividerMiddle = dividerSecond;
        this.dividerBottom = dividerThird;
        this.dividerFooter = dividerFourth;
    }
    /**
     * All three setters accept null, and each concrete subclass decides how the value reaches the
     * views.
     */
    public abstract void setViewModel(@Nullable CyteRexSummaryViewModel viewModel);
    public abstract void setPrimaryAdapter(@Nullable HomeButtonAdapter adapter);
    public abstract void setSecondaryAdapter(@Nullable HomeButtonAdapter adapter);

}
