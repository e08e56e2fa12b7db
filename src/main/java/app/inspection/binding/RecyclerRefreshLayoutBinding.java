/*
 * Declares a binding with a list and a SmartRefreshLayout, plus one bindable PagedViewModel.
 * RecyclerRefreshLayoutBindingImpl locates the views and binds the model.
 */
package app.inspection.binding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class RecyclerRefreshLayoutBinding extends ViewDataBinding {
    // variables
    @Bindable public app.imagepicker.PagedViewModel mData;

        @androidx.annotation.NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
        @androidx.annotation.NonNull
    public final com.scwang.smartrefresh.layout.SmartRefreshLayout refreshLayout;

    public RecyclerRefreshLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , com.scwang.smartrefresh.layout.SmartRefreshLayout refreshLayout
        ) {
        // Keeps the two view references for the lifetime of the binding.
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }
    public abstract void setData(@Nullable app.imagepicker.PagedViewModel data);

}
