/*
 * Abstract base of the grid-member detail binding: it stores the GridMemberDetailViewModel in
 * mViewModel and returns it from getViewModel, while GridMemberDetailBindingImpl implements
 * setViewModel to store the model and request a rebind.
 */
package com.cyvodex.minzongwei.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.cyvodex.minzongwei.ui.gridMember.detail.GridMemberDetailViewModel;

/**
 * Binding of activity_grid_member_detail (GridMemberDetailActivity).
 */
public abstract class GridMemberDetailBinding extends ViewDataBinding {
  @Bindable
  public GridMemberDetailViewModel mViewModel;

  public GridMemberDetailBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @Nullable
  public GridMemberDetailViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setViewModel(@Nullable GridMemberDetailViewModel viewModel);
}
