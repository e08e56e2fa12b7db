/*
 * Concrete binding for that refresh-list layout. The constructor maps the inflated views. Each
 * model change or full invalidation then sets a bit in mDirtyFlags and requests a rebind.
 * executeBindings later takes and clears those bits under the object lock and hands the current
 * model to BindingAdaptersKt.bindListViewModel on the refresh layout. No observable fields are
 * tracked, so setModel and invalidateAll are the only triggers.
 */
package app.common.binding.views;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cyvodex.module.common.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import app.binding.BindingAdaptersKt;
import app.common.binding.DataBindingVariables;
import app.imagepicker.PagedViewModel;

public class PlaceDetailBindingImpl extends PlaceDetailBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts includedLayouts =
      null;

  @Nullable
  public static final SparseIntArray viewsWithIds = new SparseIntArray();
  static {
    viewsWithIds.put(R.id.recyclerView, 1);
  }

  /**
   * Bit 0x1 means the model changed and 0x2 means everything must be rebound. The value starts at
   * -1, with all bits set, and the constructor's invalidateAll then replaces it with 2.
   */
  public long mDirtyFlags = -1L;


  public PlaceDetailBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // mapBindings fills a two-slot array: slot 0 holds the root SmartRefreshLayout, and slot 1
    // holds the RecyclerView found through R.id.recyclerView in viewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, includedLayouts, viewsWithIds));
  }

  public PlaceDetailBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (RecyclerView) bindings[1]
        , (SmartRefreshLayout) bindings[0]
        );
    // Clears the root's layout tag now that it has been read, and setRootTag then links the root
    // view back to this binding.
    this.refreshLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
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
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 2;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (DataBindingVariables.VIEW_MODEL == variableId) {
      setModel((PagedViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setModel(@Nullable PagedViewModel Model) {
    this.model = Model;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(DataBindingVariables.VIEW_MODEL);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // The snapshot and the reset happen together under the lock. A setModel that arrives while
      // bindings run therefore sets a fresh bit and schedules another pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    PagedViewModel model = this.model;


    // The mask 0x3 covers both bits. For example, after construction (2) and then setModel (2|1 =
    // 3), a single pass binds once and leaves the flags at 0.
    if ((dirtyFlags & 0x3L) != 0) {
      BindingAdaptersKt.bindListViewModel(this.refreshLayout, model);
    }
  }
}
