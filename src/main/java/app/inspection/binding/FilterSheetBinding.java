/*
 * Exposes typed references to a filter view, a list, a refresh container and a toolbar, plus one
 * KpiRankViewModel slot. FilterSheetBindingImpl maps the views from the layout and feeds the model
 * to the refresh container.
 */
package app.inspection.binding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class FilterSheetBinding extends ViewDataBinding {
    // variables
    @Bindable public app.kpi.rank.KpiRankViewModel mSheet;

        @androidx.annotation.NonNull
    public final com.cyvodex.app.base.view.dialog.FilterView filterView;
        @androidx.annotation.NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
        @androidx.annotation.NonNull
    public final com.scwang.smartrefresh.layout.SmartRefreshLayout refreshLayout;
        @androidx.annotation.NonNull
    public final android.view.View toolbar;

    public FilterSheetBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.cyvodex.app.base.view.dialog.FilterView filterView
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , com.scwang.smartrefresh.layout.SmartRefreshLayout refreshLayout
        , android.view.View toolbar
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.filterView = filterView;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.toolbar = toolbar;
    }
    /**
     * Changes to the model go through this method, so the subclass can set a flag and schedule a
     * rebind.
     */
    public abstract void setSheet(@Nullable app.kpi.rank.KpiRankViewModel sheet);

}
