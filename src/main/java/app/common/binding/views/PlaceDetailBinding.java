/*
 * Abstract data-binding holder for a layout made of a SmartRefreshLayout and a RecyclerView. It
 * keeps both views in final fields and the bindable PagedViewModel in a public field, and it
 * leaves setModel to the subclass, which marks the model dirty and rebinds.
 */
package app.common.binding.views;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import app.imagepicker.PagedViewModel;

public abstract class PlaceDetailBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @Bindable
  public PagedViewModel model;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks;
   * PlaceDetailBindingImpl passes 0.
   */
  public PlaceDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, SmartRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  public abstract void setModel(@Nullable PagedViewModel model);
}
