/*
 * Binds a PagedViewModel to the refresh container of a layout with a root LinearLayout, a list,
 * and a ConstraintLayout holding an ImageView, an EditText and a TextView. setItem stores the
 * model in item, sets bit 0x1 and requests a rebind. executeBindings later reads and clears the
 * flags under the lock and calls bindListViewModel on the refresh container only.
 */
package app.inspection.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.databinding.inspection.InspectionConstants;

import com.cyvodex.module.inspection.R;

public class SearchBindingImpl extends InspectionBaseBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Five views are looked up by id into slots 2 to 6. With the root at 0 and the refresh
        // container at 1, the array holds 7.
        sViewsWithIds.put(R.id.cl_search, 2);
        sViewsWithIds.put(R.id.iv_back, 3);
        sViewsWithIds.put(R.id.et_search, 4);
        sViewsWithIds.put(R.id.tv_search, 5);
        sViewsWithIds.put(R.id.recyclerView, 6);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    public SearchBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public SearchBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass constructor receives the views in its own order, not slot order:
        // ConstraintLayout 2, EditText 4, ImageView 3, list 6, refresh container 1, TextView 5.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.EditText) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[1]
            , (android.widget.TextView) bindings[5]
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
                // Overwrites the initial all-ones value, so only the invalidate bit stays pending.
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
            setItem((app.imagepicker.PagedViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable app.imagepicker.PagedViewModel Item) {
        // Writes the inherited field item, which executeBindings reads back into a local of the
        // same name.
        this.item = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(InspectionConstants.VALUE_LIMIT);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so this always declines.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        app.imagepicker.PagedViewModel item = this.item;

        if ((dirtyFlags & 0x3L) != 0) {
                // Either bit 0x1 or bit 0x2 triggers the call. While item is still null, the
                // adapter receives null.
                app.binding.BindingAdaptersKt.bindListViewModel(this.refreshLayout, item);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
