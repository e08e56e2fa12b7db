/*
 * Binds a paged list model and an adapter to a screen with a toolbar, a refresh layout and a
 * RecyclerView. setItem and setAdapter set dirty bits, and two LiveData values from the item, load
 * state and refresh state, are observed in slots 0 and 1. executeBindings turns the collected bits
 * into calls on binding adapters. Setup that never varies, the toolbar back press and the list
 * decoration, runs only on the full rebind from invalidateAll, which the constructor calls.
 */
package app.firesafety.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.firesafety.BR;

import com.cyvodex.app.base.view.NiceToolBar;
import com.cyvodex.module.firesafety.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class RiskAnalyzeBindingImpl extends RiskAnalyzeBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Only the close icon, index 4, and conditionView, index 5, are found by id. Indices 0 to
        // 3 are the views whose tags the constructor clears, which gives a 6-entry array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_close, 4);
        sViewsWithIds.put(R.id.conditionView, 5);
    }
    @NonNull
    public final LinearLayout mboundView0;
    @NonNull
    public final NiceToolBar mboundView1;
    @NonNull
    public final SmartRefreshLayout mboundView2;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView mboundView3;

    public RiskAnalyzeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
                               @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6,
                RiskAnalyzeBindingImpl.sIncludes, sViewsWithIds));
    }
    /**
     * Passes 2 as the local field count because executeBindings registers LiveData in slots 0 and
     * 1 only.
     */
    public RiskAnalyzeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root,
                                Object[] bindings) {
        super(bindingComponent, root, 2, (com.cyvodex.app.base.view.ConditionView) bindings[5],
                (android.widget.ImageView) bindings[4]);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (NiceToolBar) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (androidx.recyclerview.widget.RecyclerView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Sets the flags to 0x10 alone. Every apply mask below includes 0x10, so the next pass
            // refreshes everything and also runs the one-time toolbar and decoration setup.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Accepts BR.item and BR.adapter, and any other id returns false. A value of the wrong
        // type fails its cast.
        if (BR.item == variableId) {
            setItem((app.stat.riskAnalyze.ProblemStatViewModel) variable);
        }
        else if (BR.adapter == variableId) {
            setAdapter((com.cyvodex.module.firesafety.list.analyze.RiskAnalyzeAdapter) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Bit 0x4 re-reads both LiveData slots and hands the new item to the refresh layout; it leaves
     * the adapter alone.
     */
    @Override
    public void setItem(@Nullable app.stat.riskAnalyze.ProblemStatViewModel item) {
        this.item = item;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    /**
     * Bit 0x8 is checked only by the 0x18 mask, so a new adapter just rebinds the RecyclerView's
     * adapter.
     */
    @Override
    public void setAdapter(@Nullable com.cyvodex.module.firesafety.list.analyze.RiskAnalyzeAdapter adapter) {
        this.adapter = adapter;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.adapter);
        super.requestRebind();
    }

    /**
     * Slot 0 is the LiveData from getLoadState() and slot 1 is the one from getRefreshState();
     * unknown slots return false.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItemListCount((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeItemRefreshCount((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeItemListCount(androidx.lifecycle.MutableLiveData<java.lang.Integer> ItemListCount, int fieldId) {
        // Only whole-value notifications (BR._all) mark the slot dirty. Any other id returns false
        // and requests no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeItemRefreshCount(androidx.lifecycle.MutableLiveData<java.lang.Integer> ItemRefreshCount, int fieldId) {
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
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are taken and cleared under the lock, so changes during the pass set new bits
            // for a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer itemRefreshCountGetValue = null;
        // The item is read through the PagedViewModel type, and only getLoadState() and
        // getRefreshState() are used on it.
        app.imagepicker.PagedViewModel item = this.item;
        java.lang.Integer itemListCountGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> itemRefreshCount = null;
        com.cyvodex.module.firesafety.list.analyze.RiskAnalyzeAdapter adapter = this.adapter;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> itemListCount = null;

        if ((dirtyFlags & 0x17L) != 0) {
            // 0x15 = 0x10 | 0x4 | 0x1, so the load-state value is refreshed on a full rebind, a
            // new item, or a change to that LiveData. 0x16 does the same for refresh state with
            // bit 0x2.
            if ((dirtyFlags & 0x15L) != 0) {

                if (item != null) {
                    itemListCount = item.getLoadState();
                }
                updateLiveDataRegistration(0, itemListCount);


                if (itemListCount != null) {
                    itemListCountGetValue = itemListCount.getValue();
                }
            }
            if ((dirtyFlags & 0x16L) != 0) {

                if (item != null) {
                    itemRefreshCount = item.getRefreshState();
                }
                updateLiveDataRegistration(1, itemRefreshCount);


                if (itemRefreshCount != null) {
                    itemRefreshCountGetValue = itemRefreshCount.getValue();
                }
            }
        }
        if ((dirtyFlags & 0x10L) != 0) {

            app.binding.BindingAdaptersKt.bindBackPress(this.mboundView1, true);
            // bindDecoration gets 0.5f and null for the other arguments; this runs only when 0x10
            // is set.
            app.binding.BindingAdaptersKt.bindDecoration(this.mboundView3, null, 0.5f, null, null, null, null);
        }
        if ((dirtyFlags & 0x14L) != 0) {

            // The whole item, null included, goes to the refresh layout on a full rebind or a new
            // item.
            app.binding.BindingAdaptersKt.bindListViewModel(this.mboundView2, item);
        }
        if ((dirtyFlags & 0x16L) != 0) {

            app.binding.BindingAdaptersKt.bindRefreshStatus(this.mboundView2, itemRefreshCountGetValue);
        }
        if ((dirtyFlags & 0x15L) != 0) {

            // The load-state Integer drives bindRvScrollY on the list; it is null when item or its
            // LiveData is null.
            app.binding.BindingAdaptersKt.bindRvScrollY(this.mboundView3, itemListCountGetValue);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            app.binding.BindingAdaptersKt.bindRecyclerAdapter(this.mboundView3, adapter, null);
        }
    }
    // Dirty bits: 0x1 and 0x2 observed LiveData slots, 0x4 item, 0x8 adapter, 0x10 full rebind
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
