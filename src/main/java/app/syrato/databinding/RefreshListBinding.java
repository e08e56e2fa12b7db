/*
 * Abstract base for a pull-to-refresh list binding. The subclass constructor supplies three views
 * that stay fixed, while the bindable PagedViewModel field changes through the abstract setter.
 */
package app.syrato.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import app.imagepicker.PagedViewModel;

public abstract class RefreshListBinding extends ViewDataBinding {
    // views
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    @NonNull
    public final View stubView;
    // variables
    @Bindable
    public PagedViewModel mViewModel;

    /**
     * RefreshListActivityBinding implements this by storing the value in mViewModel, marking 0x1
     * and requesting a rebind.
     */
    public abstract void setViewModel(@Nullable PagedViewModel variable);


    public RefreshListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView recyclerView, SmartRefreshLayout refreshLayout, View stubView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.stubView = stubView;
    }
}
