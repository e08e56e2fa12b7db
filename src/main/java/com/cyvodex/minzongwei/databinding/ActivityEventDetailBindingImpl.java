/*
 * Fills the event detail screen's twenty bound views from an EventDetailViewModel's twenty
 * LiveData values, one local field slot each, and carries the opinion text back through a two-way
 * binding. It keeps only two dirty bits, so any change reruns the whole pass. executeBindings
 * re-registers every slot and pushes the values onto the views as text, visibility, selection or
 * loading state. On a full rebind only, it also attaches the text watcher that writes view 19 back
 * into the view model.
 */
package com.cyvodex.minzongwei.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.cyvodex.minzongwei.ui.event.detail.EventDetailViewModel;

import net.cyvodex.ui.loadingview.LoadingFrameLayout;

public class ActivityEventDetailBindingImpl extends ActivityEventDetailBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  public static final SparseIntArray sViewsWithIds = null;

  /** Views 1 to 20 of the layout, by their binding_N tags. */
  @NonNull
  public final View[] mboundViews;

  /** Writes the typed opinion back into vm.processOpinion. */
  public InverseBindingListener inputOpinionandroidTextAttrChanged = new InverseBindingListener() {
    @Override
    public void onChange() {
      EventDetailViewModel vm = mVm;
      if (vm != null) {
        // The new value is observed through slot 18, so it comes back through onFieldChange and
        // schedules a rebind.
        vm.getProcessOpinion().setValue(TextViewBindingAdapter.getTextString((TextView) mboundViews[19]));
      }
    }
  };

  /** 0x1 a live data or vm changed, 0x2 full rebind (attaches the text watcher). */
  public long mDirtyFlags = -1L;

  public ActivityEventDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 21 slots: the root at 0 and the bound views 1 to 20.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
  }

  public ActivityEventDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // One local field per live data the layout reads (see executeBindings).
    super(bindingComponent, root, 20);
    mboundViews = new View[21];
    for (int i = 0; i < 21; i++) {
      mboundViews[i] = (View) bindings[i];
      mboundViews[i].setTag(null);
    }
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Both bits are set, so the first pass attaches the watcher and reads every value.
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
    if (EventBinderMapper.BR_VM == variableId) {
      setVm((EventDetailViewModel) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setVm(@Nullable EventDetailViewModel vm) {
    this.mVm = vm;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(EventBinderMapper.BR_VM);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Any slot's change sets the same bit, so all twenty values are re-read, not just the one that
    // changed.
    if (fieldId == EventBinderMapper.BR_ALL) {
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

  private static boolean isTrue(Object value) {
    return Boolean.TRUE.equals(value);
  }

  /**
   * Null clears the text; anything else shows its String.valueOf form, for example an Integer 5 as
   * "5".
   */
  private void text(int view, Object value) {
    TextViewBindingAdapter.setText((TextView) mboundViews[view], value == null ? null : String.valueOf(value));
  }

  /**
   * Uses GONE rather than INVISIBLE, so a hidden row takes no space. Callers pass isTrue, so a
   * null flag hides the view.
   */
  private void visible(int view, boolean visible) {
    mboundViews[view].setVisibility(visible ? View.VISIBLE : View.GONE);
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    EventDetailViewModel vm = mVm;
    if ((dirtyFlags & 0x2L) != 0) {
      TextViewBindingAdapter.setTextWatcher((EditText) mboundViews[19], null, null, null, inputOpinionandroidTextAttrChanged);
    }
    // Without a view model nothing is read, and the views keep what they last showed.
    if (vm == null || (dirtyFlags & 0x3L) == 0) {
      return;
    }
    Object state = read(0, vm.getLoadingState());
    LoadingFrameLayout loading = (LoadingFrameLayout) mboundViews[1];
    // Any other state, null included, shows the content.
    if ("loading".equals(state)) {
      loading.showLoading();
    } else if ("error".equals(state)) {
      loading.showError();
    } else {
      loading.showContent();
    }
    text(2, read(1, vm.getEventType()));
    text(3, read(2, vm.getHappenTime()));
    text(4, read(3, vm.getPlaceName()));
    text(5, read(4, vm.getAddress()));
    visible(6, isTrue(read(5, vm.getHasCoordinates())));
    text(7, read(6, vm.getReportContent()));
    text(8, read(7, vm.getReportTime()));
    text(9, read(8, vm.getInspectorName()));
    visible(10, isTrue(read(9, vm.getHasFiles())));
    visible(11, isTrue(read(10, vm.getStatusVisible())));
    text(12, read(11, vm.getProcessContent()));
    text(13, read(12, vm.getProcesserName()));
    text(14, read(13, vm.getProcessTime()));
    boolean canProcess = isTrue(read(14, vm.getCanProcess()));
    boolean onlyButton = isTrue(read(15, vm.getOnlyProcessButton()));
    // The form shows once the screen has left its process-button-only mode.
    visible(15, canProcess && !onlyButton);
    visible(16, isTrue(read(16, vm.getShowProcessStatus())));
    Object status = read(17, vm.getProcessStatus());
    // Status 16 selects view 17 and status 8 selects view 18; any other value, null included,
    // deselects both.
    mboundViews[17].setSelected(Integer.valueOf(16).equals(status));
    mboundViews[18].setSelected(Integer.valueOf(8).equals(status));
    text(19, read(18, vm.getProcessOpinion()));
    text(20, read(19, vm.getSubmitButtonText()));
    // The submit button needs only canProcess. For example, canProcess true with onlyButton true
    // shows view 20 but hides the form in view 15.
    visible(20, canProcess);
  }
}
