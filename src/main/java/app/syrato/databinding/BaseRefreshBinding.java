/*
 * Abstract base for a refreshable list layout: it keeps the RecyclerView, the refresh layout and a
 * bindable PagedViewModel, which a subclass sets through setViewModel and binds to the views.
 */
package app.syrato.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class BaseRefreshBinding extends ViewDataBinding {
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final com.scwang.smartrefresh.layout.SmartRefreshLayout refreshLayout;
    @Bindable
    public app.imagepicker.PagedViewModel viewModel;

    /**
     * The subclass must pass the two views in this order; the first three values go unchanged to
     * ViewDataBinding.
     */
    public BaseRefreshBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , com.scwang.smartrefresh.layout.SmartRefreshLayout refreshLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }

    public abstract void setViewModel(@Nullable app.imagepicker.PagedViewModel viewModel);
}
