/*
 * Two-way binds twelve string fields of AddGridMemberViewModel to twelve EditText views. Outward,
 * executeBindings registers field i's live data in slot i and writes its value into view i+1.
 * Inward, text watcher i calls textAttrChanged[i], which writes the view's text into field i. The
 * static fields helper fixes that shared order, so slots, views and listeners stay aligned only
 * while its array order matches the binding_1 to binding_12 tags.
 */
package com.cyvodex.minzongwei.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import android.widget.EditText;
import androidx.databinding.InverseBindingListener;
import androidx.lifecycle.MutableLiveData;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.cyvodex.minzongwei.ui.gridMember.add.AddGridMemberViewModel;

/**
 * AddGridMemberActivity: the form fields of viewModel, each two-way in its input.
 */
public class AddGridMemberBindingImpl extends AddGridMemberBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  public static final SparseIntArray sViewsWithIds = null;

  /** The root and views 1 to 12 of the layout, by their binding_N tags. */
  @NonNull
  public final View[] mboundViews;

  /** One listener per input view: writes its typed text back into the field of viewModel it shows. */
  public final InverseBindingListener[] textAttrChanged = new InverseBindingListener[12];

  /** 0x1 a live data or the variable changed, 0x2 full rebind (attaches the text watchers). */
  public long mDirtyFlags = -1L;

  public AddGridMemberBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Thirteen slots: the root at 0 and the twelve inputs at their tag numbers.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }

  public AddGridMemberBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // One local field per live data the layout reads (see executeBindings).
    super(bindingComponent, root, 12);
    mboundViews = new View[13];
    for (int i = 0; i < 13; i++) {
      mboundViews[i] = (View) bindings[i];
      mboundViews[i].setTag(null);
    }
    for (int i = 0; i < 12; i++) {
      final int field = i;
      textAttrChanged[i] = new InverseBindingListener() {
        @Override
        public void onChange() {
          // Reads mViewModel when the user types, so input goes to whichever model is current;
          // with no model, the text is dropped. Example: typing in binding_3 fires listener 2,
          // which sets vm.getSex().
          AddGridMemberViewModel vm = mViewModel;
          if (vm != null) {
            fields(vm)[field].setValue(TextViewBindingAdapter.getTextString((TextView) mboundViews[field + 1]));
          }
        }
      };
    }
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Both bits are set: 0x2 attaches the text watchers and 0x1 copies the values. setViewModel
      // sets only 0x1, so the watchers are attached only on full rebinds.
      mDirtyFlags = 0x3L;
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
      setViewModel((AddGridMemberViewModel) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setViewModel(@Nullable AddGridMemberViewModel viewModel) {
    this.mViewModel = viewModel;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(DemoBinderMapper.BR_VIEW_MODEL);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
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
    // A non-null value of any type is shown through String.valueOf. TextViewBindingAdapter.setText
    // leaves the view untouched when the text already matches, so a value echoed back from typing
    // is not rewritten.
    TextViewBindingAdapter.setText((TextView) mboundViews[view], value == null ? null : String.valueOf(value));
  }

  /** The fields in the order of the input views binding_1 to binding_12. */
  @SuppressWarnings("unchecked")
  private static MutableLiveData<String>[] fields(AddGridMemberViewModel vm) {
    // Builds a new array on each call. The unchecked cast is needed because Java cannot create a
    // generic array directly.
    return new MutableLiveData[] {vm.getName(), vm.getPhone(), vm.getSex(), vm.getCardNo(), vm.getSource(), vm.getSuperiorDepartment(), vm.getPlaceNumber(), vm.getFaithPlaceNumber(), vm.getDepartment(), vm.getRemark(), vm.getAddress(), vm.getMemberType()};
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    AddGridMemberViewModel vm = mViewModel;
    if ((dirtyFlags & 0x2L) != 0) {
      for (int i = 0; i < 12; i++) {
        // The watchers are attached before the null check, so typing is observed even before a
        // view model arrives.
        TextViewBindingAdapter.setTextWatcher((EditText) mboundViews[i + 1], null, null, null, textAttrChanged[i]);
      }
    }
    // Values flow only when there is a model and some bit is set; a 0x1 pass rereads all twelve
    // fields.
    if (vm == null || (dirtyFlags & 0x3L) == 0) {
      return;
    }
    MutableLiveData<String>[] fields = fields(vm);
    for (int i = 0; i < fields.length; i++) {
      text(i + 1, read(i, fields[i]));
    }
  }
}
