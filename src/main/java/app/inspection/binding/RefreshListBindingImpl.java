/*
 * Binds a refresh layout, which is also the layout's root, to a PagedViewModel. setRefreshModel or
 * setVariable stores the model and sets bit 0x1, invalidateAll sets bit 0x2, and executeBindings
 * passes the current model to bindListViewModel whenever either bit is set.
 */
package app.inspection.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.inspection.InspectionConstants;
import app.imagepicker.PagedViewModel;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class RefreshListBindingImpl extends AbstractRefreshListBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // The refresh layout is the tagged root at slot 0, and the RecyclerView found by id fills slot
    // 1, which gives the array size of 2.
    sViewsWithIds.put(com.cyvodex.module.inspection.R.id.recyclerView, 1);
  }

  public long mDirtyFlags = -1L;

  public RefreshListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  public RefreshListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (RecyclerView) bindings[1],(SmartRefreshLayout) bindings[0]);
    this.refreshLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  /**
   * Declared only here and not in the abstract class, so callers holding the abstract type must go
   * through setVariable with InspectionConstants.VALUE_LIMIT.
   */
  public void setRefreshModel(@Nullable PagedViewModel refreshModel) {
    this.mRefreshModel = refreshModel;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(InspectionConstants.VALUE_LIMIT);
    super.requestRebind();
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
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (InspectionConstants.VALUE_LIMIT == variableId) {
      setRefreshModel((PagedViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override

  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Reading and clearing under the lock keeps bits set by a concurrent setter for the next
      // pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    PagedViewModel refreshModel = mRefreshModel;

    // Right after construction the flags are 0x2, so the first pass binds even when no model has
    // been set, passing null.
    if ((dirtyFlags & 0x3L) != 0) {

      app.binding.BindingAdaptersKt.bindListViewModel(this.refreshLayout, refreshModel);
    }
  }
}
