/*
 * Binds a schedule list made of a refresh layout and a recycler view to a batch view model and a
 * schedule adapter, with no toolbar or back-press handling. Both views are found through binding
 * tags, since no id map is given. Setters and two LiveData observers (slot 0 refresh state, slot 1
 * scroll-Y) only raise bits in mDirtyFlags. executeBindings clears those bits under the lock and
 * re-runs the matching adapter calls, and bit 0x10 from invalidateAll makes every section run.
 */
package app.firesafety.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.binding.BindingAdaptersKt;
import app.firesafety.BR;

public class ScheduleListBaseBindingImpl extends ScheduleListBaseBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null means no views are found by id; mapBindings fills both slots from binding tags alone.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final com.scwang.smartrefresh.layout.SmartRefreshLayout refreshLayout;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    public ScheduleListBaseBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: the refresh layout at 0 and the recycler view at 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    public ScheduleListBaseBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observer slots, matching the two updateLiveDataRegistration calls in
        // executeBindings.
        super(bindingComponent, root, 2
            );
        this.refreshLayout = (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[0];
        this.refreshLayout.setTag(null);
        this.recyclerView = (androidx.recyclerview.widget.RecyclerView) bindings[1];
        this.recyclerView.setTag(null);
        setRootTag(root);
        // Called last; replaces the all-ones start value of mDirtyFlags with 0x10, so the first
        // pass runs every section.
        invalidateAll();
    }

    /**
     * 0x10 is in every mask that executeBindings tests, for example 0x15 & 0x10 = 0x10.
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
        // Unknown ids return false and store nothing; a value of the wrong type throws
        // ClassCastException.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((app.schedule.nav.CyteRexBatchViewModel) variable);
        }
        else if (BR.adapter == variableId) {
            setAdapter((com.cyvodex.module.firesafety.list.schedule.ScheduleAdapter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Not an override, because the base class declares only the fields. Bit 0x4 is in masks 0x15,
     * 0x16 and 0x14, so both LiveData values are re-read and re-registered and the refresh layout
     * gets the new view model.
     */
    public void setViewModel(@Nullable app.schedule.nav.CyteRexBatchViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    /**
     * Bit 0x8 appears only in 0x18, so only the recycler adapter is re-bound.
     */
    public void setAdapter(@Nullable com.cyvodex.module.firesafety.list.schedule.ScheduleAdapter Adapter) {
        this.adapter = Adapter;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.adapter);
        super.requestRebind();
    }

    /**
     * Slot 0, handled by onCountChanged, is the refresh state, and slot 1, handled by
     * onListStateChanged, is scroll-Y, matching the registration order in executeBindings.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onCountChanged((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onListStateChanged((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    /**
     * Raises bit 0x1, re-running the refresh-state read, for whole-value changes (BR._all) only.
     */
    public final boolean onCountChanged(androidx.lifecycle.MutableLiveData<java.lang.Integer> LiveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Raises bit 0x2, re-running the scroll-Y read and bindRvScrollY, for whole-value changes
     * only.
     */
    public final boolean onListStateChanged(androidx.lifecycle.MutableLiveData<java.lang.Integer> LiveData, int fieldId) {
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
        // Copying and clearing under the lock lets changes that arrive during this pass raise new
        // bits for the next one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer viewModelRefreshStatusGetValue = null;
        java.lang.Integer viewModelScrollYGetValue = null;
        app.schedule.nav.CyteRexBatchViewModel ViewModel = viewModel;
        com.cyvodex.module.firesafety.list.schedule.ScheduleAdapter Adapter = adapter;
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelRefreshStatus = null;
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelScrollY = null;

        // 0x15 = 0x10 | 0x4 | 0x1. A null view model leaves the LiveData null, drops the slot 0
        // registration and passes null on.
        if ((dirtyFlags & 0x15L) != 0) {
            if (ViewModel != null) {
                // read ViewModel.refreshStatus
                viewModelRefreshStatus = ViewModel.getRefreshState();
            }
            updateLiveDataRegistration(0, viewModelRefreshStatus);

            if (viewModelRefreshStatus != null) {
                // read ViewModel.refreshStatus.value
                viewModelRefreshStatusGetValue = viewModelRefreshStatus.getValue();
            }
        }
        // 0x16 = 0x10 | 0x4 | 0x2, covering scroll-Y changes, a replaced view model and a full
        // refresh.
        if ((dirtyFlags & 0x16L) != 0) {
            if (ViewModel != null) {
                // read ViewModel.scrollY
                viewModelScrollY = ViewModel.getScrollY();
            }
            updateLiveDataRegistration(1, viewModelScrollY);

            if (viewModelScrollY != null) {
                // read ViewModel.scrollY.value
                viewModelScrollYGetValue = viewModelScrollY.getValue();
            }
        }
        // Runs before bindRefreshStatus, so the refresh layout holds the current view model when
        // its state is applied.
        if ((dirtyFlags & 0x14L) != 0) {

            BindingAdaptersKt.bindListViewModel(this.refreshLayout, ViewModel);
        }
        if ((dirtyFlags & 0x15L) != 0) {

            BindingAdaptersKt.bindRefreshStatus(this.refreshLayout, viewModelRefreshStatusGetValue);
        }
        if ((dirtyFlags & 0x16L) != 0) {

            BindingAdaptersKt.bindRvScrollY(this.recyclerView, viewModelScrollYGetValue);
        }
        // Only the full-refresh bit applies the decoration; this layout has no toolbar, so there
        // is no back-press call.
        if ((dirtyFlags & 0x10L) != 0) {

            BindingAdaptersKt.bindDecoration(this.recyclerView, null, 0.5f, null, null, null, null);
        }
        // 0x18 = 0x10 | 0x8; a null adapter is passed through as is.
        if ((dirtyFlags & 0x18L) != 0) {

            BindingAdaptersKt.bindRecyclerAdapter(this.recyclerView, Adapter, null);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.refreshStatus
        flag 1 (0x2L): viewModel.scrollY
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): adapter
        flag 4 (0x10L): null
    flag mapping end*/
}
