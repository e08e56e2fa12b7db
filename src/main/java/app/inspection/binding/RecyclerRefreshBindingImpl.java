/*
 * Binds a PagedViewModel to a layout whose root is the SmartRefreshLayout itself, with the list as
 * its only other mapped view. setData and invalidateAll raise bits in mDirtyFlags and request a
 * rebind. executeBindings later swaps the flags for zero under the lock and, if either bit is set,
 * calls bindListViewModel on the refresh container.
 */
package app.inspection.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.databinding.inspection.InspectionConstants;

import com.cyvodex.module.inspection.R;

public class RecyclerRefreshBindingImpl extends InspectionRiskView  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.recyclerView, 1);
    }

    public RecyclerRefreshBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Only two slots are needed, the root refresh container at 0 and the list at 1, so no
        // separate root field is kept.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    public RecyclerRefreshBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[0]
            );
        // The refresh container is also the root, so this clears the tag that mapBindings used to
        // find it.
        this.refreshLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones value from the field initializer, leaving just the
                // invalidate bit for the first pass.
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
            setData((app.imagepicker.PagedViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable app.imagepicker.PagedViewModel data) {
        this.mData = data;
        synchronized(this) {
            // Sets bit 0x1 without clearing 0x2, so both can be pending at once.
            mDirtyFlags |= 0x1L;
        }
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
            mDirtyFlags = 0;
        }
        app.imagepicker.PagedViewModel data = mData;

        // Example: when setData comes before the first pass, the flags are 0x3, and this gives one
        // adapter call, not two.
        if ((dirtyFlags & 0x3L) != 0) {
                app.binding.BindingAdaptersKt.bindListViewModel(this.refreshLayout, data);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
}
