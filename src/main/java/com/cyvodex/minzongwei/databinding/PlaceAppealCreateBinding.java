/*
 * Declares the bindable viewModel variable of the appeal create layout;
 * PlaceAppealCreateBindingImpl implements the setter and reads this field both when binding and
 * when its text watcher writes typed text back.
 */
package com.cyvodex.minzongwei.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.cyvodex.minzongwei.ui.appeal.create.PlaceAppealCreateViewModel;

/**
 * Binding of activity_place_appeal_create (PlaceAppealCreateActivity).
 */
public abstract class PlaceAppealCreateBinding extends ViewDataBinding {
  /**
   * Null is allowed: the subclass then skips its bind pass and drops typed text instead of storing
   * it.
   */
  @Bindable
  public PlaceAppealCreateViewModel mViewModel;

  public PlaceAppealCreateBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @Nullable
  public PlaceAppealCreateViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setViewModel(@Nullable PlaceAppealCreateViewModel viewModel);
}
