/*
 * Binds a paged list screen made of a refresh layout, a recycler view, a toolbar, and a tab layout
 * paired with a view pager. Setting the view model or the adapter records a dirty bit and requests
 * a rebind. The view model's refreshState LiveData is observed as local field 0, and
 * executeBindings re-reads it and pushes it, the view model and the adapter to the views according
 * to which bits are set. Toolbar, decoration and tab wiring are applied only on a full
 * invalidation.
 */
package app.syrato.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.cyvodex.module.syrato.R;
import app.syrato.BR;
import com.cyvodex.module.syrato.list.schedule.ScheduleAdapter;

public class ScheduleListBindingImpl extends ScheduleBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Views found by id go to slots 5 to 7 of the 8 slots and the rest come from tagged views;
        // sIncludes is null because no layout is included.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_close, 5);
        sViewsWithIds.put(R.id.conditionView, 6);
        sViewsWithIds.put(R.id.viewPager, 7);
    }
    /**
     * Bit 0x1 means refreshState changed, 0x2 a new view model, 0x4 a new adapter, and 0x8 a full
     * invalidation.
     */
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final android.widget.LinearLayout linearRoot;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final com.cyvodex.app.base.view.NiceToolBar toolBar;
    @NonNull
    public final com.scwang.smartrefresh.layout.SmartRefreshLayout refreshLayout;

    public ScheduleListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public ScheduleListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, id 0, matching the single case in onFieldChange.
        super(bindingComponent, root, 1
            , (com.cyvodex.app.base.view.ConditionView) bindings[6]
            , (android.widget.ImageView) bindings[5]
            , (com.google.android.material.tabs.TabLayout) bindings[2]
            , (androidx.viewpager.widget.ViewPager) bindings[7]
            );
        // These four views are held only by this class; the four passed to super are stored there.
        this.linearRoot = (android.widget.LinearLayout) bindings[0];
        this.linearRoot.setTag(null);
        this.recyclerView = (androidx.recyclerview.widget.RecyclerView) bindings[4];
        this.recyclerView.setTag(null);
        this.toolBar = (com.cyvodex.app.base.view.NiceToolBar) bindings[1];
        this.toolBar.setTag(null);
        this.refreshLayout = (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[3];
        this.refreshLayout.setTag(null);
        this.tabLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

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
     * Accepts BR.viewModel and BR.adapter; any other id returns false and is ignored.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((app.nav.schedule.CyteRexBatchViewModel) variable);
        }
        else if (BR.adapter == variableId) {
            setAdapter((ScheduleAdapter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x2 falls in masks 0xb and 0xa, so a new view model re-reads refreshState, moves its
     * observer and is handed to the refresh layout again.
     */
    @Override
    public void setViewModel(@Nullable app.nav.schedule.CyteRexBatchViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    /**
     * Bit 0x4 is only in mask 0xc, so a new adapter is re-applied to the recycler view without
     * touching refresh state.
     */
    @Override
    public void setAdapter(@Nullable ScheduleAdapter Adapter) {
        this.adapter = Adapter;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.adapter);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onTotalChanged((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    /**
     * Reacts only to a whole-value change of refreshState, reported as BR._all, by setting bit
     * 0x1.
     */
    public final boolean onTotalChanged(androidx.lifecycle.MutableLiveData<java.lang.Integer> Total, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        app.imagepicker.PagedViewModel viewModel = this.viewModel;
        ScheduleAdapter adapter = this.adapter;
        java.lang.Integer javaLangIntegerTotalOne = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelRefreshState = null;

        // 0xb is 0x1, 0x2 and 0x8, so refreshState is re-read when it changes, when the view model
        // changes, or on full invalidation. A null view model passes null to
        // updateLiveDataRegistration, which drops the old observer.
        if ((dirtyFlags & 0xbL) != 0) {

            if (viewModel != null) {
                // read viewModel.refreshState
                viewModelRefreshState = viewModel.getRefreshState();
            }
            updateLiveDataRegistration(0, viewModelRefreshState);

            if (viewModelRefreshState != null) {
                // read viewModel.refreshState.value
                javaLangIntegerTotalOne = viewModelRefreshState.getValue();
            }
        }

        // Only a full invalidation reaches this block, since 0x8 is set only at construction and
        // by invalidateAll, so these fixed settings are applied once rather than on every change.
        if ((dirtyFlags & 0x8L) != 0) {

            app.binding.BindingAdaptersKt.bindBackPress(this.toolBar, true);
            app.binding.BindingAdaptersKt.bindDecoration(this.recyclerView, null, 0.5F, null, null, null, null);
            app.binding.BindingAdaptersKt.bindViewPager(this.tabLayout, this.viewPager);
        }
        // 0xa leaves out 0x1, so refreshState updates do not re-send the view model to the refresh
        // layout.
        if ((dirtyFlags & 0xaL) != 0) {

            app.binding.BindingAdaptersKt.bindListViewModel(this.refreshLayout, viewModel);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            app.binding.BindingAdaptersKt.bindRefreshStatus(this.refreshLayout, javaLangIntegerTotalOne);
        }
        // 0xc is 0x4 plus 0x8, so the adapter is bound on the first pass and again whenever
        // setAdapter runs, including with null.
        if ((dirtyFlags & 0xcL) != 0) {

            app.binding.BindingAdaptersKt.bindRecyclerAdapter(this.recyclerView, adapter, null);
        }
    }

}
