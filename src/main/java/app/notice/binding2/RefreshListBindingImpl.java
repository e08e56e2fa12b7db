/*
 * Concrete binding for the refresh-list layout. It maps the SmartRefreshLayout and the
 * RecyclerView, and on a binding pass it hands the current PagedViewModel to
 * BindingAdaptersKt.bindListViewModel on the refresh layout. It uses two dirty bits: 0x1 for a new
 * model and 0x2 for a full rebind. The setter sets its bit under the binding's lock and requests a
 * rebind. executeBindings takes the bits and clears them in one step.
 */
package app.notice.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.binding.BindingAdaptersKt;
import app.imagepicker.PagedViewModel;
import app.notice.BR;
import com.cyvodex.module.notice.R;

public class RefreshListBindingImpl extends RefreshListBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the RecyclerView needs an id lookup. Index 0 of the mapped array is the root, which
        // becomes refreshLayout.
        sViewsWithIds.put(R.id.recyclerView, 1);
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll then narrows it to the
     * full-rebind bit.
     */
    public long mDirtyFlags = -1L;

    public RefreshListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    public RefreshListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields: this binding registers no LiveData or observable of its own. Its
        // setter is the only way to schedule a rebind.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[0]
            );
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.model == variableId) {
            setRefreshModel((PagedViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setRefreshModel(@Nullable PagedViewModel RefreshModel) {
        this.mRefreshModel = RefreshModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    /**
     * No observer slots exist, so there is never a field change to react to.
     */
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
        PagedViewModel refreshModel = mRefreshModel;

        // Either a new model (0x1) or a full rebind (0x2) reapplies the model, even when it is
        // null.
        if ((dirtyFlags & 0x3L) != 0) {
            BindingAdaptersKt.bindListViewModel(this.refreshLayout, refreshModel);
        }
    }
}
