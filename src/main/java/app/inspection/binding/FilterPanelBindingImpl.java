/*
 * Pushes an IndicatorStatViewModel into the SmartRefreshLayout of a layout whose root is a
 * LinearLayout. Changes are batched: setPanel marks bit 0x1, invalidateAll marks 0x2, and each
 * asks for a rebind. executeBindings consumes both bits at once, so several sets before the next
 * pass give one adapter call with the latest model.
 */
package app.inspection.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.databinding.inspection.InspectionConstants;

import com.cyvodex.module.inspection.R;

public class FilterPanelBindingImpl extends FilterPanelBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // The toolbar, filter view and list have no binding expression, so they are looked up by
        // id into slots 2, 3 and 4.
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.filter_view, 3);
        sViewsWithIds.put(R.id.recyclerView, 4);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    public FilterPanelBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public FilterPanelBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.cyvodex.app.base.view.dialog.FilterView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[1]
            , (android.view.View) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tags that mapBindings used to locate the root and the refresh container, once
        // the references are stored.
        this.mboundView0.setTag(null);
        this.refreshLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ors, which drops a pending 0x1. The next pass still runs,
                // because 0x2 alone passes the 0x3 test in executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending. With no included layouts, there are no child bindings
            // to consult.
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
            setPanel((app.indicator.problem.IndicatorStatViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPanel(@Nullable app.indicator.problem.IndicatorStatViewModel Panel) {
        this.mPanel = Panel;
        synchronized(this) {
            // Or-ing keeps a pending 0x2, so both reasons survive until the next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(InspectionConstants.VALUE_LIMIT);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the local field count is 0), so this never asks for
        // a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        app.indicator.problem.IndicatorStatViewModel panel = this.mPanel;

        if ((dirtyFlags & 0x3L) != 0) {
                app.binding.BindingAdaptersKt.bindListViewModel(this.refreshLayout, panel);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): panel
        flag 1 (0x2L): null
    flag mapping end*/
}
