/*
 * Binds a PagedViewModel to a SmartRefreshLayout that is also the root view. setViewModel, also
 * reached through setVariable, only sets a dirty bit and asks for a rebind. executeBindings later
 * takes the bits and calls bindListViewModel when the view model or the initial bind is pending.
 * No LiveData is observed, so no other path starts a rebind.
 */
package app.firesafety.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.cyvodex.module.firesafety.R;

import app.binding.BindingAdaptersKt;
import app.imagepicker.PagedViewModel;
import app.firesafety.BR;

public class ListBindingImpl extends ListBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The recycler view is found by its id and placed in slot 1 of the two-entry array that
        // mapBindings fills; slot 0 holds the root, which is cast to SmartRefreshLayout below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recyclerView, 1);
    }

    public ListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    public ListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 reserves no LiveData slots, which is why onFieldChange can
        // always return false.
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
                // This assigns instead of ORing, so the all-ones start value is dropped and only
                // the initial-bind bit is left pending.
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
        // Any other variable id returns false and changes nothing; a value of the wrong class
        // fails the cast.
        if (BR.pagedViewModel == variableId) {
            setViewModel((PagedViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable PagedViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.pagedViewModel);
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
            // Because the bits are cleared inside the lock, a setViewModel that runs during this
            // pass sets a new bit for the next pass instead of being lost.
            mDirtyFlags = 0;
        }
        PagedViewModel viewModel = mViewModel;
        if ((dirtyFlags & 0x3L) != 0) {
            BindingAdaptersKt.bindListViewModel(this.refreshLayout, viewModel);
        }
    }
    // dirty bits: 0x1 viewModel, 0x2 initial bind
    public long mDirtyFlags = 0xffffffffffffffffL;
}
