/*
 * Defines the views and the single IndicatorStatViewModel variable of a filter layout with a
 * toolbar, a filter view and a refreshable list. FilterPanelBindingImpl supplies the view lookup
 * and binds the model to the refresh container.
 */
package app.inspection.binding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class FilterPanelBinding extends ViewDataBinding {
    // variables
    @Bindable public app.indicator.problem.IndicatorStatViewModel mPanel;

        @androidx.annotation.NonNull
    public final com.cyvodex.app.base.view.dialog.FilterView filterView;
        @androidx.annotation.NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
        @androidx.annotation.NonNull
    public final com.scwang.smartrefresh.layout.SmartRefreshLayout refreshLayout;
        @androidx.annotation.NonNull
    public final android.view.View toolbar;

    /**
     * All four views must be supplied here. They are final, so a binding never switches to other
     * view instances.
     */
    public FilterPanelBinding(Object _bindingComponent, View _root, int _localFieldCount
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
     * FilterPanelBindingImpl implements this by storing the model in mPanel and requesting a
     * rebind.
     */
    public abstract void setPanel(@Nullable app.indicator.problem.IndicatorStatViewModel panel);

}
