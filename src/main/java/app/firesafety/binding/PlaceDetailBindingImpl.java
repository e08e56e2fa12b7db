/*
 * Connects a view model and a place adapter to a refresh layout, a recycler view and a toolbar.
 * Setters and the LiveData callback only OR bits into mDirtyFlags and request a rebind.
 * executeBindings takes a snapshot of the bits and re-reads the refresh state when needed. It then
 * calls each BindingAdaptersKt function only when one of the bits that function depends on is set.
 */
package app.firesafety.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cyvodex.module.firesafety.R;
import com.cyvodex.module.firesafety.list.place.PlaceAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import app.binding.BindingAdaptersKt;
import app.imagepicker.PagedViewModel;
import app.firesafety.BR;
import app.ui.inspection.place.CyteRexBatchRankViewModel;

/**
 * Observes one LiveData, getRefreshState() of the view model in slot 0. Redraws are limited to the parts
 * whose dirty bits are set; see the bit list at the end.
 */
public class PlaceDetailBindingImpl extends PlaceDetailBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These views are found by id, not by binding tag: the close button goes to slot 4 and the
        // condition view to slot 5 of the six-entry array.
        sViewsWithIds.put(R.id.iv_close, 4);
        sViewsWithIds.put(R.id.conditionView, 5);
    }
    @NonNull
    public final LinearLayout mboundView0;
    @NonNull
    public final SmartRefreshLayout mboundView1;
    @NonNull
    public final RecyclerView mboundView3;

    public PlaceDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public PlaceDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves slot 0 for the refresh-state LiveData. The toolbar
        // comes from slot 1, and mboundView1, the SmartRefreshLayout, comes from slot 2.
        super(bindingComponent, root, 1
            , (com.cyvodex.app.base.view.ConditionView) bindings[5]
            , (android.widget.ImageView) bindings[4]
            , (com.cyvodex.app.base.view.NiceToolBar) bindings[1]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (SmartRefreshLayout) bindings[2];
        this.mboundView1.setTag(null);
        this.mboundView3 = (RecyclerView) bindings[3];
        this.mboundView3.setTag(null);
        this.toolBar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x8 is set, but every mask tested in executeBindings includes 0x8, so the
                // first pass runs every branch.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The ids come from BR. An unknown id returns false, and a value of the wrong class fails
        // the cast.
        if (BR.viewModel == variableId) {
            setViewModel((CyteRexBatchRankViewModel) variable);
        }
        else if (BR.adapter == variableId) {
            setAdapter((PlaceAdapter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable CyteRexBatchRankViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x2 is in the 0xb and 0xa masks, so a new view model has its refresh state re-read
            // and is bound to the refresh layout again, while the decoration, back press and
            // adapter are left alone.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    @Override
    public void setAdapter(@Nullable PlaceAdapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            // 0x4 appears only in the 0xc mask, so swapping the adapter reaches
            // bindRecyclerAdapter and nothing else.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.adapter);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onDataChanged((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    public final boolean onDataChanged(androidx.lifecycle.MutableLiveData<java.lang.Integer> Data, int fieldId) {
        // LiveData changes arrive with BR._all. Returning true tells the base class that the
        // binding is dirty, so a rebind is requested; any other id sets no bit.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Later changes are tested against this snapshot, so a callback that fires during the
            // pass leaves its bit for the next pass.
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelData = null;
        // Assigned to PagedViewModel, so CyteRexBatchRankViewModel must be one; only
        // getRefreshState() is read.
        PagedViewModel viewModel = mViewModel;
        Integer viewModelDataValue = null;
        PlaceAdapter adapter = mAdapter;

        // Example: a new refresh-state value sets only 0x1. Since 0x1 & 0xb is nonzero, the value
        // is read again and bindRefreshStatus runs, while the 0xa, 0x8 and 0xc branches are
        // skipped.
        if ((dirtyFlags & 0xbL) != 0) {
                if (viewModel != null) {
                    viewModelData = viewModel.getRefreshState();
                }
                // This runs even when viewModel is null, so the observer on an earlier view
                // model's LiveData is dropped instead of being kept.
                updateLiveDataRegistration(0, viewModelData);

                if (viewModelData != null) {
                    // The value can be null before anything has been set on the LiveData, and that
                    // null is passed on to bindRefreshStatus.
                    viewModelDataValue = viewModelData.getValue();
                }
        }
        if ((dirtyFlags & 0xaL) != 0) {
            BindingAdaptersKt.bindListViewModel(this.mboundView1, viewModel);
        }
        if ((dirtyFlags & 0xbL) != 0) {
            BindingAdaptersKt.bindRefreshStatus(this.mboundView1, viewModelDataValue);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            BindingAdaptersKt.bindDecoration(this.mboundView3, null, 0.5f, null, null, null, null);
            BindingAdaptersKt.bindBackPress(this.toolBar, true);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // adapter is null if setAdapter has not been called before this pass runs, and that
            // null is passed through.
            BindingAdaptersKt.bindRecyclerAdapter(this.mboundView3, adapter, null);
        }
    }
    // dirty bits: 0x1 viewModel data, 0x2 viewModel, 0x4 adapter, 0x8 initial bind
    public long mDirtyFlags = 0xffffffffffffffffL;
}
