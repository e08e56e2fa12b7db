/*
 * Abstract base of the add-grid-member form binding: it keeps the AddGridMemberViewModel in
 * mViewModel and returns it from getViewModel, while AddGridMemberBindingImpl implements
 * setViewModel to store the model and schedule a rebind.
 */
package com.cyvodex.minzongwei.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.cyvodex.minzongwei.ui.gridMember.add.AddGridMemberViewModel;

/**
 * Binding of activity_add_grid_member (AddGridMemberActivity).
 */
public abstract class AddGridMemberBinding extends ViewDataBinding {
  @Bindable
  public AddGridMemberViewModel mViewModel;

  public AddGridMemberBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @Nullable
  public AddGridMemberViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setViewModel(@Nullable AddGridMemberViewModel viewModel);
}
