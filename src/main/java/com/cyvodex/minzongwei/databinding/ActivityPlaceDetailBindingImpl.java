/*
 * Binds a PlaceDetailViewModel to four views: a LoadingFrameLayout driven by the status live data,
 * and three text views for the place name, the address and the responsible title. setViewModel and
 * live-data changes both set dirty bit 0x1 and request a rebind. executeBindings clears the bits,
 * registers the three live data in slots 0 to 2 and copies their current values into the views.
 * While the binding has a lifecycle owner, later changes come back through onFieldChange.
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

import com.cyvodex.app.base.model.entity.Place;
import com.cyvodex.minzongwei.ui.place.detail.PlaceDetailViewModel;

import net.cyvodex.ui.loadingview.LoadingFrameLayout;

public class ActivityPlaceDetailBindingImpl extends ActivityPlaceDetailBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  public static final SparseIntArray sViewsWithIds = null;

  @NonNull
  public final LoadingFrameLayout mboundView1;
  @NonNull
  public final TextView mboundView2;
  @NonNull
  public final TextView mboundView3;
  @NonNull
  public final TextView mboundView4;

  /** 0x1 status, place or title changed, or a new view model. */
  public long mDirtyFlags = -1L;

  public ActivityPlaceDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings collects five views: the root at index 0 and the views tagged binding_1 to
    // binding_4 at their tag numbers.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  public ActivityPlaceDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Local fields: 0 status, 1 place, 2 responsibleTitle.
    super(bindingComponent, root, 3);
    ((View) bindings[0]).setTag(null);
    this.mboundView1 = (LoadingFrameLayout) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (TextView) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView3 = (TextView) bindings[3];
    this.mboundView3.setTag(null);
    this.mboundView4 = (TextView) bindings[4];
    this.mboundView4.setTag(null);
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
    if (EventBinderMapper.BR_VIEW_MODEL == variableId) {
      setViewModel((PlaceDetailViewModel) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setViewModel(@Nullable PlaceDetailViewModel viewModel) {
    this.mViewModel = viewModel;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(EventBinderMapper.BR_VIEW_MODEL);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // A live-data change reports field id 0, which is BR_ALL here, so it marks the whole binding
    // dirty. Returning true makes the base class schedule the rebind.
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
    PlaceDetailViewModel viewModel = mViewModel;
    // With no view model, the bits are still cleared and the views keep their old content until
    // setViewModel sets 0x1 again.
    if (viewModel == null || dirtyFlags == 0) {
      return;
    }
    // Slots 0 to 2 must stay within the three local fields declared in the constructor. A new view
    // model's live data replace the old ones in the same slots.
    updateLiveDataRegistration(0, viewModel.getStatus());
    updateLiveDataRegistration(1, viewModel.getPlace());
    updateLiveDataRegistration(2, viewModel.getResponsibleTitle());
    String status = viewModel.getStatus().getValue();
    // Only the exact strings "loading" and "error" select those states; a null or any other status
    // shows the content.
    if ("loading".equals(status)) {
      mboundView1.showLoading();
    } else if ("error".equals(status)) {
      mboundView1.showError();
    } else {
      mboundView1.showContent();
    }
    Place place = viewModel.getPlace().getValue();
    // A null place clears both texts instead of leaving the previous place's values.
    TextViewBindingAdapter.setText(mboundView2, place == null ? null : place.getName());
    TextViewBindingAdapter.setText(mboundView3, place == null ? null : place.getAddress());
    TextViewBindingAdapter.setText(mboundView4, viewModel.getResponsibleTitle().getValue());
  }
}
