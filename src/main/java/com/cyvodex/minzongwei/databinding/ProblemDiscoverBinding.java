/*
 * Binds the problem discovery layout by hand. It holds the root, the refresh layout and three
 * views found by id, and wires the refresh layout's pull and load-more gestures to the view model.
 * No live data is observed, so the local field count is zero and onFieldChange never marks
 * anything dirty; only setViewModel and invalidateAll request a rebind. executeBindings installs
 * both listeners whenever bit 0x1 or 0x2 is set, and each listener closes over the view model read
 * during that pass.
 */
package com.cyvodex.minzongwei.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cyvodex.app.base.ui.EasyToolbar;
import com.cyvodex.app.base.view.dialog.FilterView;
import com.cyvodex.minzongwei.R;
import com.cyvodex.minzongwei.ui.statistics.problem.discover.ProblemDiscoverViewModel;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binding of activity_problem_discover: pulling the refresh layout refreshes viewModel, reaching its end loads the
 * next page. Dirty bits: 0x1 view model replaced, 0x2 full rebind.
 */
public class ProblemDiscoverBinding extends ViewDataBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.filter_view, 3);
        sViewsWithIds.put(R.id.recyclerView, 4);
    }

    @NonNull
    public final LinearLayout mboundView0;
    @NonNull
    public final SmartRefreshLayout smartRefreshLayout;
    @NonNull
    public final EasyToolbar toolbar;
    @NonNull
    public final FilterView filterView;
    @NonNull
    public final RecyclerView recyclerView;

    @Nullable
    public ProblemDiscoverViewModel mViewModel;

    public long mDirtyFlags = -1L;

    public ProblemDiscoverBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: two from binding tags and three from the id table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    public ProblemDiscoverBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.smartRefreshLayout = (SmartRefreshLayout) bindings[1];
        // Only the two tagged views have their tags cleared; the three views found by id are left
        // as they are.
        this.smartRefreshLayout.setTag(null);
        this.toolbar = (EasyToolbar) bindings[2];
        this.filterView = (FilterView) bindings[3];
        this.recyclerView = (RecyclerView) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only the full-rebind bit; the 0x3 test in executeBindings still installs
            // listeners bound to any view model already set.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Uses the ids of OldPlaceBinderMapper, the mapper that creates this binding, not those of
        // DemoBinderMapper.
        if (OldPlaceBinderMapper.VIEW_MODEL_ID == variableId) {
            setViewModel((ProblemDiscoverViewModel) variable);
            return true;
        }
        return false;
    }

    @Nullable
    public ProblemDiscoverViewModel getViewModel() {
        return mViewModel;
    }

    public void setViewModel(@Nullable ProblemDiscoverViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            // Bit 0x1 makes the next pass replace both listeners, so they call the new view model.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(OldPlaceBinderMapper.VIEW_MODEL_ID);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No live data is registered, so there is no field change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once per pass; the lambdas keep this value, so a pass with a null view model
        // installs listeners that ignore gestures.
        ProblemDiscoverViewModel viewModel = mViewModel;
        if ((dirtyFlags & 0x3L) != 0) {
            // Both listeners read the view model when they fire; without one they do nothing.
            this.smartRefreshLayout.setOnRefreshListener(layout -> {
                if (viewModel != null) viewModel.refresh();
            });
            this.smartRefreshLayout.setOnLoadMoreListener(layout -> {
                if (viewModel != null) viewModel.loadMore();
            });
        }
    }
}
