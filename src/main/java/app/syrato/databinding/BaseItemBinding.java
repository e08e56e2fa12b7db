/*
 * Holds typed references to the views of a list item layout (a container, a submit button, a list
 * and four text labels) plus the bound ReorganizeViewModel, so callers reach them without lookups.
 * A concrete subclass passes in views already found in the inflated hierarchy and implements
 * setViewModel.
 */
package app.syrato.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cyvodex.module.syrato.place.detail.risk.reorganize.ReorganizeViewModel;
import net.cyvodex.ui.shapeview.ShapeLinearLayout;
import net.cyvodex.ui.shapeview.ShapeTextView;

public abstract class BaseItemBinding extends ViewDataBinding {
  @NonNull
  public final ShapeLinearLayout rootLayout;

  @NonNull
  public final ShapeTextView submitButton;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final TextView titleLabel;

  @NonNull
  public final TextView subtitleLabel;

  @NonNull
  public final TextView statusLabel;

  @NonNull
  public final TextView countLabel;

  @Bindable
  public ReorganizeViewModel viewModel;

  public BaseItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShapeLinearLayout rootLayout, ShapeTextView submitButton, RecyclerView listView,
      TextView titleLabel, TextView subtitleLabel, TextView statusLabel, TextView countLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.submitButton = submitButton;
    this.listView = listView;
    this.titleLabel = titleLabel;
    this.subtitleLabel = subtitleLabel;
    this.statusLabel = statusLabel;
    this.countLabel = countLabel;
  }

  public abstract void setViewModel(@Nullable ReorganizeViewModel viewModel);
}
