/*
 * Binds the map screen to a MapViewModel through a single observed LiveData, showDialog, in slot
 * 0. Its value decides whether the search input is clickable and focusable, and it drives a
 * Group's visibility. Dirty bits 0x1 (showDialog changed), 0x2 (new model) and 0x4 (full refresh)
 * are set by the callbacks, and executeBindings reads and clears them under the lock, redoing
 * every binding when any bit is set.
 */
package app.map.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import com.amap.api.maps.MapView;
import com.cyvodex.app.base.ui.ClearEditText;
import com.cyvodex.module.map.R;

import app.map.core.BindingIds;
import app.map.core.MapViewModel;

import de.hdodenhof.circleimageview.CircleImageView;

import net.cyvodex.ui.shapeview.ShapeTextView;

public class MapActivityBindingImpl extends MapActivityBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Indexes 3 to 15 of the bindings array belong to id-only views; the constructor's casts
    // depend on these numbers.
    sViewsWithIds.put(R.id.location_search_bg, 3);
    sViewsWithIds.put(R.id.location_search_input, 4);
    sViewsWithIds.put(R.id.location_search_icon, 5);
    sViewsWithIds.put(R.id.mapView, 6);
    sViewsWithIds.put(R.id.location_back, 7);
    sViewsWithIds.put(R.id.location_positioning, 8);
    sViewsWithIds.put(R.id.location_choose, 9);
    sViewsWithIds.put(R.id.location_bg, 10);
    sViewsWithIds.put(R.id.location_province, 11);
    sViewsWithIds.put(R.id.location_split, 12);
    sViewsWithIds.put(R.id.location_city, 13);
    sViewsWithIds.put(R.id.location_split2, 14);
    sViewsWithIds.put(R.id.location_district, 15);
  }
  @NonNull
  public final Group mboundView2;

  /**
   * Starting at -1 sets every bit until invalidateAll in the constructor resets it to 0x4.
   */
  public long mDirtyFlags = -1L;

  public MapActivityBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Sixteen slots: the ScrollView root at 0, the tagged input and Group at 1 and 2, and id-only
    // views at 3 to 15.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
  }

  public MapActivityBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Each index resolves to an id through sViewsWithIds; for example provinceText gets index 13,
    // R.id.location_city, and cityText gets index 11, R.id.location_province, so check that table
    // before reordering.
    super(bindingComponent, root, 1
        , (ClearEditText) bindings[1]
        , (CircleImageView) bindings[7]
        , (View) bindings[10]
        , (ShapeTextView) bindings[9]
        , (TextView) bindings[13]
        , (TextView) bindings[15]
        , (ImageView) bindings[8]
        , (TextView) bindings[11]
        , (View) bindings[3]
        , (ImageView) bindings[5]
        , (AutoCompleteTextView) bindings[4]
        , (View) bindings[12]
        , (View) bindings[14]
        , (MapView) bindings[6]
        , (ScrollView) bindings[0]
        );
    this.searchInput.setTag(null);
    this.mboundView2 = (Group) bindings[2];
    this.mboundView2.setTag(null);
    this.scrollContainer.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x4 lies inside the 0x7 mask, so the first pass reads showDialog and applies it.
        mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Any other variable id returns false and is ignored.
    if (BindingIds.VIEW_MODEL_ID == variableId) {
      setViewModel((MapViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable MapViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BindingIds.VIEW_MODEL_ID);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onShowDialogChanged((MutableLiveData<Boolean>) object, fieldId);
    }
    return false;
  }
  public final boolean onShowDialogChanged(MutableLiveData<Boolean> ShowDialog, int fieldId) {
    // Only a whole-object change (ALL_ID) marks showDialog dirty; returning true lets the base
    // class schedule the rebind.
    if (fieldId == BindingIds.ALL_ID) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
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
    java.lang.Boolean showDialogGetValue = null;
    app.map.core.MapViewModel viewModel = mViewModel;
    boolean androidxDatabindingViewDataBindingSafeUnboxShowDialogGetValue = false;
    androidx.lifecycle.MutableLiveData<java.lang.Boolean> showDialog = null;

    // 0x7 covers every bit, so any dirty reason rereads showDialog; a single source needs no finer
    // split.
    if ((dirtyFlags & 0x7L) != 0) {



            if (viewModel != null) {
                // read viewModel.showDialog
                showDialog = viewModel.getShowDialog();
            }
            // Registration follows the current model: with a null model the slot is emptied and
            // showDialog stays null.
            updateLiveDataRegistration(0, showDialog);


            if (showDialog != null) {
                // read viewModel.showDialog.getValue()
                showDialogGetValue = showDialog.getValue();
            }


            // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.showDialog.getValue())
            androidxDatabindingViewDataBindingSafeUnboxShowDialogGetValue = androidx.databinding.ViewDataBinding.safeUnbox(showDialogGetValue);
    }
    if ((dirtyFlags & 0x7L) != 0) {

      this.searchInput.setClickable(androidxDatabindingViewDataBindingSafeUnboxShowDialogGetValue);
      this.searchInput.setFocusable(androidxDatabindingViewDataBindingSafeUnboxShowDialogGetValue);
      // The Group gets the boxed value, which may be null, not the unboxed flag used above.
      app.binding.BindingAdaptersKt.bindCanVisible(this.mboundView2, showDialogGetValue);
    }
  }
}
