/*
 * Declares the data-binding base for the city selection screen. It holds the layout's views as
 * final fields, set once by the constructor, and the bound CitySearchViewModel, whose setter
 * CitySelectBindingImpl implements to mark bindings dirty and request a rebind.
 */
package app.map.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cyvodex.module.map.city.view.TouchListView;

import app.city.search.CitySearchViewModel;

import net.cyvodex.ui.shapeview.ShapeEditText;

public abstract class CitySelectBinding extends ViewDataBinding {
  /**
   * Read each time bindings run; assign it through setViewModel, because writing the field alone
   * schedules no rebind.
   */
  @Bindable
  public CitySearchViewModel mViewModel;

  @NonNull
  public final ShapeEditText searchInput;

  @NonNull
  public final ImageView clearIcon;

  @NonNull
  public final TouchListView listView;

  @NonNull
  public final RecyclerView cityRecycler;

  @NonNull
  public final RecyclerView hotCityRecycler;

  @NonNull
  public final LinearLayout toolbar;

  @NonNull
  public final TextView hintText;

  /**
   * The view arguments arrive in a fixed order from the implementation's bindings array, and
   * _localFieldCount is the number of LiveData slots the subclass observes.
   */
  public CitySelectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShapeEditText searchInput, ImageView clearIcon, TouchListView listView,
      RecyclerView cityRecycler, RecyclerView hotCityRecycler, LinearLayout toolbar,
      TextView hintText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.searchInput = searchInput;
    this.clearIcon = clearIcon;
    this.listView = listView;
    this.cityRecycler = cityRecycler;
    this.hotCityRecycler = hotCityRecycler;
    this.toolbar = toolbar;
    this.hintText = hintText;
  }

  public abstract void setViewModel(@Nullable CitySearchViewModel viewModel);
}
