/*
 * Holds a filter layout's four views and a bindable CyteRexBatchViewModel.
 * FilterToolbarBindingImpl finds the views and binds the model to the refresh container on each
 * pass.
 */
package app.inspection.binding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class FilterToolbarBinding extends ViewDataBinding {
    // variables
    @Bindable public app.inspection.batch3.CyteRexBatchViewModel mFilter;

        @androidx.annotation.NonNull
    public final com.cyvodex.app.base.view.dialog.FilterView filterView;
        @androidx.annotation.NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
        @androidx.annotation.NonNull
    public final com.scwang.smartrefresh.layout.SmartRefreshLayout refreshLayout;
        @androidx.annotation.NonNull
    public final android.view.View toolbar;

    /**
     * Stores each view once. Callers pass the views already cast from the mapped array.
     */
    public FilterToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount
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
     * Null is accepted and is forwarded to the adapter as is.
     */
    public abstract void setFilter(@Nullable app.inspection.batch3.CyteRexBatchViewModel filter);

}
