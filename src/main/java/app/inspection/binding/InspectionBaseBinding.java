/*
 * Holds six views of an inflated layout as final references handed in once through the
 * constructor, plus a bindable PagedViewModel that each concrete subclass must accept through
 * setItem.
 */
package app.inspection.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import app.imagepicker.PagedViewModel;

/**
 * Subclasses supply the layout-specific binding logic; this parent only fixes which views exist
 * and that a PagedViewModel can be bound to them.
 */
public abstract class InspectionBaseBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final EditText inputEdit;
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final RecyclerView listView;
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    @NonNull
    public final TextView titleView;
    @Bindable
    public PagedViewModel item;

    /**
     * Passes the binding component, root view and count of observed fields to ViewDataBinding,
     * then stores each view; callers must hand in views already found in the inflated layout,
     * because the fields are final and cannot be replaced later.
     */
    public InspectionBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ConstraintLayout contentLayout
            , EditText inputEdit
            , ImageView iconView
            , RecyclerView listView
            , SmartRefreshLayout refreshLayout
            , TextView titleView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentLayout = contentLayout;
        this.inputEdit = inputEdit;
        this.iconView = iconView;
        this.listView = listView;
        this.refreshLayout = refreshLayout;
        this.titleView = titleView;
    }

    /**
     * The annotation allows a null model, so implementations must cope with having nothing to
     * show.
     */
    public abstract void setItem(@Nullable PagedViewModel item);
}
