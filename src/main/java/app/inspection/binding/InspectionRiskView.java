/*
 * Declares a binding with a list inside a SmartRefreshLayout and one PagedViewModel variable.
 * RecyclerRefreshBindingImpl fills in the views and binds the model to the refresh container.
 */
package app.inspection.binding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class InspectionRiskView extends ViewDataBinding {
    // variables
    @Bindable public app.imagepicker.PagedViewModel mData;

        @androidx.annotation.NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
        @androidx.annotation.NonNull
    public final com.scwang.smartrefresh.layout.SmartRefreshLayout refreshLayout;

    /**
     * Takes only the two views. RecyclerRefreshBindingImpl passes the list from slot 1 and the
     * refresh container, which is the root, from slot 0.
     */
    public InspectionRiskView(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , com.scwang.smartrefresh.layout.SmartRefreshLayout refreshLayout
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }
    public abstract void setData(@Nullable app.imagepicker.PagedViewModel data);

}
