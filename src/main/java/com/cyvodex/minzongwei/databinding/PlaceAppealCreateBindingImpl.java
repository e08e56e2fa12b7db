/*
 * Binds an appeal text field both ways to viewModel.input and enables the submit view from
 * viewModel.enabled. Typing flows through the text watcher into the input live data, whose change
 * sets dirty bit 0x1 and triggers a rebind that writes the same text back;
 * TextViewBindingAdapter.setText leaves the field alone when its text is unchanged. A full
 * invalidation also sets 0x2, which attaches the watcher. The dirty flags are shared with the
 * setter and the change callback and are only touched under synchronized(this).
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

import com.cyvodex.minzongwei.ui.appeal.create.PlaceAppealCreateViewModel;

/**
 * PlaceAppealCreateActivity: the appeal text (two-way into viewModel.input) and the submit button, enabled by viewModel.enabled.
 */
public class PlaceAppealCreateBindingImpl extends PlaceAppealCreateBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  public static final SparseIntArray sViewsWithIds = null;

  /** The root and views 1 to 2 of the layout, by their binding_N tags. */
  @NonNull
  public final View[] mboundViews;

  /** Writes the typed text back into viewModel.input. */
  public InverseBindingListener textAttrChanged = new InverseBindingListener() {
    @Override
    public void onChange() {
      PlaceAppealCreateViewModel vm = mViewModel;
      if (vm != null) {
        // getTextString gives the field's current text as a String; LiveData.setValue must run on
        // the main thread, which is where text watchers fire.
        vm.getInput().setValue(TextViewBindingAdapter.getTextString((TextView) mboundViews[1]));
      }
    }
  };

  /** 0x1 a live data or the variable changed, 0x2 full rebind (attaches the text watchers). */
  public long mDirtyFlags = -1L;

  public PlaceAppealCreateBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  /**
   * Views from mapBindings: 0 is the root, 1 the EditText and 2 the view whose enabled state
   * follows viewModel.enabled.
   */
  public PlaceAppealCreateBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // One local field per live data the layout reads (see executeBindings).
    super(bindingComponent, root, 2);
    mboundViews = new View[3];
    for (int i = 0; i < 3; i++) {
      mboundViews[i] = (View) bindings[i];
      mboundViews[i].setTag(null);
    }
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x3 sets both bits, so the first pass after construction attaches the watcher as well as
      // binding the values.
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
      setViewModel((PlaceAppealCreateViewModel) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setViewModel(@Nullable PlaceAppealCreateViewModel viewModel) {
    this.mViewModel = viewModel;
    synchronized(this) {
      // Sets only bit 0x1: the watcher stays attached across view model changes because it reads
      // the field itself.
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
    // Runs even without a view model, so the watcher is attached from the first pass on.
    if ((dirtyFlags & 0x2L) != 0) {
      TextViewBindingAdapter.setTextWatcher((EditText) mboundViews[1], null, null, null, textAttrChanged);
    }
    if (vm == null || (dirtyFlags & 0x3L) == 0) {
      return;
    }
    text(1, read(0, vm.getInput()));
    // Boolean.TRUE.equals treats null like false, so the view stays disabled until enabled holds
    // true.
    mboundViews[2].setEnabled(Boolean.TRUE.equals(read(1, vm.getEnabled())));
  }
}
