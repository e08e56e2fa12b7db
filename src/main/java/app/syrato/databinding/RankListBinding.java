/*
 * Binds a ranking list screen to a KpiRankViewModel and an OrganizationRankAdapter: the view
 * model's refresh state drives the refresh layout, the view model itself is also handed to that
 * layout, and the adapter goes to the recycler view. setViewModel, setAdapter and the observed
 * refreshState LiveData set bits 0x2, 0x4 and 0x1 in mDirtyFlags, and invalidateAll sets 0x8.
 * executeBindings clears the bits under the lock and runs only the updates whose masks match, and
 * the toolbar back handling and list decoration run only on a 0x8 pass.
 */
package app.syrato.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.cyvodex.app.base.view.ConditionView;
import com.cyvodex.app.base.view.NiceToolBar;
import com.cyvodex.module.syrato.R;
import com.cyvodex.module.syrato.list.organization.OrganizationRankAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import app.binding.BindingAdaptersKt;
import app.syrato.BR;
import app.organization.rank.KpiRankViewModel;

/**
 * The adapter and viewModel fields set here, and the condition view and close icon views, are held
 * by OrganizationRankBinding.
 */
public class RankListBinding extends OrganizationRankBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * iv_close and conditionView carry ids but no expressions; they fill slots 4 and 5 of the
     * six-slot array passed to the superclass.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_close, 4);
        sViewsWithIds.put(R.id.conditionView, 5);
    }
    // views
    @NonNull
    public final LinearLayout mboundView0;
    @NonNull
    public final NiceToolBar toolbar;
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Bits: 0x1 refreshState, 0x2 view model, 0x4 adapter, 0x8 full refresh; the all-ones start
     * value is replaced by 0x8 in the constructor.
     */
    public long mDirtyFlags = -1L;

    public RankListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public RankListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One LiveData local field, slot 0, which executeBindings uses for refreshState.
        super(bindingComponent, root, 1
            , (ConditionView) bindings[5]
            , (ImageView) bindings[4]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.toolbar = (NiceToolBar) bindings[1];
        this.toolbar.setTag(null);
        this.refreshLayout = (SmartRefreshLayout) bindings[2];
        this.refreshLayout.setTag(null);
        this.recyclerView = (RecyclerView) bindings[3];
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is part of every mask in executeBindings, so this alone redoes every update.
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
        // Two ids are accepted, the adapter and BR.vm; any other returns false, and a value of the
        // wrong type fails the cast.
        if (BR.adapter == variableId) {
            setAdapter((OrganizationRankAdapter) variable);
        }
        else if (BR.vm == variableId) {
            setViewModel((KpiRankViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAdapter(@Nullable OrganizationRankAdapter Adapter) {
        this.adapter = Adapter;
        synchronized(this) {
            // Bit 0x4 reruns only bindRecyclerAdapter.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.adapter);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable KpiRankViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 re-reads refreshState from the new view model and gives the view model to
            // the refresh layout again.
            mDirtyFlags |= 0x2L;
        }
        // Notifies under BR.vm, the same id setVariable matches for this setter.
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // refreshState is registered as local field 0, so its value changes arrive here and set
        // bit 0x1; other ids report no change.
        switch (localFieldId) {
            case 0 :
                return onCountChanged((MutableLiveData<Integer>) object, fieldId);
        }
        return false;
    }
    public final boolean onCountChanged(MutableLiveData<Integer> CountData, int fieldId) {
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
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        KpiRankViewModel viewModel = this.viewModel;
        OrganizationRankAdapter adapter = this.adapter;
        LiveData<Integer> viewModelRefreshState = null;
        Integer viewModelRefreshStateValue = null;

        // 0xb means refreshState, the view model or a full refresh; after setAdapter alone the
        // flags are 0x4, this block is skipped and only the adapter is rebound.
        if ((dirtyFlags & 0xbL) != 0) {
                // read viewModel != null ? viewModel.refreshState : null
                viewModelRefreshState = (viewModel != null) ? viewModel.getRefreshState() : null;
                // Moves the observer to the current refreshState, or removes it when there is no
                // view model.
                updateLiveDataRegistration(0, viewModelRefreshState);

                // read viewModel.refreshState.getValue()
                viewModelRefreshStateValue = (viewModelRefreshState != null) ? viewModelRefreshState.getValue() : null;
        }
        // One-time setup on the first full pass: back press handling on the toolbar and a recycler
        // decoration whose only non-null argument is 0.5f.
        if ((dirtyFlags & 0x8L) != 0) {
            BindingAdaptersKt.bindBackPress(this.toolbar, true);
            BindingAdaptersKt.bindDecoration(this.recyclerView, null, 0.5f, null, null, null, null);
        }
        if ((dirtyFlags & 0xbL) != 0) {
            // With no view model or no value, null reaches the refresh adapter.
            BindingAdaptersKt.bindRefreshStatus(this.refreshLayout, viewModelRefreshStateValue);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            BindingAdaptersKt.bindListViewModel(this.refreshLayout, viewModel);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // A null adapter is passed through as is.
            BindingAdaptersKt.bindRecyclerAdapter(this.recyclerView, adapter, null);
        }
    }
}
