/*
 * Concrete binding for the grider layout that locates its views and keeps the dirty-flag
 * bookkeeping of ViewDataBinding but binds no expressions: the view-model setter has an empty
 * body, no field is observed and executeBindings only clears the flags.
 */
package app.place.safety.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.cyvodex.module.main.v1.R;

import com.project.module.main.v1.MainConstants;
import app.main.inspection.InspectionViewModel;

public class MainGriderBindingImpl extends AbstractMainGriderBinding {

    @Nullable
    public static final IncludedLayouts sIncludes;
    /**
     * Maps the four views with ids to slots 1 to 4; slot 0 is the root SwipeRefreshLayout.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_main_cover, 1);
        sViewsWithIds.put(R.id.rv_items, 2);
        sViewsWithIds.put(R.id.rv_main_inspect_task, 3);
        sViewsWithIds.put(R.id.fl_content, 4);
    }

    /**
     * Starts with every bit set; invalidateAll narrows it to 0x2 and executeBindings resets it to
     * zero.
     */
    public long mDirtyFlags = -1L;

    public MainGriderBindingImpl(@Nullable DataBindingComponent bindingComponent,
                                 @NonNull View root) {
        // Five slots cover indices 0 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    public MainGriderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields are declared, which matches onFieldChange returning false for every
        // change.
        super(bindingComponent, root, 0,
                (FrameLayout) bindings[4],
                (ImageView) bindings[1],
                (RecyclerView) bindings[2],
                (RecyclerView) bindings[3],
                (SwipeRefreshLayout) bindings[0]);
        // Clears the plain tag of the root view; setRootTag then attaches this binding to the
        // root.
        this.swipeRefreshLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // MainConstants.VIEW_MODEL is forwarded to setViewModel, whose body is empty, so no view
        // changes; other ids return false.
        if (MainConstants.VIEW_MODEL == variableId) {
            setViewModel((InspectionViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable InspectionViewModel viewModel) {
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Takes and clears the flags under the lock so hasPendingBindings turns false; no view is
        // written.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
    }

}
