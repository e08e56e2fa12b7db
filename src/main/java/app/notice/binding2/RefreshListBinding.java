/*
 * Abstract binding that holds a SmartRefreshLayout, a RecyclerView and the PagedViewModel they
 * show; a subclass maps the two views and applies the model on each binding pass.
 */
package app.notice.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.imagepicker.PagedViewModel;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class RefreshListBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    @Bindable
    public PagedViewModel mRefreshModel;

    public RefreshListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView recyclerView
        , SmartRefreshLayout refreshLayout
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }
    /**
     * Implementations store the model, mark it dirty and schedule a rebind, and they accept null.
     */
    public abstract void setRefreshModel(@Nullable PagedViewModel RefreshModel);

}
