/*
 * Declares the bindable viewModel variable of the appeal detail layout, typed as the create
 * screen's PlaceAppealCreateViewModel, and leaves the setter to PlaceAppealDetailBindingImpl.
 */
package com.cyvodex.minzongwei.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.cyvodex.minzongwei.ui.appeal.create.PlaceAppealCreateViewModel;

/**
 * Binding of activity_place_appeal_detail (PlaceAppealDetailActivity).
 */
public abstract class PlaceAppealDetailBinding extends ViewDataBinding {
  /**
   * While this is null, the subclass's bind pass writes nothing to the view.
   */
  @Bindable
  public PlaceAppealCreateViewModel mViewModel;

  public PlaceAppealDetailBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @Nullable
  public PlaceAppealCreateViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setViewModel(@Nullable PlaceAppealCreateViewModel viewModel);
}
