/*
 * Ties the map screen's editing views to one LiveData flag, canOperate: views 1 and 2 are shown or
 * removed, and view 3 is enabled or disabled, as the flag changes. A new view model or a change of
 * the observed flag sets the single dirty bit. The next executeBindings then re-registers the flag
 * and reapplies all three views at once. Until a view model is set nothing is applied, so the
 * views keep their layout values.
 */
package com.cyvodex.minzongwei.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cyvodex.minzongwei.ui.map.Gd3dMapViewModel;

public class ActivityMap2BindingImpl extends ActivityMap2Binding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  public static final SparseIntArray sViewsWithIds = null;

  /** The search input, the choose button and the address field: editable only with canOperate. */
  @NonNull
  public final View mboundView1;
  @NonNull
  public final View mboundView2;
  @NonNull
  public final View mboundView3;

  /** 0x1 canOperate changed or a new view model. */
  public long mDirtyFlags = -1L;

  public ActivityMap2BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 4 slots: the root at 0 and the three bound views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  public ActivityMap2BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Local field 0: viewModel.canOperate.
    super(bindingComponent, root, 1);
    ((View) bindings[0]).setTag(null);
    this.mboundView1 = (View) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (View) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView3 = (View) bindings[3];
    this.mboundView3.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // One bit covers every reason to rebind, so a data change, a new view model and
      // invalidateAll all run the same full pass.
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    if (EventBinderMapper.BR_VIEW_MODEL == variableId) {
      setViewModel((Gd3dMapViewModel) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setViewModel(@Nullable Gd3dMapViewModel viewModel) {
    this.mViewModel = viewModel;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(EventBinderMapper.BR_VIEW_MODEL);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    if (fieldId == EventBinderMapper.BR_ALL) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    Gd3dMapViewModel viewModel = mViewModel;
    if (viewModel == null || dirtyFlags == 0) {
      return;
    }
    // Registered before reading so that later canOperate changes reach onFieldChange; a new view
    // model's LiveData replaces the old one in slot 0.
    updateLiveDataRegistration(0, viewModel.getCanOperate());
    // An unset canOperate counts as true, the intent's default.
    boolean canOperate = !Boolean.FALSE.equals(viewModel.getCanOperate().getValue());
    mboundView1.setVisibility(canOperate ? View.VISIBLE : View.GONE);
    mboundView2.setVisibility(canOperate ? View.VISIBLE : View.GONE);
    // View 3 stays shown but is disabled, unlike views 1 and 2. For example, canOperate false
    // hides views 1 and 2 and disables view 3.
    mboundView3.setEnabled(canOperate);
  }
}
