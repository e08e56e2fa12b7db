/*
 * Declares the bindable viewModel field for the map layout's binding; getViewModel returns it,
 * null until set. setViewModel is abstract so the implementing class can mark its bindings dirty
 * and schedule a rebind.
 */
package com.cyvodex.minzongwei.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.cyvodex.minzongwei.ui.map.Gd3dMapViewModel;

/** Binding of activity_map2 (Gd3dMapActivity2), from the variable viewModel. */
public abstract class ActivityMap2Binding extends ViewDataBinding {
  @Bindable
  public Gd3dMapViewModel mViewModel;

  public ActivityMap2Binding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @Nullable
  public Gd3dMapViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setViewModel(@Nullable Gd3dMapViewModel viewModel);
}
