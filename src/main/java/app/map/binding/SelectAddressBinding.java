/*
 * Declares the data-binding base for the address selection layout. It holds the toolbar, search
 * field, container, title and confirm button as final fields set once in the constructor, and the
 * bound MapViewModel, whose setter subclasses implement.
 */
package app.map.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.cyvodex.app.base.view.NiceToolBar;

import app.map.core.MapViewModel;

import net.cyvodex.ui.shapeview.ShapeTextView;

public abstract class SelectAddressBinding extends ViewDataBinding {
  /**
   * Assign it through setViewModel so an implementation can mark bindings dirty.
   */
  @Bindable
  public MapViewModel mViewModel;

  @NonNull
  public final NiceToolBar toolbar;

  @NonNull
  public final EditText searchEdit;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ShapeTextView confirmButton;

  public SelectAddressBinding(Object _bindingComponent, View _root, int _localFieldCount,
      NiceToolBar toolbar, EditText searchEdit, FrameLayout container, TextView titleText,
      ShapeTextView confirmButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.searchEdit = searchEdit;
    this.container = container;
    this.titleText = titleText;
    this.confirmButton = confirmButton;
  }

  public abstract void setViewModel(@Nullable MapViewModel viewModel);
}
