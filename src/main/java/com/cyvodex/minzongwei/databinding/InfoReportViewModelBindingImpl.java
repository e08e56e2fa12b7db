/*
 * Binds five live-data fields of InfoReportViewModel to text views: event type, occur time, place
 * text and location one-way, and description two-way. executeBindings registers the live data in
 * slots 0 to 4 and writes their values into views 1 to 5. Typing in view 5 fires
 * reportInfoandroidTextAttrChanged, which sets description. Dirty bit 0x1 covers the view model
 * and the live data; 0x2 marks a full rebind that attaches the text watcher.
 */
package com.cyvodex.minzongwei.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.cyvodex.minzongwei.ui.event.report.InfoReportViewModel;

public class InfoReportViewModelBindingImpl extends InfoReportViewModelBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  public static final SparseIntArray sViewsWithIds = null;

  /** Event type, time, place, address and the report text (two-way). */
  @NonNull
  public final TextView[] mboundViews = new TextView[6];

  /** Writes the typed report text back into viewModel.description. */
  public InverseBindingListener reportInfoandroidTextAttrChanged = new InverseBindingListener() {
    @Override
    public void onChange() {
      // Reads mViewModel at typing time, so text typed with no model is not stored.
      InfoReportViewModel viewModel = mViewModel;
      if (viewModel != null) {
        // Example: typing "abc" sets description to "abc". onFieldChange then marks 0x1, and the
        // rebind writes "abc" back, which TextViewBindingAdapter.setText skips since the view
        // already shows it.
        viewModel.getDescription().setValue(TextViewBindingAdapter.getTextString(mboundViews[5]));
      }
    }
  };

  /** 0x1 a live data or the view model changed, 0x2 full rebind (attaches the text watcher). */
  public long mDirtyFlags = -1L;

  public InfoReportViewModelBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Six slots: the root at 0 and the five text views at their tag numbers. mboundViews[0] stays
    // null and is never read.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  public InfoReportViewModelBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Local fields: 0 eventType, 1 occurTime, 2 placeText, 3 location, 4 description.
    super(bindingComponent, root, 5);
    ((View) bindings[0]).setTag(null);
    for (int i = 1; i < 6; i++) {
      mboundViews[i] = (TextView) bindings[i];
      mboundViews[i].setTag(null);
    }
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Both bits are set, so the first pass attaches the watcher and fills the views;
      // setViewModel alone sets only 0x1.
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
    if (EventBinderMapper.BR_VIEW_MODEL == variableId) {
      setViewModel((InfoReportViewModel) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setViewModel(@Nullable InfoReportViewModel viewModel) {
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
    // The watcher is attached even with no view model, so it is in place before one is set.
    if ((dirtyFlags & 0x2L) != 0) {
      TextViewBindingAdapter.setTextWatcher(mboundViews[5], null, null, null, reportInfoandroidTextAttrChanged);
    }
    InfoReportViewModel viewModel = mViewModel;
    // With no view model the bits are still cleared, so values appear only after the next
    // setViewModel.
    if (viewModel == null || dirtyFlags == 0) {
      return;
    }
    updateLiveDataRegistration(0, viewModel.getEventType());
    updateLiveDataRegistration(1, viewModel.getOccurTime());
    updateLiveDataRegistration(2, viewModel.getPlaceText());
    updateLiveDataRegistration(3, viewModel.getLocation());
    updateLiveDataRegistration(4, viewModel.getDescription());
    TextViewBindingAdapter.setText(mboundViews[1], viewModel.getEventType().getValue());
    TextViewBindingAdapter.setText(mboundViews[2], viewModel.getOccurTime().getValue());
    TextViewBindingAdapter.setText(mboundViews[3], viewModel.getPlaceText().getValue());
    TextViewBindingAdapter.setText(mboundViews[4], viewModel.getLocation().getValue());
    TextViewBindingAdapter.setText(mboundViews[5], viewModel.getDescription().getValue());
  }
}
