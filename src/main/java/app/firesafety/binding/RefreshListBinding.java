/*
 * Holds the RecyclerView and SmartRefreshLayout of a pull-to-refresh list and the PagedViewModel
 * bound to them; RefreshListBindingImpl supplies the views and binds the model.
 */
package app.firesafety.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.imagepicker.PagedViewModel;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * 下拉刷新列表绑定
 */
public abstract class RefreshListBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final SmartRefreshLayout refreshLayout;

    /**
     * Set through the implementation's setViewModel, which accepts null.
     */
    @Bindable
    public PagedViewModel mViewModel;

    public RefreshListBinding(Object _bindingComponent, View _root, int _localFieldCount
            , RecyclerView recyclerView
            , SmartRefreshLayout refreshLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }
}
