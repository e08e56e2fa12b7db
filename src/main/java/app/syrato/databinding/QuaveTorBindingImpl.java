/*
 * Binds a searchable, refreshable list screen. The view model's keyword LiveData goes into a text
 * view. Its refresh-state LiveData goes, together with the model itself, into a
 * SmartRefreshLayout. The adapter is attached to a RecyclerView, and a toolbar gets back-press
 * handling. The constructor ends with invalidateAll, so the first pass binds everything once;
 * after that, setters and the two observed LiveData only set bits and request a rebind.
 */
package app.syrato.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.cyvodex.app.base.view.ConditionView;
import app.syrato.BR;
import app.indicator.stat.IndicatorStatViewModel;
import app.binding.BindingAdaptersKt;
import com.cyvodex.module.syrato.R;
import com.cyvodex.module.syrato.list.stat.QuaveTorAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds the risk statistics layout to an IndicatorStatViewModel and a QuaveTorAdapter. Each change
 * sets a bit in mDirtyFlags, and executeBindings updates only the views whose bits are set.
 */
public class QuaveTorBindingImpl extends QuaveTorBindingBase {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // The close image and the condition view carry no binding expressions, so they are found
        // by ID in slots 5 and 6 of the 7-slot array.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_close, 5);
        sViewsWithIds.put(R.id.conditionView, 6);
    }

    // views
    @NonNull
    public final LinearLayout mboundView0;
    @NonNull
    public final SmartRefreshLayout mboundView3;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView mboundView4;

    // view fields
    @NonNull
    public final android.widget.TextView mboundView2;

    // binding methods

    @Override
    public void setViewModel(@Nullable IndicatorStatViewModel vm) {
        this.mViewModel = vm;
        synchronized (this) {
            // Bit 0x4 is included in masks 0x15, 0x16 and 0x14. A new model therefore re-reads and
            // re-observes both LiveData values and is handed to the refresh layout again.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setAdapter(@Nullable QuaveTorAdapter adapter) {
        this.mAdapter = adapter;
        synchronized (this) {
            // Bit 0x8 appears only in mask 0x18, so a change to the adapter alone reattaches the
            // adapter and reads no LiveData.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.adapter);
        super.requestRebind();
    }

    // constructor

    public QuaveTorBindingImpl(@Nullable DataBindingComponent component, @NonNull View root) {
        this(component, root, mapBindings(component, root, 7, sIncludes, sViewsWithIds));
    }

    public QuaveTorBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
        // 2 is the number of LiveData slots: 0 for the keyword and 1 for the refresh state. The
        // three views are passed by slot to the base constructor.
        super(component, root, 2
                , (ConditionView) bindings[6]
                , (android.widget.ImageView) bindings[5]
                , (com.cyvodex.app.base.view.NiceToolBar) bindings[1]
        );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (SmartRefreshLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (androidx.recyclerview.widget.RecyclerView) bindings[4];
        this.mboundView4.setTag(null);
        // Clears the binding tags of the views in slots 0 to 4. The ID-only views in slots 5 and 6
        // keep theirs.
        this.toolBar.setTag(null);
        setRootTag(root);
        // start Invalidating
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldID, Object _obsObj, int fieldID) {
        // The cases must match the slot numbers used with updateLiveDataRegistration in
        // executeBindings; any other slot returns false and triggers no rebind.
        switch (localFieldID) {
            case 0: {
                return onChangeText((MutableLiveData) _obsObj, fieldID);
            }
            case 1: {
                return onChangeCount((MutableLiveData) _obsObj, fieldID);
            }
        }
        return false;
    }

    public final boolean onChangeText(MutableLiveData<String> data, int fieldId) {
        // Only BR._all, the id a LiveData change arrives with, sets the bit. The lock pairs with
        // the locked take-and-clear in executeBindings so that no bit is lost.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 1 is getRefreshState, an Integer that is passed to bindRefreshStatus; its bit is 0x2.
     */
    public final boolean onChangeCount(MutableLiveData<Integer> data, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Taking and zeroing the flags together means a change that arrives mid-pass starts a
        // fresh pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        IndicatorStatViewModel viewModel = this.mViewModel;
        QuaveTorAdapter adapter = this.mAdapter;
        Integer viewModelCount;
        String viewModelTextGet;

        // 0x17 excludes the adapter bit. For example, when only the refresh state posts, flags are
        // 0x2: the outer test passes, 0x2 & 0x15 is zero so the keyword is skipped, and 0x2 & 0x16
        // is nonzero so the refresh state is read.
        if ((dirtyFlags & 0x17L) != 0) {
            if ((dirtyFlags & 0x15L) != 0) {
                LiveData viewModelText;
                if (viewModel != null) {
                    viewModelText = viewModel.getKeyword();
                } else {
                    viewModelText = null;
                }
                // Moves slot 0's observer to the current model's keyword LiveData, or drops it
                // when there is no model.
                updateLiveDataRegistration(0, viewModelText);
                if (viewModelText != null) {
                    viewModelTextGet = (String) viewModelText.getValue();
                } else {
                    viewModelTextGet = null;
                }
            } else {
                viewModelTextGet = null;
            }
            if ((dirtyFlags & 0x16L) != 0) {
                LiveData viewModelRefreshStatus;
                if (viewModel != null) {
                    viewModelRefreshStatus = viewModel.getRefreshState();
                } else {
                    viewModelRefreshStatus = null;
                }
                updateLiveDataRegistration(1, viewModelRefreshStatus);
                if (viewModelRefreshStatus != null) {
                    viewModelCount = (Integer) viewModelRefreshStatus.getValue();
                } else {
                    viewModelCount = null;
                }
            } else {
                viewModelCount = null;
            }
        } else {
            viewModelTextGet = null;
            viewModelCount = null;
        }

        // mboundView2 shows the keyword; a null model or an unset value gives it null text.
        if ((dirtyFlags & 0x15L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView2, viewModelTextGet);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            // Runs on a new model (0x4) or a full invalidate (0x10), including when the model is
            // null.
            BindingAdaptersKt.bindListViewModel(this.mboundView3, viewModel);
        }
        if ((dirtyFlags & 0x16L) != 0) {
            BindingAdaptersKt.bindRefreshStatus(this.mboundView3, viewModelCount);
        }
        // These constant settings run only on a full invalidate, so they are applied once after
        // construction.
        if ((dirtyFlags & 0x10L) != 0) {
            BindingAdaptersKt.bindDecoration(this.mboundView4, null, 0.5f, null, null, null, null);
            BindingAdaptersKt.bindBackPress(this.toolBar, true);
        }
        // 0x18 is the adapter bit plus the invalidate bit; the trailing null argument is passed
        // unchanged to bindRecyclerAdapter.
        if ((dirtyFlags & 0x18L) != 0) {
            BindingAdaptersKt.bindRecyclerAdapter(this.mboundView4, adapter, null);
        }
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;

    /* flag mapping
        flag 0 (0x1L): viewModel.keyword
        flag 1 (0x2L): viewModel.refreshStatus
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): adapter
        flag 4 (0x10L): invalidate all
    flag mapping end*/

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Assigning 0x10 instead of ORing drops no work, because every mask in
                // executeBindings includes 0x10.
                mDirtyFlags = 0x10L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Routes generic assignment by BR id to the typed setters. Unknown ids return false; a
        // value of the wrong type throws ClassCastException at the cast.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((IndicatorStatViewModel) variable);
        }
        else if (BR.adapter == variableId) {
            setAdapter((QuaveTorAdapter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

}
