/*
 * Drives the refresh container of a filter layout from a CyteRexBatchViewModel. The layout is
 * mapped once, at construction. After that, each setFilter or invalidateAll call only sets a bit
 * in mDirtyFlags and requests a rebind. executeBindings, run later by the binding framework,
 * clears the bits and calls bindListViewModel with whatever model is current, null included.
 */
package app.inspection.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.databinding.inspection.InspectionConstants;

import com.cyvodex.module.inspection.R;

public class FilterToolbarBindingImpl extends FilterToolbarBinding  {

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

    public FilterToolbarBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size of 5 covers the root LinearLayout at 0, the refresh container at 1 and
        // the three views mapped by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public FilterToolbarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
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
            // Returns true whenever any bit is set, including the 0x2 left by the constructor
            // until the first pass runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Matches on InspectionConstants.VALUE_LIMIT only. Null passes the cast, but a different
        // model type under that id throws ClassCastException.
        if (InspectionConstants.VALUE_LIMIT == variableId) {
            setFilter((app.inspection.batch3.CyteRexBatchViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFilter(@Nullable app.inspection.batch3.CyteRexBatchViewModel Filter) {
        // The model is stored before the flag is raised under the lock, so a pass that sees the
        // flag also sees this model.
        this.mFilter = Filter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(InspectionConstants.VALUE_LIMIT);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always returns false, because no observable fields are registered with this binding.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        app.inspection.batch3.CyteRexBatchViewModel filter = this.mFilter;

        if ((dirtyFlags & 0x3L) != 0) {
                // Only refreshLayout is handed over; the toolbar, filter view and list are never
                // touched by this pass.
                app.binding.BindingAdaptersKt.bindListViewModel(this.refreshLayout, filter);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): filter
        flag 1 (0x2L): null
    flag mapping end*/
}
