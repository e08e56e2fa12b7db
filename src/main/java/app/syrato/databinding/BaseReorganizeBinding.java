/*
 * Keeps typed references to the views of the reorganize form (text input, divider line, photo
 * layout, label and action button) along with the bound ReorganizeViewModel. ReorganizeBinding
 * extends it, passing views taken from the inflated layout and implementing setViewModel to
 * schedule a rebind.
 */
package app.syrato.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.syrato.inspection.reorganize.ReorganizeViewModel;
import net.cyvodex.ui.multilayout.MultiLayout;
import net.cyvodex.ui.shapeview.ShapeTextView;

public abstract class BaseReorganizeBinding extends ViewDataBinding {
  @NonNull
  public final EditText input;

  @NonNull
  public final View line;

  @NonNull
  public final MultiLayout placePhotoLayout;

  @NonNull
  public final TextView reorganizeLabel;

  @NonNull
  public final ShapeTextView actionButton;

  /**
   * Written by setViewModel and read on each rebind; a null model makes the next rebind pass null
   * text to the input.
   */
  @Bindable
  public ReorganizeViewModel viewModel;

  public BaseReorganizeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText input, View line, MultiLayout placePhotoLayout, TextView reorganizeLabel,
      ShapeTextView actionButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.input = input;
    this.line = line;
    this.placePhotoLayout = placePhotoLayout;
    this.reorganizeLabel = reorganizeLabel;
    this.actionButton = actionButton;
  }

  public abstract void setViewModel(@Nullable ReorganizeViewModel viewModel);
}
