/*
 * Declares the data-binding base for the map screen, holding its map view, search fields, location
 * labels, separators and buttons as final fields assigned once in the constructor, plus the bound
 * MapViewModel. MapActivityBindingImpl supplies these views from its bindings array and implements
 * setViewModel to mark bindings dirty and request a rebind.
 */
package app.map.binding;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.amap.api.maps.MapView;
import com.cyvodex.app.base.ui.ClearEditText;

import app.map.core.MapViewModel;

import de.hdodenhof.circleimageview.CircleImageView;

import net.cyvodex.ui.shapeview.ShapeTextView;

public abstract class MapActivityBinding extends ViewDataBinding {
  /**
   * Read whenever bindings run; change it through setViewModel, since assigning the field directly
   * schedules nothing.
   */
  @Bindable
  public MapViewModel mViewModel;

  @NonNull
  public final ClearEditText searchInput;

  @NonNull
  public final CircleImageView backButton;

  @NonNull
  public final View searchBackground;

  @NonNull
  public final ShapeTextView chooseButton;

  @NonNull
  public final TextView provinceText;

  @NonNull
  public final TextView splitText;

  @NonNull
  public final ImageView searchIcon;

  @NonNull
  public final TextView cityText;

  @NonNull
  public final View splitTwo;

  @NonNull
  public final ImageView positionIcon;

  @NonNull
  public final AutoCompleteTextView searchEdit;

  @NonNull
  public final View locationBg;

  @NonNull
  public final View districtSplit;

  @NonNull
  public final MapView mapView;

  /**
   * The layout's root; the implementation passes bindings[0] here.
   */
  @NonNull
  public final ScrollView scrollContainer;

  /**
   * Argument order must match the casts in MapActivityBindingImpl's constructor, and most of these
   * views are only looked up by id, not driven by expressions.
   */
  public MapActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ClearEditText searchInput, CircleImageView backButton, View searchBackground,
      ShapeTextView chooseButton, TextView provinceText, TextView splitText, ImageView searchIcon,
      TextView cityText, View splitTwo, ImageView positionIcon, AutoCompleteTextView searchEdit,
      View locationBg, View districtSplit, MapView mapView, ScrollView scrollContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.searchInput = searchInput;
    this.backButton = backButton;
    this.searchBackground = searchBackground;
    this.chooseButton = chooseButton;
    this.provinceText = provinceText;
    this.splitText = splitText;
    this.searchIcon = searchIcon;
    this.cityText = cityText;
    this.splitTwo = splitTwo;
    this.positionIcon = positionIcon;
    this.searchEdit = searchEdit;
    this.locationBg = locationBg;
    this.districtSplit = districtSplit;
    this.mapView = mapView;
    this.scrollContainer = scrollContainer;
  }

  public abstract void setViewModel(@Nullable MapViewModel viewModel);
}
