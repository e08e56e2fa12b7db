/*
 * Binds the place inspection layout to a PlaceInspectViewModel and forwards its current Place into
 * the included place summary binding. Setting the model marks 0x4, a change in the place LiveData
 * marks 0x2, a change reported by the included binding marks 0x1, and invalidateAll marks 0x8.
 * executeBindings re-reads and re-registers the LiveData, pushes the place down, and then runs the
 * included binding's own pending work.
 */
package app.inspection.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import app.databinding.inspection.InspectionConstants;
import app.inspection.item.PlaceInspectViewModel;
import app.place.databinding.ItemPlaceBinding;
import com.cyvodex.app.base.model.entity.Place;

import net.cyvodex.ui.loadingview.LoadingConstraintLayout;

public class PlaceBindingImpl extends AbstractPlaceBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    // The included view_place_simple layout sits inside the view at slot 1 and is stored at slot
    // 3. The six slots are root 0, loading layout 1, toolbar 2, include 3, line1 4 and fl_content
    // 5.
    sIncludes = new ViewDataBinding.IncludedLayouts(6);
    sIncludes.setIncludes(1, 
            new String[] {"view_place_simple"},
            new int[] {3},
            new int[] {com.cyvodex.app.base.R.layout.view_place_simple});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(com.cyvodex.module.inspection.R.id.toolbar, 2);
    sViewsWithIds.put(com.cyvodex.module.inspection.R.id.line1, 4);
    sViewsWithIds.put(com.cyvodex.module.inspection.R.id.fl_content, 5);
  }

  public long mDirtyFlags = -1L;

  @NonNull
  public final LinearLayout rootLayout;

  public PlaceBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  public PlaceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Two local fields are observed: 0 is the included binding and 1 is the place LiveData,
    // matching the cases in onFieldChange.
    super(bindingComponent, root, 2, (FrameLayout) bindings[5], (View) bindings[4],(LoadingConstraintLayout) bindings[1], (View) bindings[2],(ItemPlaceBinding) bindings[3]);
    this.loadingLayout.setTag(null);
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void setPlaceViewModel(@Nullable PlaceInspectViewModel PlaceViewModel) {
    this.mPlaceViewModel = PlaceViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(InspectionConstants.VALUE_LIMIT);
    super.requestRebind();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x8L;
    }
    placeSimple.invalidateAll();
    requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // The included binding gets the same owner, so any LiveData it observes also has an owner.
    placeSimple.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Pending work in the included binding counts as pending here, because executeBindings runs it
    // through executeBindingsOn.
    if (placeSimple.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (InspectionConstants.VALUE_LIMIT == variableId) {
      setPlaceViewModel((PlaceInspectViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onPlaceSimpleChanged((ItemPlaceBinding) object, fieldId);
      case 1 :
        return onPlaceChanged((MutableLiveData<Place>) object, fieldId);
    }
    return false;
  }
  public final boolean onPlaceSimpleChanged(ItemPlaceBinding ViewModel, int fieldId) {
    // Both change handlers set their bit and return true only for InspectionConstants.VALUE_NONE;
    // any other field id is ignored and returns false.
    if (fieldId == InspectionConstants.VALUE_NONE) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  public final boolean onPlaceChanged(MutableLiveData<Place> ViewModelPlaceLiveData, int fieldId) {
    if (fieldId == InspectionConstants.VALUE_NONE) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    PlaceInspectViewModel PlaceViewModel = mPlaceViewModel;
    androidx.lifecycle.LiveData<Place> placePlaceLiveData = null;
    Place placePlace = null;

    // Mask 0xe covers 0x2, 0x4 and 0x8, so a change reported only by the included binding skips
    // the re-read. For flags 0x1, 0x1 & 0xe is 0, and only executeBindingsOn below runs.
    if ((dirtyFlags & 0xeL) != 0) {

        if (PlaceViewModel != null) {
          // read PlaceViewModel.placeLiveData
          placePlaceLiveData = PlaceViewModel.getPlaceLiveData();
        }
        // Registering even a null LiveData replaces the earlier registration, so a LiveData from a
        // previous model stops reporting changes to this binding.
        updateLiveDataRegistration(1, placePlaceLiveData);


        if (placePlaceLiveData != null) {
          // read PlaceViewModel.placeLiveData.getValue()
          placePlace = placePlaceLiveData.getValue();
        }
    }
    if ((dirtyFlags & 0xeL) != 0) {

      // When the model or its LiveData is null, placePlace stays null, and null is passed to the
      // included binding.
      this.placeSimple.setPlace(placePlace);
    }
    executeBindingsOn(placeSimple);
  }
}
