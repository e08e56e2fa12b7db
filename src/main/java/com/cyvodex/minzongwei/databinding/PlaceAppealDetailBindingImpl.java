/*
 * Shows the input text of a PlaceAppealCreateViewModel, read-only, in a single text view. Setting
 * the view model, or a change of its input live data, sets dirty bit 0x1 and requests a rebind.
 * executeBindings then clears the flags under the lock, registers input in slot 0 and copies its
 * value into the view. No text watcher is attached, so nothing flows back from the view.
 */
package com.cyvodex.minzongwei.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.cyvodex.minzongwei.ui.appeal.create.PlaceAppealCreateViewModel;

/**
 * PlaceAppealDetailActivity: the appeal text from viewModel.input.
 */
public class PlaceAppealDetailBindingImpl extends PlaceAppealDetailBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  public static final SparseIntArray sViewsWithIds = null;

  /** The root and views 1 to 1 of the layout, by their binding_N tags. */
  @NonNull
  public final View[] mboundViews;

  /** 0x1 a live data or the variable changed. */
  public long mDirtyFlags = -1L;

  public PlaceAppealDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  /**
   * Two views come from mapBindings: 0 is the root and 1 the text view; the one local field
   * matches the single live data slot read in executeBindings.
   */
  public PlaceAppealDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // One local field per live data the layout reads (see executeBindings).
    super(bindingComponent, root, 1);
    mboundViews = new View[2];
    for (int i = 0; i < 2; i++) {
      mboundViews[i] = (View) bindings[i];
      // Clears each binding_N tag after mapping; setRootTag then stores this binding on the root.
      mboundViews[i].setTag(null);
    }
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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
    if (DemoBinderMapper.BR_VIEW_MODEL == variableId) {
      setViewModel((PlaceAppealCreateViewModel) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setViewModel(@Nullable PlaceAppealCreateViewModel viewModel) {
    this.mViewModel = viewModel;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(DemoBinderMapper.BR_VIEW_MODEL);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Only the BR_ALL id sets bit 0x1 and returns true, which lets the library schedule a rebind;
    // other ids return false.
    if (fieldId == DemoBinderMapper.BR_ALL) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  /** Registers live data slot n and returns its value. */
  private Object read(int slot, LiveData<?> liveData) {
    updateLiveDataRegistration(slot, liveData);
    return liveData == null ? null : liveData.getValue();
  }

  private void text(int view, Object value) {
    TextViewBindingAdapter.setText((TextView) mboundViews[view], value == null ? null : String.valueOf(value));
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    PlaceAppealCreateViewModel vm = mViewModel;
    // A null view model or an unset dirty bit ends the pass; the flags are already zero, so the
    // next change starts a fresh pass.
    if (vm == null || (dirtyFlags & 0x1L) == 0) {
      return;
    }
    // Example: input holding "road blocked" shows that text; input holding null passes null to
    // setText.
    text(1, read(0, vm.getInput()));
  }
}
