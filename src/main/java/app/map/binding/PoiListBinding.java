/*
 * Abstract base that keeps the icon, recycler view and title views a subclass maps from the
 * layout, plus the view model field that subclasses read when binding and handling clicks.
 */
package app.map.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.map.core.MapViewModel;

public abstract class PoiListBinding extends ViewDataBinding {

    @NonNull
    public final ImageView iconView;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView titleView;

    @Bindable
    public MapViewModel mViewModel;

    public PoiListBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView iconView, RecyclerView recyclerView, TextView titleView) {
        // _localFieldCount is the number of observable slots the subclass registers, 1 for the
        // history binding.
        super(_bindingComponent, _root, _localFieldCount);
        this.iconView = iconView;
        this.recyclerView = recyclerView;
        this.titleView = titleView;
    }

    public abstract void setViewModel(@Nullable app.map.core.MapViewModel viewModel);
}
