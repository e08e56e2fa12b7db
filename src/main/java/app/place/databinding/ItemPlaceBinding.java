/*
 * Abstract data-binding holder for a place list item. It keeps final references to the item's four
 * image views, three text views and root layout, and holds a bindable Place that subclasses render
 * into those views through setPlace.
 */
package app.place.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.cyvodex.app.base.model.entity.Place;

public abstract class ItemPlaceBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivAddress;

  @NonNull
  public final ImageView ivDetail;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final ImageView ivPlacePhone;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final ConstraintLayout layoutRoot;

  /**
   * Current Place as last passed to setPlace; may be null.
   */
  @Bindable
  public Place mPlace;

  /**
   * Each view is stored exactly as passed, so the argument order must match the field each
   * subclass means to fill.
   */
  public ItemPlaceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivAddress, ImageView ivDetail, ImageView ivCover, ImageView ivPlacePhone,
      TextView tvAddress, TextView tvNickname, TextView tvPhone, ConstraintLayout layoutRoot) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAddress = ivAddress;
    this.ivDetail = ivDetail;
    this.ivCover = ivCover;
    this.ivPlacePhone = ivPlacePhone;
    this.tvAddress = tvAddress;
    this.tvNickname = tvNickname;
    this.tvPhone = tvPhone;
    this.layoutRoot = layoutRoot;
  }

  public abstract void setPlace(@Nullable Place place);
}
