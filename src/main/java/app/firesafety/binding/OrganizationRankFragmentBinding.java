/*
 * Binds the organization-rank screen's refresh layout and recycler view to an inspection-rank view
 * model and an adapter. Setting either variable, or a change in one of the two observed LiveData
 * values, only raises a bit in mDirtyFlags and requests a rebind. executeBindings then reads and
 * clears the bits under the lock and re-runs only the adapter calls whose mask matches. Slot 0
 * observes scroll-Y and slot 1 the refresh state, and bit 0x10, raised by invalidateAll at the end
 * of construction, makes every section run.
 */
package app.firesafety.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.binding.BindingAdaptersKt;
import app.firesafety.BR;

import com.cyvodex.module.firesafety.R;

public class OrganizationRankFragmentBinding extends OrganizationRankBaseBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // The close icon (slot 4) and the condition view (slot 5) are found by id; slots 0 to 3
        // come from tagged views.
        sViewsWithIds.put(R.id.iv_close, 4);
        sViewsWithIds.put(R.id.conditionView, 5);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    @NonNull
    public final com.scwang.smartrefresh.layout.SmartRefreshLayout refreshLayout;

    /**
     * Six slots in all: the four tagged views plus the two id-mapped ones.
     */
    public OrganizationRankFragmentBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    /**
     * The base class receives the views in slots 5, 4, 3 and 1, along with two observer slots; the
     * root layout and refresh layout are kept in this class.
     */
    public OrganizationRankFragmentBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
            , (com.cyvodex.app.base.view.ConditionView) bindings[5]
            , (android.widget.ImageView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (com.cyvodex.app.base.view.NiceToolBar) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.refreshLayout = (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[2];
        this.refreshLayout.setTag(null);
        // recyclerView and toolbar are base-class fields, assigned by the super call, so their
        // tags can be cleared here. The id-mapped close icon and condition view are skipped.
        this.recyclerView.setTag(null);
        this.toolbar.setTag(null);
        setRootTag(root);
        // Called last so all fields are set; it replaces the all-ones start value of mDirtyFlags
        // with 0x10 alone.
        invalidateAll();
    }

    /**
     * Every mask in executeBindings contains 0x10 (for example 0x15 & 0x10 = 0x10), so this single
     * bit refreshes all views.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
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

    /**
     * Returns true if one of the variables has been set. If so, the UI might need to be updated.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Unknown variable ids return false without storing anything; a value of the wrong type
        // throws ClassCastException.
        if (BR.viewModel == variableId) {
            setViewModel((app.ui.inspection.rank.InspectionRankViewModel) variable);
        }
        else if (BR.adapter == variableId) {
            setAdapter((com.cyvodex.module.firesafety.list.organization.OrganizationRankAdapter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable app.ui.inspection.rank.InspectionRankViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    @Override
    public void setAdapter(@Nullable com.cyvodex.module.firesafety.list.organization.OrganizationRankAdapter Adapter) {
        this.adapter = Adapter;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.adapter);
        super.requestRebind();
    }

    /**
     * Slot numbers match the first argument of updateLiveDataRegistration: slot 0, handled by
     * onListStateChanged, is the scroll-Y LiveData, and slot 1, handled by onCountChanged, is the
     * refresh state.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onListStateChanged((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onCountChanged((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-value change (BR._all) raises bit 0x1; any other field id returns false.
     */
    public final boolean onListStateChanged(androidx.lifecycle.MutableLiveData<java.lang.Integer> LiveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Raises bit 0x2, which re-runs the refresh-state read and bindRefreshStatus; other field ids
     * return false.
     */
    public final boolean onCountChanged(androidx.lifecycle.MutableLiveData<java.lang.Integer> LiveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Copying and clearing under the lock lets a change that arrives during this pass raise
        // new bits and trigger another pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer viewModelScrollYGetValue = null;
        java.lang.Integer viewModelRefreshStatusGetValue = null;
        app.ui.inspection.rank.InspectionRankViewModel ViewModel = viewModel;
        com.cyvodex.module.firesafety.list.organization.OrganizationRankAdapter Adapter = adapter;
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelScrollY = null;
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelRefreshStatus = null;

        // 0x15 = 0x10 | 0x4 | 0x1. With a null view model the LiveData stays null, the slot 0
        // registration is dropped and bindRvScrollY receives null.
        if ((dirtyFlags & 0x15L) != 0) {
            if (ViewModel != null) {
                // read ViewModel.scrollY
                viewModelScrollY = ViewModel.getScrollY();
            }
            updateLiveDataRegistration(0, viewModelScrollY);

            if (viewModelScrollY != null) {
                // read ViewModel.scrollY.value
                viewModelScrollYGetValue = viewModelScrollY.getValue();
            }
        }
        // 0x16 = 0x10 | 0x4 | 0x2, covering refresh-state changes, a replaced view model and a
        // full refresh.
        if ((dirtyFlags & 0x16L) != 0) {
            if (ViewModel != null) {
                // read ViewModel.refreshStatus
                viewModelRefreshStatus = ViewModel.getRefreshState();
            }
            updateLiveDataRegistration(1, viewModelRefreshStatus);

            if (viewModelRefreshStatus != null) {
                // read ViewModel.refreshStatus.value
                viewModelRefreshStatusGetValue = viewModelRefreshStatus.getValue();
            }
        }
        // The view model object reaches the refresh layout before its refresh state does, because
        // this section runs first in the same pass.
        if ((dirtyFlags & 0x14L) != 0) {

            BindingAdaptersKt.bindListViewModel(this.refreshLayout, ViewModel);
        }
        if ((dirtyFlags & 0x16L) != 0) {

            BindingAdaptersKt.bindRefreshStatus(this.refreshLayout, viewModelRefreshStatusGetValue);
        }
        if ((dirtyFlags & 0x15L) != 0) {

            BindingAdaptersKt.bindRvScrollY(this.recyclerView, viewModelScrollYGetValue);
        }
        // After construction only invalidateAll raises 0x10, so decoration and back-press handling
        // are applied once per full refresh.
        if ((dirtyFlags & 0x10L) != 0) {

            BindingAdaptersKt.bindDecoration(this.recyclerView, null, 0.5f, null, null, null, null);
            BindingAdaptersKt.bindBackPress(this.toolbar, true);
        }
        // 0x18 = 0x10 | 0x8; the adapter may be null and is passed through.
        if ((dirtyFlags & 0x18L) != 0) {

            BindingAdaptersKt.bindRecyclerAdapter(this.recyclerView, Adapter, null);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.scrollY
        flag 1 (0x2L): viewModel.refreshStatus
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): adapter
        flag 4 (0x10L): null
    flag mapping end*/
}
