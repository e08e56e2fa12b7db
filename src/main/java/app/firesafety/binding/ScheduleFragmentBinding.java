/*
 * Binds the schedule list screen's toolbar, refresh layout and recycler view to a batch view model
 * and a schedule adapter. It observes a single LiveData, the view model's refresh state, in slot
 * 0. Setters and that observer only raise bits in mDirtyFlags and request a rebind;
 * executeBindings clears the bits under the lock and updates the views whose mask matches.
 * invalidateAll at the end of construction raises 0x8, which every section tests.
 */
package app.firesafety.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.binding.BindingAdaptersKt;
import app.firesafety.BR;

import com.cyvodex.module.firesafety.R;

/**
 * The parent class supplies the condition view, the close icon and the mScheduleViewModel and
 * mScheduleAdapter fields used here.
 */
public class ScheduleFragmentBinding extends ScheduleListBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // The close icon and condition view are looked up by id into slots 4 and 5, after the
        // tagged views in slots 0 to 3.
        sViewsWithIds.put(R.id.iv_close, 4);
        sViewsWithIds.put(R.id.conditionView, 5);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    @NonNull
    public final com.cyvodex.app.base.view.NiceToolBar toolbar;
    @NonNull
    public final com.scwang.smartrefresh.layout.SmartRefreshLayout refreshLayout;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    public ScheduleFragmentBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: four tagged views plus the two id-mapped ones.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public ScheduleFragmentBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Requests only one observer slot, matching the single updateLiveDataRegistration call in
        // executeBindings.
        super(bindingComponent, root, 1
            , (com.cyvodex.app.base.view.ConditionView) bindings[5]
            , (android.widget.ImageView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.toolbar = (com.cyvodex.app.base.view.NiceToolBar) bindings[1];
        this.toolbar.setTag(null);
        this.refreshLayout = (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[2];
        this.refreshLayout.setTag(null);
        this.recyclerView = (androidx.recyclerview.widget.RecyclerView) bindings[3];
        this.recyclerView.setTag(null);
        setRootTag(root);
        // Last step; replaces the all-ones start value of mDirtyFlags with 0x8, so the first pass
        // runs every section.
        invalidateAll();
    }

    /**
     * 0x8 is in masks 0xb, 0xa and 0xc (for example 0xb & 0x8 = 0x8), so this one bit refreshes
     * everything.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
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
        // Ids other than BR.viewModel and BR.adapter return false; a value of a mismatched type
        // throws ClassCastException.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setScheduleViewModel((app.schedule.nav.CyteRexBatchViewModel) variable);
        }
        else if (BR.adapter == variableId) {
            setScheduleAdapter((com.cyvodex.module.firesafety.list.schedule.ScheduleAdapter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setScheduleViewModel(@Nullable app.schedule.nav.CyteRexBatchViewModel ScheduleViewModel) {
        this.mScheduleViewModel = ScheduleViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    @Override
    public void setScheduleAdapter(@Nullable com.cyvodex.module.firesafety.list.schedule.ScheduleAdapter ScheduleAdapter) {
        this.mScheduleAdapter = ScheduleAdapter;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.adapter);
        super.requestRebind();
    }

    /**
     * Slot 0, the only slot, is the refresh-state LiveData and is handled by onCountChanged; any
     * other slot returns false.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onCountChanged((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    /**
     * Raises bit 0x1 only for a whole-value change (BR._all); other field ids return false.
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

    @Override
    public void executeBindings() {
        // Copying and clearing under the lock keeps a change that arrives mid-pass as a new bit
        // for the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer scheduleViewModelRefreshStatusGetValue = null;
        app.schedule.nav.CyteRexBatchViewModel ScheduleViewModel = mScheduleViewModel;
        com.cyvodex.module.firesafety.list.schedule.ScheduleAdapter ScheduleAdapter = mScheduleAdapter;
        androidx.lifecycle.LiveData<java.lang.Integer> scheduleViewModelRefreshStatus = null;

        // 0xb = 0x8 | 0x2 | 0x1. A null view model leaves the LiveData null, which drops the slot
        // 0 observer and sends null to bindRefreshStatus.
        if ((dirtyFlags & 0xbL) != 0) {
            if (ScheduleViewModel != null) {
                // read ScheduleViewModel.refreshStatus
                scheduleViewModelRefreshStatus = ScheduleViewModel.getRefreshState();
            }
            updateLiveDataRegistration(0, scheduleViewModelRefreshStatus);

            if (scheduleViewModelRefreshStatus != null) {
                // read ScheduleViewModel.refreshStatus.value
                scheduleViewModelRefreshStatusGetValue = scheduleViewModelRefreshStatus.getValue();
            }
        }
        // Only the full-refresh bit applies the back-press hook and the decoration.
        if ((dirtyFlags & 0x8L) != 0) {

            BindingAdaptersKt.bindBackPress(this.toolbar, true);
            BindingAdaptersKt.bindDecoration(this.recyclerView, null, 0.5f, null, null, null, null);
        }
        // 0xa has no LiveData bit: the view model object goes to the refresh layout only when it
        // is replaced or on a full refresh, and before its refresh state is applied below.
        if ((dirtyFlags & 0xaL) != 0) {

            BindingAdaptersKt.bindListViewModel(this.refreshLayout, ScheduleViewModel);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            BindingAdaptersKt.bindRefreshStatus(this.refreshLayout, scheduleViewModelRefreshStatusGetValue);
        }
        // 0xc = 0x8 | 0x4; a null adapter is passed through unchanged.
        if ((dirtyFlags & 0xcL) != 0) {

            BindingAdaptersKt.bindRecyclerAdapter(this.recyclerView, ScheduleAdapter, null);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): scheduleViewModel.refreshStatus
        flag 1 (0x2L): scheduleViewModel
        flag 2 (0x4L): scheduleAdapter
        flag 3 (0x8L): null
    flag mapping end*/
}
