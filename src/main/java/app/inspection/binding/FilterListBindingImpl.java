/*
 * Wires the filter list layout to a CyteRexBatchViewModel. The constructors locate the views by
 * tag and id, and setFilterModel or setVariable stores the model and sets a dirty bit.
 * executeBindings later hands the model to bindListViewModel on the refresh layout. Bit 0x1 marks
 * a new model and bit 0x2 a full invalidation, and either one causes the same single binding call.
 */
package app.inspection.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.inspection.InspectionConstants;
import j.i.b.f.h.batch.CyteRexBatchViewModel;
import com.cyvodex.app.base.view.dialog.FilterView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FilterListBindingImpl extends AbstractFilterListBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Slots in the bindings array: 0 and 1 are the tagged root LinearLayout and refresh layout,
    // and the ids here fill 2 to 4, which is why mapBindings is given a size of 5.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(com.cyvodex.module.inspection.R.id.toolbar, 2);
    sViewsWithIds.put(com.cyvodex.module.inspection.R.id.filter_view, 3);
    sViewsWithIds.put(com.cyvodex.module.inspection.R.id.recyclerView, 4);
  }

  public long mDirtyFlags = -1L;

  @NonNull
  public final LinearLayout rootLayout;

  public FilterListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  public FilterListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (FilterView) bindings[3], (RecyclerView) bindings[4],(SmartRefreshLayout) bindings[1], (View) bindings[2]);
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.refreshLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void setFilterModel(@Nullable CyteRexBatchViewModel filterModel) {
    this.mFilterModel = filterModel;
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
    // Only InspectionConstants.VALUE_LIMIT is accepted; any other id returns false so the caller
    // knows the variable does not belong to this layout.
    if (InspectionConstants.VALUE_LIMIT == variableId) {
      setFilterModel((CyteRexBatchViewModel) variable);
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
    // Copying and clearing the flags under the lock means a setter running during this pass sets
    // bits for the next pass instead of having them wiped.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    CyteRexBatchViewModel filterModel = mFilterModel;

    // For example, a new model gives flags 0x1, and 0x1 & 0x3 is nonzero, so the adapter runs,
    // passing null if no model is set; with flags 0 nothing is rebound.
    if ((dirtyFlags & 0x3L) != 0) {

      app.binding.BindingAdaptersKt.bindListViewModel(this.refreshLayout, filterModel);
    }
  }
}
