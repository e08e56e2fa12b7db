/*
 * Binds a PagedViewModel to a pull-to-refresh list. When the model is set or the binding is fully
 * invalidated, executeBindings passes the SmartRefreshLayout and the current model to
 * BindingAdaptersKt.bindListViewModel. No LiveData is observed, so nothing inside the model
 * triggers a rebind. Bit 0 of mDirtyFlags marks a new model and bit 1 a full refresh.
 */
package app.firesafety.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.BindingAdaptersKt;
import app.firesafety.BR;
import app.imagepicker.PagedViewModel;

import com.cyvodex.module.firesafety.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class RefreshListBindingImpl extends RefreshListBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The RecyclerView is found by id into slot 1; the root SmartRefreshLayout is slot 0 of
        // the two-slot array.
        sViewsWithIds.put(R.id.recyclerView, 1);
    }

    public RefreshListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    public RefreshListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields: this binding registers no LiveData, which is why onFieldChange
        // always returns false.
        super(bindingComponent, root, 0
            , (RecyclerView) bindings[1]
            , (SmartRefreshLayout) bindings[0]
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
        // The layout declares this variable as BR.vm; any other id is refused with false.
        if (BR.vm == variableId) {
            setViewModel((PagedViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable PagedViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.vm);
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
        // localize variables for thread safety
        PagedViewModel viewModel = mViewModel;

        // Mask 0x3 matches either bit, so the adapter also receives null when the model is
        // cleared; after setViewModel(null) the flags include 0x1 and bindListViewModel is called
        // with null.
        if ((dirtyFlags & 0x3L) != 0) {
            BindingAdaptersKt.bindListViewModel(this.refreshLayout, viewModel);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
