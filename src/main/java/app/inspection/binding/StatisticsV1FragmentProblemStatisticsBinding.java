/*
 * Abstract data-binding class for the problem statistics screen: it holds final references to the
 * filter view, list, refresh layout and toolbar, plus the bindable filterModel that the
 * implementation turns into view updates.
 */
package app.inspection.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cyvodex.app.base.view.dialog.FilterView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import app.inspection.stat.problem.statistics.ProblemStatisticsViewModel;

public abstract class StatisticsV1FragmentProblemStatisticsBinding extends ViewDataBinding {

    @NonNull
    public final FilterView filterView;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final View toolbar;

    /**
     * Shared with the implementation, which assigns it in setFilterModel and reads it once per
     * pass in executeBindings.
     */
    @Bindable
    public ProblemStatisticsViewModel filterModel;

    /**
     * Hands the binding component, root and count of observed fields to ViewDataBinding, then
     * stores the already-located views as given.
     */
    public StatisticsV1FragmentProblemStatisticsBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                     FilterView filterView, RecyclerView recyclerView, SmartRefreshLayout refreshLayout, View toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.filterView = filterView;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.toolbar = toolbar;
    }

    public abstract void setFilterModel(@Nullable ProblemStatisticsViewModel filterModel);
}
