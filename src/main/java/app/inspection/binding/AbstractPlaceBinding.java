/*
 * Holds the views of a place inspection screen, including an included place summary layout, and a
 * bindable PlaceInspectViewModel slot. The concrete subclass locates the views, and its
 * executeBindings pushes the model's current place into the included binding.
 */
package app.inspection.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.inspection.item.PlaceInspectViewModel;
import app.place.databinding.ItemPlaceBinding;
import net.cyvodex.ui.loadingview.LoadingConstraintLayout;

public abstract class AbstractPlaceBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final View line1;

  @NonNull
  public final LoadingConstraintLayout loadingLayout;

  @NonNull
  public final View toolbar;

  @Bindable
  public PlaceInspectViewModel mPlaceViewModel;

  /**
   * Nested binding for the included place summary; its place is filled from the view model's
   * LiveData, not from views of this layout.
   */
  @NonNull
  public final ItemPlaceBinding placeSimple;

  public AbstractPlaceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flContent, View line1, LoadingConstraintLayout loadingLayout, View toolbar,
      ItemPlaceBinding placeSimple) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flContent = flContent;
    this.line1 = line1;
    this.loadingLayout = loadingLayout;
    this.toolbar = toolbar;
    this.placeSimple = placeSimple;
    // Linking the nested binding to this parent routes its rebind requests through the parent, so
    // both layouts update in one pass.
    setContainedBinding(this.placeSimple);
  }

  public abstract void setPlaceViewModel(@Nullable PlaceInspectViewModel placeViewModel);
}
