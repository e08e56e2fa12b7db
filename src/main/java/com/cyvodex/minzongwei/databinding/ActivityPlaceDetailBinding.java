/*
 * Abstract base of the place-detail screen binding: it holds the PlaceDetailViewModel in
 * mViewModel and returns it from getViewModel, while ActivityPlaceDetailBindingImpl implements
 * setViewModel to store the model and request a rebind.
 */
package com.cyvodex.minzongwei.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.cyvodex.minzongwei.ui.place.detail.PlaceDetailViewModel;

/** Binding of activity_place_detail (PlaceDetailActivity), from the variable viewModel. */
public abstract class ActivityPlaceDetailBinding extends ViewDataBinding {
  @Bindable
  public PlaceDetailViewModel mViewModel;

  public ActivityPlaceDetailBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @Nullable
  public PlaceDetailViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setViewModel(@Nullable PlaceDetailViewModel viewModel);
}
