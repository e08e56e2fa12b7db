/*
 * Connects a KpiRankViewModel to the refresh container of a layout with a toolbar, a filter view
 * and a list. setSheet stores the model and sets bit 0x1; invalidateAll sets bit 0x2.
 * executeBindings runs later, reads and zeroes the flags under the object's lock, and hands the
 * model to bindListViewModel when either bit was set.
 */
package app.inspection.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.databinding.inspection.InspectionConstants;

import com.cyvodex.module.inspection.R;

public class FilterSheetBindingImpl extends FilterSheetBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.filter_view, 3);
        sViewsWithIds.put(R.id.recyclerView, 4);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    public FilterSheetBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and fills an array of 5 views, indexed 0 to 4,
        // which the array constructor then casts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public FilterSheetBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.cyvodex.app.base.view.dialog.FilterView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[1]
            , (android.view.View) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.refreshLayout.setTag(null);
        setRootTag(root);
        // Called last, so the initial pass sees every view reference already stored and
        // mDirtyFlags reset to 0x2.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
        if (InspectionConstants.VALUE_LIMIT == variableId) {
            setSheet((app.kpi.rank.KpiRankViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSheet(@Nullable app.kpi.rank.KpiRankViewModel Sheet) {
        this.mSheet = Sheet;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding that the variable changed. requestRebind then
        // schedules executeBindings instead of running it at once, so several sets coalesce into
        // one pass.
        notifyPropertyChanged(InspectionConstants.VALUE_LIMIT);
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
            dirtyFlags = mDirtyFlags;
            // Clearing here, before binding, means a flag raised during the adapter call is kept
            // for the next pass.
            mDirtyFlags = 0;
        }
        app.kpi.rank.KpiRankViewModel sheet = this.mSheet;

        // The test passes with flags 0x1, 0x2 or 0x3; only 0 skips the adapter.
        if ((dirtyFlags & 0x3L) != 0) {
                app.binding.BindingAdaptersKt.bindListViewModel(this.refreshLayout, sheet);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): sheet
        flag 1 (0x2L): null
    flag mapping end*/
}
