/*
 * Shows a lesson's name and summary, taken from two live data of LessonDetailViewModel, in two
 * text views. Calling setSummaryView, or a change in either live data, sets dirty bit 0x1 and asks
 * for a rebind. executeBindings then takes and clears the flags under the lock, registers both
 * live data in slots 0 and 1, and copies their values as text. The dirty flags are the state
 * shared between the setter, the change callback and the bind pass, so each access to them goes
 * through synchronized(this).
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

import com.cyvodex.minzongwei.ui.academy.lesson.LessonDetailViewModel;

/**
 * LessonDetailActivity: the chosen school and its lesson summary, from the variable summaryView.
 */
public class LessonDetailBaseImpl extends LessonDetailBase {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  public static final SparseIntArray sViewsWithIds = null;

  /** The root and views 1 to 2 of the layout, by their binding_N tags. */
  @NonNull
  public final View[] mboundViews;

  /** 0x1 a live data or the variable changed. */
  public long mDirtyFlags = -1L;

  public LessonDetailBaseImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  /**
   * Takes the views found by mapBindings: index 0 is the root, 1 the name view and 2 the summary
   * view, as executeBindings uses them.
   */
  public LessonDetailBaseImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // One local field per live data the layout reads (see executeBindings).
    super(bindingComponent, root, 2);
    mboundViews = new View[3];
    for (int i = 0; i < 3; i++) {
      mboundViews[i] = (View) bindings[i];
      // Clears each binding tag once its view has been mapped; setRootTag then ties this binding
      // to the root.
      mboundViews[i].setTag(null);
    }
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Replaces the flags rather than ORing them, since 0x1 is the only bit this binding uses.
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
    if (DemoBinderMapper.BR_SUMMARY_VIEW == variableId) {
      setSummaryView((LessonDetailViewModel) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setSummaryView(@Nullable LessonDetailViewModel summaryView) {
    this.mSummaryView = summaryView;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(DemoBinderMapper.BR_SUMMARY_VIEW);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Only a change reported with the BR_ALL id marks the binding dirty; returning true lets the
    // library schedule executeBindings.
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
    // Points the observer of this slot at the given live data, so its later value changes come
    // back through onFieldChange; a null live data reads as null.
    updateLiveDataRegistration(slot, liveData);
    return liveData == null ? null : liveData.getValue();
  }

  private void text(int view, Object value) {
    // Non-null values go through String.valueOf, so a number 3 shows as "3"; null is passed on to
    // setText as null.
    TextViewBindingAdapter.setText((TextView) mboundViews[view], value == null ? null : String.valueOf(value));
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // The flags are cleared before any view is touched, so a change that arrives during the pass
      // sets them again and is bound on the next pass.
      mDirtyFlags = 0;
    }
    LessonDetailViewModel vm = mSummaryView;
    // With no view model, nothing is read or written and the earlier registrations stay as they
    // were; because the flags are already zero, the next setSummaryView starts a fresh bind.
    if (vm == null || (dirtyFlags & 0x1L) == 0) {
      return;
    }
    text(1, read(0, vm.getNameData()));
    text(2, read(1, vm.getSummaryData()));
  }
}
